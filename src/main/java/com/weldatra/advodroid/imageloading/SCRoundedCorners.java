/*
 * A Glide bitmap transformation that redraws the source through a rounded-rectangle path, rounding
 * the corners picked by a Type with one radius. equals, hashCode and updateDiskCacheKey all depend
 * on the radius and the type, so Glide's caches treat two instances with the same pair as the same
 * transformation.
 */
package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the given corners of a bitmap.
 */
public class SCRoundedCorners extends BitmapTransformation {

    public enum Type {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private static final String ID = "com.weldatra.advodroid.imageloading.SCRoundedCorners";

    private final int mRadius;
    private final Type mType;

    public SCRoundedCorners(int radius, Type type) {
        mRadius = radius;
        mType = type;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's width and height; outWidth and outHeight are not read.
        // ARGB_8888 gives the pixels an alpha channel for the cut-off corners.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source's pixels wherever the path is filled, so only the area
        // inside the rounded rectangle is copied.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), getRadii(), Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    // radii of the top-left, top-right, bottom-right and bottom-left corners
    private float[] getRadii() {
        float r = mRadius;
        // Each corner gets the radius when the type covers it: LEFT rounds top-left and
        // bottom-left, and TOP rounds top-left and top-right.
        float topLeft = (mType == Type.ALL || mType == Type.TOP || mType == Type.LEFT) ? r : 0;
        float topRight = (mType == Type.ALL || mType == Type.TOP || mType == Type.RIGHT) ? r : 0;
        float bottomRight = (mType == Type.ALL || mType == Type.BOTTOM || mType == Type.RIGHT) ? r : 0;
        float bottomLeft = (mType == Type.ALL || mType == Type.BOTTOM || mType == Type.LEFT) ? r : 0;
        // addRoundRect reads an x and a y radius per corner, hence the pairs; radius 8 with LEFT
        // gives {8,8,0,0,0,0,8,8}.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SCRoundedCorners) {
            SCRoundedCorners other = (SCRoundedCorners) o;
            return mRadius == other.mRadius && mType == other.mType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 31 + mType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins ID, radius and type name; for example, radius 12 with TOP adds the bytes
        // of ID followed by 12TOP.
        messageDigest.update((ID + mRadius + mType.name()).getBytes(Charset.forName("UTF-8")));
    }
}
