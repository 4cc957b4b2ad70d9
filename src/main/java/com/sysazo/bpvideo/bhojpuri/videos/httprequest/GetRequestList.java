/*
 * A GetRequest with its own listener type; it adds no behaviour.
 */
package com.sysazo.bpvideo.bhojpuri.videos.httprequest;

public class GetRequestList extends GetRequest {

    public interface HttpGetResponsable extends GetRequest.HttpGetResponsable {
    }

    public GetRequestList(HttpGetResponsable listener) {
        super(listener);
    }
}
