/*
 * Exposes one Feed to data binding: the title getter picks which text to show. Two static helpers
 * take the model as an argument and set the description's visibility and the background image;
 * both also accept a null model.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * One row of a short list card: a post with its image, title and source.
 */
public class ShortListCardDataModel extends BaseObservable {

    public final Feed mFeedItem;

    public ShortListCardDataModel(Feed feedItem) {
        mFeedItem = feedItem;
    }

    @Bindable
    public String getTitle() {
        // Falls back to the description when the title is null, empty or only whitespace.
        return StringUtils.isNotBlank(mFeedItem.getTitle()) ? mFeedItem.getTitle() : mFeedItem.getDescription();
    }

    @Bindable
    public String getDescription() {
        return mFeedItem.getFeedSourcetext();
    }

    public static void initDescription(TextView descriptionView, ShortListCardDataModel data) {
        descriptionView.setVisibility(data != null && StringUtils.isNotBlank(data.getDescription()) ? View.VISIBLE : View.GONE);
    }

    public static void setBackgroundImage(ImageView background, ShortListCardDataModel data) {
        // Cancels any earlier Glide request on this view first, so an older load can't finish over
        // the new image or color.
        Glide.with(background).clear(background);
        String imageUrl = data != null ? data.mFeedItem.getBackgroundImageUrl() : null;
        // Without a non-blank, valid URL the view shows no drawable, only the overlay color.
        if (StringUtils.isNotBlank(imageUrl) && Util.isValidUrl(imageUrl)) {
            GlideLoader.load(background.getContext(), imageUrl, R.color.article_card_overlay, background);
        } else {
            background.setImageDrawable(null);
            background.setBackgroundColor(ContextCompat.getColor(background.getContext(), R.color.article_card_overlay));
        }
    }
}
