/*
 * Holds at most one navigator: each setNavigator call replaces the previous child and stretches
 * the new one to fill the frame.
 */
package com.zalnovio.ylyw.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * The frame a tab navigator is shown in.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Clearing first keeps a second call from stacking navigators.
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
