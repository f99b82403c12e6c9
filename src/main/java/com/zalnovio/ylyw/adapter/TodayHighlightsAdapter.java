/*
 * Binds each TodayHighlightsBean2 to one section view, building that section's goods rows by hand
 * inside a LinearLayout.
 */
package com.zalnovio.ylyw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.bean.HaoDanBean;
import com.zalnovio.ylyw.bean.TodayHighlightsBean2;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * One section per bean: its title, then a row per goods item.
 */
public class TodayHighlightsAdapter extends MultiItemTypeAdapter<TodayHighlightsBean2> {

    public TodayHighlightsAdapter(Context context, int layoutId, List<TodayHighlightsBean2> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(View itemView, TodayHighlightsBean2 item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        LinearLayout rows = itemView.findViewById(R.id.ll_list);
        // A recycled item view still holds the rows from its last binding; without clearing them,
        // rows would pile up.
        rows.removeAllViews();
        // Each bean must carry a non-null list; an empty list leaves only the title.
        for (HaoDanBean goods : item.getList()) {
            // Passing rows as the parent with attachToRoot false applies its layout params; the
            // row is added by hand below.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_nine, rows, false);
            ProductAdapter.show(row, goods.itemtitle, goods.itemprice, goods.itempic);
            rows.addView(row);
        }
    }
}
