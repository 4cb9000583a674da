/*
 * Portrait variant of the article card; adds a binding adapter that loads the feed item's
 * background image while a progress bar is shown and hides the bar once loading reports a result.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardPortraitModel extends ArticleCardModel {

    @BindingAdapter("portraitBgImg")
    public static void setPortraitBackGroundImage(ImageView view, ProgressBar progressBar, ArticleCardModel
            model, boolean isViewed) {
        Context context = view.getContext();
        // Clearing any pending Glide request on this view stops an earlier bind's load from
        // landing in it.
        Glide.with(view).clear(view);
        progressBar.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        // The URL must be non-blank and pass Util.isValidUrl. Otherwise the spinner is hidden and
        // the image is made INVISIBLE, which keeps its layout space.
        if (StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, model.mFeedItem.getBackgroundImageUrl(), R.color.article_card_overlay, view,
                    new BaseRequestListener<Drawable>() {
                        @Override
                        public void onResult() {
                            // Called when the load finishes, which hides the spinner.
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.INVISIBLE);
        }
    }

}
