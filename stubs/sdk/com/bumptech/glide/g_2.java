// Stand-in for the image loader (com.bumptech.glide, obfuscated): g_2.b(context).a(model) starts a
// request; a(ImageView) shows the placeholder, fetches the URL, decodes it, applies the
// transformations and shows the result. The placeholder stays when the fetch fails. No caching.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import c.a.a.a.e_2;

import com.bumptech.glide.load.g;

public class g_2 {
    private static final com.c.a.a.a CLIENT = new com.c.a.a.a();
    private Object model;
    private int placeholder;
    private boolean centerCrop;
    private g[] transformations = new g[0];

    public static g_2 b(Context context) {
        return new g_2();
    }

    public g_2 a(Object model) {
        this.model = model;
        return this;
    }

    /** As bitmap: every image is decoded to a bitmap here. */
    public g_2 j() {
        return this;
    }

    /** Skip memory cache: there is no cache here. */
    public g_2 a(boolean skipMemoryCache) {
        return this;
    }

    public g_2 c() {
        centerCrop = true;
        return this;
    }

    public g_2 b(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    public g_2 a(g[] transformations) {
        this.transformations = transformations;
        return this;
    }

    public void a(final ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (model == null) {
            return;
        }
        CLIENT.get(String.valueOf(model), null, new com.c.a.a.g() {
            @Override
            public void a(int statusCode, e_2[] headers, byte[] responseBody) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                if (bitmap == null) {
                    return;
                }
                for (g transformation : transformations) {
                    bitmap = transformation.a(bitmap);
                }
                view.setImageBitmap(bitmap);
            }

            @Override
            public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
