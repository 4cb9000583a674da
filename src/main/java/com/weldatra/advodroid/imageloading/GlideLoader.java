/*
 * Static entry points that each build a GlideRequest from the Glide singleton and a
 * RequestManager, point it at a URL, resource, file or Uri, and add a placeholder, options or
 * listener. Overloads taking an ImageView start the load at once with into(); the ones returning
 * GlideRequest leave the caller to finish and start it. Drawable loads and Bitmap loads go through
 * two private builders that differ only in the decode type.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The one place the app starts Glide image loads from.
 */
public class GlideLoader {

    private static GlideRequest<Drawable> drawableRequest(Context context) {
        return new GlideRequest<>(Glide.get(context), Glide.with(context), Drawable.class, context);
    }

    /**
     * decodeTypeOf(Bitmap.class) makes the load decode to a Bitmap, matching the Bitmap transcode
     * class given to the builder.
     */
    private static GlideRequest<Bitmap> bitmapRequest(Context context) {
        return new GlideRequest<>(Glide.get(context), Glide.with(context), Bitmap.class, context)
                .apply(RequestOptions.decodeTypeOf(Bitmap.class));
    }

    /**
     * Returns an unstarted request; nothing loads until the caller calls into() or a similar
     * method on it.
     */
    public static GlideRequest<Drawable> load(Context context, String url) {
        return drawableRequest(context).load(url);
    }

    public static GlideRequest<Drawable> load(Context context, int resourceId) {
        return drawableRequest(context).load(resourceId);
    }

    public static GlideRequest<Drawable> load(Context context, File file) {
        return drawableRequest(context).load(file);
    }

    /**
     * A BaseRequestListener returns true from its failure callback, so a failed load counts as
     * handled and Glide leaves the error drawable off the target.
     */
    public static GlideRequest<Drawable> load(Context context, String url, BaseRequestListener<Drawable> listener) {
        return drawableRequest(context).load(url).listener(listener);
    }

    public static void load(Context context, String url, ImageView imageView) {
        drawableRequest(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, BaseRequestListener<Drawable> listener) {
        drawableRequest(context).load(url).listener(listener).into(imageView);
    }

    public static void load(Context context, String url, int placeholder, ImageView imageView) {
        drawableRequest(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void load(Context context, String url, int placeholder, ImageView imageView,
                            BaseRequestListener<Drawable> listener) {
        drawableRequest(context).load(url).placeholder(placeholder).listener(listener).into(imageView);
    }

    // the load follows the lifecycle of the view's screen
    public static void load(View view, String url, int placeholder, ImageView imageView) {
        // The view's context still supplies the Glide singleton and the builder's context; only
        // the RequestManager comes from the view.
        Context context = view.getContext();
        new GlideRequest<>(Glide.get(context), Glide.with(view), Drawable.class, context)
                .load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * The caller's options are merged into this builder's options before the URL and listener are
     * set.
     */
    public static void load(Context context, RequestOptions requestOptions, String url, ImageView imageView,
                            BaseRequestListener<Drawable> listener) {
        drawableRequest(context).apply(requestOptions).load(url).listener(listener).into(imageView);
    }

    public static GlideRequest<Bitmap> loadBitmap(Context context, String url) {
        return bitmapRequest(context).load(url);
    }

    public static GlideRequest<Bitmap> loadBitmap(Context context, Uri uri) {
        return bitmapRequest(context).load(uri);
    }

    public static GlideRequest<Bitmap> loadBitmap(Context context, String url, BaseRequestListener<Bitmap> listener) {
        return bitmapRequest(context).load(url).listener(listener);
    }

    /**
     * Uses a drawable resource id as the model; the placeholder shows until the decoded Bitmap
     * reaches whatever target the caller gives.
     */
    public static GlideRequest<Bitmap> loadBitmap(Context context, int resourceId, int placeholder,
                                                  BaseRequestListener<Bitmap> listener) {
        return bitmapRequest(context).load(resourceId).placeholder(placeholder).listener(listener);
    }
}
