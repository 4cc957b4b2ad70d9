/*
 * A GetRequest with its own listener type; it adds no behaviour.
 */
package com.sysazo.bpvideo.bhojpuri.videos.httprequest;

public class GetRequest2 extends GetRequest {

    public interface HttpGetResponsable extends GetRequest.HttpGetResponsable {
    }

    public GetRequest2(HttpGetResponsable listener) {
        super(listener);
    }
}
