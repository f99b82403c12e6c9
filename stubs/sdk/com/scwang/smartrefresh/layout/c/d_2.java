// Stand-in for the pull-to-refresh library's refresh listener (obfuscated): b() is a refresh.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void b(j refreshLayout);
}
