// Stand-in for the obfuscated async HTTP library's text handler (com.c.a.a.u): the body as UTF-8 text.
package com.c.a.a;

import c.a.a.a.e_2;

import java.nio.charset.StandardCharsets;

public abstract class u extends c_2 {

    public abstract void a(int statusCode, e_2[] headers, String responseString);

    public abstract void a(int statusCode, e_2[] headers, String responseString, Throwable throwable);

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        a(statusCode, headers, text(responseBody));
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, text(responseBody), error);
    }

    private static String text(byte[] body) {
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }
}
