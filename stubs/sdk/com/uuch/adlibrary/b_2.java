// Stand-in for the ad dialog library (com.uuch.adlibrary, obfuscated): a(int) shows the ads' images in
// a dialog (a banner of pages, with the given page transformer and a close button); a tap on an image
// calls b_3.a(view, ad), a() dismisses it. Show animations are not rebuilt.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public interface b_3 {
        void a(View view, AdInfo adInfo);
    }

    private final Activity activity;
    private final List<AdInfo> adInfos;
    private b_3 onImageClick;
    private View.OnClickListener onClose;
    private boolean overScreen;
    private ViewPager.PageTransformer transformer;
    private Dialog dialog;

    public b_2(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos;
    }

    public b_2 a(b_3 onImageClick) {
        this.onImageClick = onImageClick;
        return this;
    }

    public b_2 a(View.OnClickListener onClose) {
        this.onClose = onClose;
        return this;
    }

    public b_2 a(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public b_2 a(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
        return this;
    }

    /**
     * animType is never read, so the dialog simply appears, whereas the library's ad dialog plays
     * the entry animation that this argument selects.
     */
    public void a(int animType) {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        final Banner banner = new Banner(activity, null);
        banner.pager.setPageTransformer(false, transformer);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(android.content.Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onImageClick != null) {
                    onImageClick.a(banner, adInfos.get(position));
                }
            }
        });
        List<String> images = new ArrayList<>();
        for (AdInfo adInfo : adInfos) {
            images.add(adInfo.activityImg);
        }
        banner.update(images);
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(32);
        close.setTextColor(0xFFFFFFFF);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
                if (onClose != null) {
                    onClose.onClick(v);
                }
            }
        });
        FrameLayout content = new FrameLayout(activity);
        content.addView(banner, new FrameLayout.LayoutParams(-1, -1));
        content.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(content);
        if (overScreen) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    public void a() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
