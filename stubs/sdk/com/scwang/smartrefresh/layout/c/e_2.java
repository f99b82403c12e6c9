// Stand-in for the pull-to-refresh library's refresh and load-more listener (obfuscated): a() is a
// load-more, b() a refresh.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface e_2 extends d_2 {
    void a(j refreshLayout);
}
