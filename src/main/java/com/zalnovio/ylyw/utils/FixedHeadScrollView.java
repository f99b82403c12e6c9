/*
 * A ScrollView built from layout XML that adds no scrolling behaviour; it declares a listener type
 * that takes the vertical scroll offset.
 */
package com.zalnovio.ylyw.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FixedHeadScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(int scrollY);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
