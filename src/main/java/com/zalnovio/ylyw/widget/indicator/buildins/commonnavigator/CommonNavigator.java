/*
 * Builds all of its content in setAdapter as a horizontal row of vertical cells, each holding the
 * adapter's title view. Only the first title is selected, and only the first cell also holds the
 * indicator, drawn as a 3 dp line. Nothing here moves the selection afterwards.
 */
package com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;

/**
 * A scrolling row of the adapter's title views, the first one selected, with the adapter's
 * indicator under it.
 */
public class CommonNavigator extends HorizontalScrollView {

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    /** Titles never move the selection here, so skimming over them changes nothing. */
    public void setSkimOver(boolean skimOver) {
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Calling setAdapter again discards the old row; a zero count leaves an empty row.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        // 3 dp in pixels: at density 3.0 that is 9 px.
        int lineHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            title.setSelected(i == 0);
            // A height of 0 with weight 1 lets the title take whatever space the cell has left
            // after the indicator.
            cell.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            if (i == 0) {
                // getIndicator is called once per setAdapter, and the navigator casts its result
                // to View.
                cell.addView((View) adapter.getIndicator(getContext()),
                        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
            }
            row.addView(cell, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
