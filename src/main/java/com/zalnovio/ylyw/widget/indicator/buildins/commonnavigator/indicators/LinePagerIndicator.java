/*
 * Fills a line with the first given colour, inset on both sides by the title padding when in
 * wrap-content mode.
 */
package com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * A line under the selected title: across the whole title (mode 0) or under its text only (mode 1).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; an empty call throws ArrayIndexOutOfBoundsException.
        paint.setColor(colors[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Mode 1 insets by ClipPagerTitleView's padding; any other mode, including the default 0,
        // uses the full width. At density 2.0, a 200 px cell draws the line from 20 to 180.
        float inset = mode == MODE_WRAP_CONTENT
                ? ClipPagerTitleView.PADDING_DP * getResources().getDisplayMetrics().density : 0;
        canvas.drawRect(inset, 0, getWidth() - inset, getHeight(), paint);
    }
}
