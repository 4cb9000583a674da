/*
 * Extends the article card model with a bindable video duration text and a static helper that
 * prepares a video card's preview image, progress spinner and play button. The helper reads the
 * background image URL from the inherited feed item. It either loads that URL through GlideLoader
 * and lets the listener callbacks update the spinner and play button, or it skips loading and
 * shows the play button at once.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class VideoCardModel extends ArticleCardModel {

    protected String mVideoDurationText;

    public String getVideoDurationText() {
        return mVideoDurationText;
    }

    public void setVideoDurationText(String videoDurationText) {
        this.mVideoDurationText = videoDurationText;
        // Notifying the generated binding id lets any layout bound to videoDurationText refresh
        // when the value changes.
        notifyPropertyChanged(BR.videoDurationText);
    }

    public static void setVideoBackground(ProgressBar progressProgressBar, ImageView mediaImage, ImageView playButton, VideoCardModel model, boolean isGif) {
        Context context = progressProgressBar.getContext();
        // Cancels any earlier Glide request on this ImageView before starting a new one, so a late
        // result from an earlier load cannot overwrite this card's image.
        Glide.with(mediaImage).clear(mediaImage);
        progressProgressBar.setVisibility(View.VISIBLE);
        mediaImage.setVisibility(View.VISIBLE);
        // Both checks must pass. A blank or invalid URL takes the else branch, which hides the
        // spinner and shows the play button without loading anything.
        if (StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, model.mFeedItem.getBackgroundImageUrl(),
                    R.color.article_card_overlay, mediaImage, new BaseRequestListener<Drawable>() {
                        @Override
                        public void onResult() {
                            // onResult hides the spinner and onResourceReady reveals the play
                            // button, so on this branch the button only appears through the
                            // listener.
                            progressProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady() {
                            playButton.setVisibility(View.VISIBLE);

                        }
                    });
        } else {
            progressProgressBar.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getCardId() {
        return this.mFeedItem.getId();
    }
}
