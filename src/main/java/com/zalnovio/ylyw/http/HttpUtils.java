package com.zalnovio.ylyw.http;

import com.c.a.a.a;
import com.c.a.a.c_2;
import com.c.a.a.q;

/**
 * All of the app's requests go through one client.
 */
public class HttpUtils {
    private static final a client = new a();

    public static void request(String url, q params, c_2 handler) {
        requestWithFlag(true, url, params, handler);
    }

    public static void requestWithFlag(boolean post, String url, q params, c_2 handler) {
        if (post) {
            client.post(url, params, handler);
        } else {
            client.get(url, params, handler);
        }
    }

    public static void get(String url, c_2 handler) {
        client.get(url, null, handler);
    }
}
