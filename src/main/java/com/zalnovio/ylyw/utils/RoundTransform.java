/*
 * A Glide transformation that draws the source through a rounded rectangle into a new bitmap of
 * the same size.
 */
package com.zalnovio.ylyw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds a bitmap's corners by the given radius in dp.
 */
public class RoundTransform extends BitmapTransformation {
    private final float radius;

    public RoundTransform(Context context, float radiusDp) {
        super(context);
        // Converted once to pixels: 8 dp at density 2.0 gives 16 px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // A new ARGB_8888 bitmap starts transparent, so the corners outside the rounded rectangle
        // stay clear; outWidth and outHeight don't affect the size.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Including the radius keeps results with different radii apart in Glide's cache.
        return getClass().getName() + radius;
    }
}
