// Stand-in for the pull-to-refresh library's layout interface (obfuscated): j() ends a load-more with
// no more data, k() ends a refresh.
package com.scwang.smartrefresh.layout.a;

public interface j {
    j j();

    j k();
}
