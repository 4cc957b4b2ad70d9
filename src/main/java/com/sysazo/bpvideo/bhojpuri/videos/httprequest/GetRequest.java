package com.sysazo.bpvideo.bhojpuri.videos.httprequest;

import com.loopj.android.http.RequestParams;

/**
 * A GET whose reply comes back flagged with its own url.
 */
public class GetRequest extends GetRequestMoreApp {

    public interface HttpGetResponsable extends GetRequestMoreApp.HttpGetResponsable {
    }

    public GetRequest(HttpGetResponsable listener) {
        super(listener);
    }

    public void sendRequest(String url, RequestParams params) {
        sendRequest(url, params, url);
    }
}
