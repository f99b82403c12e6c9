/*
 * Sends every request through one static AsyncHttpClient. A static block runs once per class load
 * and gives that client a route planner that asks the system ProxySelector for each destination.
 * request defaults to POST, requestWithFlag chooses the method, and get sends a GET with no
 * parameters.
 */
package com.zalnovio.ylyw.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.conn.ProxySelectorRoutePlanner;

import java.net.ProxySelector;

/**
 * All of the app's requests go through one client, which takes the system's proxy settings.
 */
public class HttpUtils {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // The cast assumes the client's underlying HTTP client is a DefaultHttpClient.
        DefaultHttpClient http = (DefaultHttpClient) client.getHttpClient();
        http.setRoutePlanner(new ProxySelectorRoutePlanner(http.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
    }

    public static void request(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        // Always POST; use requestWithFlag(false, ...) for a GET with parameters.
        requestWithFlag(true, url, params, handler);
    }

    public static void requestWithFlag(boolean post, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        if (post) {
            client.post(url, params, handler);
        } else {
            // For a GET, the params go into the query string.
            client.get(url, params, handler);
        }
    }

    public static void get(String url, AsyncHttpResponseHandler handler) {
        client.get(url, null, handler);
    }
}
