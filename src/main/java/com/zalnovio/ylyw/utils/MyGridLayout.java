package com.zalnovio.ylyw.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A three-column grid that doesn't scroll itself, for grids inside a scrolling list.
 */
public class MyGridLayout extends GridLayoutManager {

    public MyGridLayout(Context context) {
        super(context, 3);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
