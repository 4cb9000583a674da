/*
 * Square variant of the article card, with two binding adapters. The first shows the feed source's
 * logo, or the default source image when no URL is available. The second loads the background
 * image with placeholder, fit-centre and disk-cache options, and hides the spinner when the load
 * reports a result.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedImagesUtil;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardSquareModel extends ArticleCardModel {

    @BindingAdapter({"feedSourceImage"})
    public static void feedSourceImage(ImageView imageView, Feed feedItem) {
        // clear any pending load on this view
        Glide.with(imageView).clear(imageView);
        // Blanking the image first keeps a previous card's logo from showing while the new one
        // loads.
        imageView.setImageDrawable(null);
        String feedSourceImageUrl = FeedImagesUtil.getSourceImageUrl(feedItem);
        // A blank source URL falls back to FeedImagesUtil's default source image for this feed
        // item.
        if (StringUtils.isNotBlank(feedSourceImageUrl)) {
            GlideLoader.load(imageView.getContext(), feedSourceImageUrl, imageView);
        } else {
            FeedImagesUtil.displaySourceImageDefault(feedItem, imageView);
        }
    }
    @BindingAdapter("squareBgImg")
    public static void setSquareBackGroundImage(ImageView backGroundImageView, ProgressBar progressBar, ArticleCardModel
            model) {

        Context context = backGroundImageView.getContext();

        Glide.with(backGroundImageView).clear(backGroundImageView);
        progressBar.setVisibility(View.VISIBLE);
        backGroundImageView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getBackgroundImageUrl())) {
            // The overlay colour is used both while loading and when the model is null. RESOURCE
            // caching stores the decoded, transformed image on disk, so later binds can skip
            // decoding.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.article_card_overlay)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fallback(R.color.article_card_overlay);
            GlideLoader.load(context, requestOptions, model.mFeedItem.getBackgroundImageUrl(),
                    backGroundImageView, new BaseRequestListener<Drawable>() {
                        @Override
                        public void onResult() {
                            progressBar.setVisibility(View.GONE);
                            backGroundImageView.setImageResource(R.color.white);
                        }
                    });
        } else {
            progressBar.setVisibility(View.GONE);

            // Unlike the portrait card, the view becomes GONE, so it takes no space when there is
            // no valid background URL.
            backGroundImageView.setVisibility(View.GONE);
        }
    }

}
