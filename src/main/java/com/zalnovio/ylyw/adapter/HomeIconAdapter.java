/*
 * Binds each SetBean.Item to an item view, filling it through ProductAdapter.show.
 */
package com.zalnovio.ylyw.adapter;

import android.content.Context;
import android.view.View;

import com.zalnovio.ylyw.bean.SetBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class HomeIconAdapter extends MultiItemTypeAdapter<SetBean.Item> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(View itemView, SetBean.Item item, int position) {
        // Passes no price, so only the item's name and img are filled.
        ProductAdapter.show(itemView, item.name, null, item.img);
    }
}
