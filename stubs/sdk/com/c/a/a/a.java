// Stand-in for the obfuscated async HTTP client: each request runs through HttpURLConnection (which
// honours the JVM's http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort) on a background
// thread, and the handler is called back on the main looper.
package com.c.a.a;

import android.os.Handler;
import android.os.Looper;

import c.a.a.a.e_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class a {
    /** Requests sent and not yet answered on the main looper, over all clients. */
    public static final AtomicInteger pending = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "http");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(String url, q params, c_2 handler) {
        String query = params == null ? "" : params.toString();
        send("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, handler);
    }

    public void post(String url, q params, c_2 handler) {
        send("POST", url, params == null ? "" : params.toString(), handler);
    }

    private void send(String method, String url, String form, c_2 handler) {
        handler.a();
        pending.incrementAndGet();
        pool.execute(() -> {
            int status = 0;
            byte[] body = null;
            Throwable error = null;
            List<e_2> headers = new ArrayList<>();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? new byte[0] : readAll(in);
                for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                    if (field.getKey() != null) {
                        for (String value : field.getValue()) {
                            headers.add(new e_2(field.getKey(), value));
                        }
                    }
                }
                if (status >= 300) {
                    error = new IOException("HTTP " + status + " " + url);
                }
            } catch (IOException e) {
                error = e;
            }
            deliver(handler, status, headers.toArray(new e_2[0]), body, error);
        });
    }

    private void deliver(c_2 handler, int status, e_2[] headers, byte[] body, Throwable error) {
        mainHandler.post(() -> {
            if (error == null) {
                handler.a(status, headers, body);
            } else {
                handler.a(status, headers, body, error);
            }
            handler.b();
            pending.decrementAndGet();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
