/*
 * Rounds a bitmap's corners for Glide by painting it through a shader into a pooled ARGB bitmap of
 * the same size. The result is a rounded rectangle inset by margin on every side. For
 * CornerType.TOP, a plain rectangle repaints the lower part so only the top corners stay round.
 * equals, hashCode and updateDiskCacheKey all cover radius, margin and corner type, so Glide's
 * caches keep differently shaped results apart.
 */
package com.misarel.collabtic.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide transformation that rounds the corners (all, or the top two) of an image, inset by a margin. */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {ALL, TOP}

    private static final String ID = "com.misarel.collabtic.utility.RoundedCornersTransformation";
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is required so the area outside the rounded shape can stay transparent.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(bitmap);
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // Starts one radius below the inset top, covering the bottom rounded corners. With
            // margin 0 and radius 20 on a 100 px tall image, it fills y 20 to 100. Math.min keeps
            // the top from passing the bottom on short images.
            canvas.drawRect(new RectF(margin, Math.min(margin + radius, bottom), right, bottom), paint);
        }
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + margin + "," + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // For example, radius 8, margin 2 and TOP add 80000 + 200 + 1 to the ID's hash.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }
}
