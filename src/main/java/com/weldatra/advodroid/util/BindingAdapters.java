/*
 * Binding adapters that map layout attributes onto views: a visibility flag, a RecyclerView
 * adapter and scroll position, image URLs loaded through GlideLoader with optional rounded
 * corners, and a background tint colour. A blank image URL clears the drawable instead of loading,
 * so a reused view does not keep a previous picture.
 */
package com.weldatra.advodroid.util;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

import org.apache.commons.lang3.StringUtils;

/**
 * Data binding adapters shared by several layouts.
 */
public class BindingAdapters {

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visible) {
        // False maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("adapter")
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // The identity check skips setting the same adapter again on each rebind, since setting an
        // adapter makes the RecyclerView drop and rebuild its item views.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    @BindingAdapter("scrollToPosition")
    public static void bindScrollToPosition(RecyclerView recyclerView, int position) {
        // Negative positions such as -1 are ignored, so a binding can pass one to mean no scroll.
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    @BindingAdapter("imageUrl")
    public static void bindImageUrl(ImageView imageView, String url) {
        if (StringUtils.isNotBlank(url)) {
            GlideLoader.load(imageView.getContext(), url, imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    @BindingAdapter({"imageUrl", "cornerRadius", "cornerType"})
    public static void bindImageViewUrl(ImageView imageView, String url, float radius, RoundCornerType cornerType) {
        if (StringUtils.isBlank(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        // Only LEFT gives left-side rounding; any other value, null included, rounds all corners.
        SCRoundedCorners.Type type = cornerType == RoundCornerType.LEFT ? SCRoundedCorners.Type.LEFT : SCRoundedCorners.Type.ALL;
        // The float radius is rounded to whole pixels, for example 7.6 becomes 8, and the overlay
        // colour is shown as a placeholder while the image loads.
        GlideLoader.load(imageView.getContext(), url)
                .placeholder(R.color.article_card_overlay)
                .transform(new SCRoundedCorners(Math.round(radius), type))
                .into(imageView);
    }

    @BindingAdapter("viewTint")
    public static void bindViewTint(ImageView imageView, Integer color) {
        // A null colour removes any tint. A view without a background gets the colour as its
        // background, because a tint list has no drawable to act on there.
        if (color == null) {
            ViewCompat.setBackgroundTintList(imageView, null);
        } else if (imageView.getBackground() == null) {
            imageView.setBackgroundColor(color);
        } else {
            ViewCompat.setBackgroundTintList(imageView, ColorStateList.valueOf(color));
        }
    }
}
