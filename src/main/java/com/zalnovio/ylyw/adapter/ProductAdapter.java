/*
 * Lists ProductBeans, filling each item view through the shared static show. HomeIconAdapter and
 * TodayHighlightsAdapter also call show.
 */
package com.zalnovio.ylyw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.bean.ProductBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ProductAdapter extends MultiItemTypeAdapter<ProductBean> {

    public ProductAdapter(Context context, int layoutId, List<ProductBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(View itemView, ProductBean item, int position) {
        // Maps the bean's name, price and image fields onto show's three values.
        show(itemView, item.Product_Name, item.Product_Price, item.Product_Img);
    }

    /** Fills an item layout: its name, its price when it has a price view, and its picture. */
    static void show(View itemView, String name, String price, String picture) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(name);
        // findViewById returns null when the layout has no tv_price, so this lookup doubles as the
        // check. The name and picture lookups have no such check, so every layout passed here must
        // contain tv_name and iv_pic.
        TextView priceView = itemView.findViewById(R.id.tv_price);
        if (priceView != null) {
            // Adds the yuan sign in front, so a price of "9.9" shows as "¥9.9".
            priceView.setText("¥" + price);
        }
        // The placeholder shows while the image loads, and dontAnimate drops Glide's fade-in.
        Glide.with(itemView.getContext()).load(picture).placeholder(R.drawable.no_banner).dontAnimate()
                .into((ImageView) itemView.findViewById(R.id.iv_pic));
    }
}
