// Stand-in for the Alibaba sign-in SDK's string helper; the sign-in service is not rebuilt.
package com.ali.auth.third.core.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
