// Stand-in for the obfuscated async HTTP library's response handler (com.c.a.a.c_2): a() when the
// request starts, then the success or the failure method with the raw body, then b() when it ends.
package com.c.a.a;

import c.a.a.a.e_2;

public abstract class c_2 {

    public void a() {
    }

    public void b() {
    }

    public abstract void a(int statusCode, e_2[] headers, byte[] responseBody);

    public abstract void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error);
}
