// Stand-in for the pull-to-refresh layout (SmartRefreshLayout, obfuscated members): a FrameLayout that
// holds the listener and the refresh / load-more state. The pull gesture and its header and footer are
// not rebuilt: a pull is a call of the listener (b() to refresh, a() of an e_2 to load more).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

public class SmartRefreshLayout extends FrameLayout implements j {
    public d_2 listener;
    public boolean refreshing;
    public boolean noMoreData;
    public boolean loadMoreEnabled = true;
    public int[] primaryColors = new int[0];

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout a(d_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Auto refresh: runs the listener's refresh once the layout is attached. */
    public void i() {
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.b(SmartRefreshLayout.this);
                }
            }
        });
    }

    public j g() {
        refreshing = false;
        return this;
    }

    /** Ends a load-more; there is no footer to hide here. */
    public j h() {
        return this;
    }

    @Override
    public j k() {
        return g();
    }

    @Override
    public j j() {
        noMoreData = true;
        return this;
    }

    public j a(int... colors) {
        primaryColors = colors;
        return this;
    }

    public j b(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }
}
