/*
 * A ViewPager subclass with only the layout-inflation constructor; it pages exactly as ViewPager
 * does.
 */
package com.zalnovio.ylyw.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
