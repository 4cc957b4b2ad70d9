package com.sysazo.bpvideo.bhojpuri.videos.httprequest;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Sends a GET and hands the JSON reply, with the caller's flag, to the listener on the thread that
 * sent it. A failed request hands on null, so the listener's error path runs.
 */
public class GetRequestMoreApp {
    private static AsyncHttpClient client = new AsyncHttpClient();
    private HttpGetResponsable listener;

    public interface HttpGetResponsable {
        void onHttpGetResponse(JSONObject jsonObject, String flag);
    }

    public GetRequestMoreApp(HttpGetResponsable listener) {
        this.listener = listener;
    }

    public void sendRequest(String url, RequestParams params, final String flag) {
        client.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                listener.onHttpGetResponse(response, flag);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                listener.onHttpGetResponse(null, flag);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onHttpGetResponse(null, flag);
            }
        });
    }
}
