/*
 * A centred TextView with 10 dp side padding; its selected state, set through IPagerTitleView,
 * switches the text to the clip colour.
 */
package com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;

/**
 * A tab title: its text colour, or the clip colour while it is selected.
 */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    public static final int PADDING_DP = 10;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // LinePagerIndicator insets its line by this same amount.
        int padding = Math.round(PADDING_DP * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setClipColor(int clipColor) {
        // The unselected colour is captured now, so call setTextColor before setClipColor; a later
        // setTextColor replaces this list.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{clipColor, getCurrentTextColor()}));
    }
}
