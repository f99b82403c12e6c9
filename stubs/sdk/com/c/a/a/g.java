// Stand-in for the obfuscated async HTTP library's binary handler (com.c.a.a.g): the body as bytes.
package com.c.a.a;

public abstract class g extends c_2 {
}
