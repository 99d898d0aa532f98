/*
 * Glide transformation that crops the input to a centred square, draws it as a circle through a
 * bitmap shader and strokes a border inside the edge. The border width and color decide equality,
 * hash and disk cache key, so Glide caches one result per width and color. The width is taken in
 * dp and turned into pixels once, in the constructor.
 */
package com.dorderel.fivecattle.customize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to a circle and draws a border around it.
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    /**
     * Shared by hashCode and updateDiskCacheKey so keys differ from other transformations.
     */
    private static final String ID = "com.dorderel.fivecattle.customize.GlideCircleWithBorder";
    private final Paint mBorderPaint;
    private final float mBorderWidth;
    private final int mBorderColor;

    /**
     * @param borderWidth border width in dp
     */
    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // dp to pixels: at density 3, a width of 2 becomes 6 pixels.
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The square side is the shorter side less half the border. Example: a 300 by 200 input
        // with a 6 pixel border gives 197.
        int size = (int) (Math.min(toTransform.getWidth(), toTransform.getHeight()) - mBorderWidth / 2);
        // Offsets centre the square: (300-197)/2 = 51 across and (200-197)/2 = 1 down.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // Takes the output bitmap from Glide's pool so memory can be reused.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A stroke is centred on its path, so shrinking the radius by half the width keeps the
        // whole border inside the bitmap.
        canvas.drawCircle(r, r, r - mBorderWidth / 2f, mBorderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and updateDiskCacheKey must agree, or Glide could reuse a cached image
        // drawn with another border.
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).mBorderWidth == mBorderWidth
                && ((GlideCircleWithBorder) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + (int) (mBorderWidth * 100) * 31 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }
}
