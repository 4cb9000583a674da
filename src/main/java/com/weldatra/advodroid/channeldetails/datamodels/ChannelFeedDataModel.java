/*
 * Holds the channel header state as an observable data-binding model and supplies the static
 * binding adapters that draw it. Each setter except setId calls notifyPropertyChanged with its BR
 * id, so bound views rebind. setBackdropImage loads the banner into a KenBurnsView. When the
 * banner arrives, it passes the bitmap to setCoverBitmap. That notifies coverBitmap, which drives
 * extractCoverColor to fade a tint view toward a colour taken from the image. initFollowButton
 * swaps the follow button's text and icon, and fades the button out first when the requested state
 * differs from the current setting.
 */
package com.weldatra.advodroid.channeldetails.datamodels;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class ChannelFeedDataModel extends BaseObservable {
    private String mChannelName;
    private String mChannelDescription;
    private String mId;
    private boolean mFollowStatus;
    private String mBannerUrl;
    private boolean mIsDeeplink;
    private Bitmap mCoverBitmap;

    @Bindable
    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
        notifyPropertyChanged(BR.channelName);
    }

    @Bindable
    public String getChannelDescription() {
        return mChannelDescription;
    }

    public void setChannelDescription(String channelDescription) {
        mChannelDescription = channelDescription;
        notifyPropertyChanged(BR.channelDescription);
    }

    @Bindable
    public boolean getFollowStatus() {
        return mFollowStatus;
    }

    @Bindable
    public boolean getIsDeeplink() {
        return mIsDeeplink;
    }

    public void setFollowStatus(boolean followStatus) {
        mFollowStatus = followStatus;
        notifyPropertyChanged(BR.followStatus);
    }

    @Bindable
    public String getBannerUrl() {
        return mBannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        mBannerUrl = bannerUrl;
        notifyPropertyChanged(BR.bannerUrl);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        mCoverBitmap = bitmap;
        notifyPropertyChanged(BR.coverBitmap);
    }

    @Bindable
    public Bitmap getCoverBitmap() {
        return mCoverBitmap;
    }

    /**
     * Unlike the other setters, setId sends no change notification, so the id is not a bindable
     * property.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @BindingAdapter(value = {"bannerUrl", "data", "isDeeplink"}, requireAll = false)
    public static void setBackdropImage(final KenBurnsView backdrop,
                                        final ChannelFeedDataModel dataModel,
                                        String bannerUrl) {
        final Context context = backdrop.getContext();
        boolean loadImage = false;
        // A missing model or a deeplinked channel skips the banner URL and shows the default
        // textured banner.
        if (null == dataModel || dataModel.getIsDeeplink()) {
            loadImage = true;
        } else {
            // Clearing the view first cancels any earlier Glide request on this backdrop, so a
            // slow old load cannot overwrite the new image.
            Glide.with(backdrop).clear(backdrop);
            backdrop.setVisibility(View.VISIBLE);
            // The banner is fetched only when the URL is non-blank and passes Util.isValidUrl. Any
            // failure during the fetch falls back to the default banner request through error().
            if (StringUtils.isNotBlank(bannerUrl) && Util.isValidUrl(bannerUrl)) {
                GlideLoader.loadBitmap(context, bannerUrl, new BaseRequestListener<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        startBackdropAnim(backdrop);
                        // Setting the bitmap notifies coverBitmap, and that binding runs
                        // extractCoverColor to derive the tint.
                        dataModel.setCoverBitmap(resource);
                    }
                })
                        .error(loadDefaultBannerRequest(backdrop, context))
                        .into(backdrop);
            } else {
                loadImage = true;
            }
        }
        // This path is taken for a null model, a deeplink, or a blank or invalid URL.
        if (loadImage) {
            loadDefaultBannerRequest(backdrop, context).into(backdrop);
        }
    }

    @BindingAdapter(value = {"followStatusSetting", "followStatus"}, requireAll = false)
    public static void initFollowButton(final TextView followButton, boolean followStatusSetting, final boolean followStatus) {
        boolean animating = false;
        // The R.id.animating tag is read as an Integer. A missing tag or 0 means not animating,
        // and any other value means animating. While animating, the call does nothing.
        Integer animatingTag = (Integer) followButton.getTag(R.id.animating);
        if (animatingTag != null) {
            animating = animatingTag != 0;
        }
        if (!animating) {
            // For example, with followStatusSetting false and followStatus true, the states
            // differ. The button fades out and then shows "following". When both values match, the
            // text and icon are set at once without animation.
            boolean shouldStateChange = followStatus != followStatusSetting;
            if (!shouldStateChange) {
                setFollowButtonStatus(followStatus, followButton);
            } else {
                Animation fadeOut = AnimationUtils.loadAnimation(followButton.getContext(), R.anim.fade_out);
                followButton.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The R.id.finalVisibility tag is 1 while the fade runs and is reset to 0
                        // when it ends, just before the new state is applied.
                        followButton.setTag(R.id.finalVisibility, 1);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        followButton.setTag(R.id.finalVisibility, 0);
                        setFollowButtonStatus(followStatus, followButton);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    @BindingAdapter({"coverBitmap"})
    public static void extractCoverColor(final View tintView, final Bitmap coverBitmap) {
        // With no bitmap there is nothing to sample, so the tint view keeps its current
        // background.
        if (null == coverBitmap) {
            return;
        }
        Palette.from(coverBitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                int color;
                // The vibrant swatch is preferred, then the muted swatch. Black is the fallback
                // when the palette has neither.
                if (null != palette.getVibrantSwatch()) {
                    color = palette.getVibrantSwatch().getRgb();
                } else if (null != palette.getMutedSwatch()) {
                    color = palette.getMutedSwatch().getRgb();
                } else {
                    color = Color.BLACK;
                }
                // Black is treated as "no colour found", so no animation runs and the background
                // is left unchanged.
                if (color != Color.BLACK) {
                    // The background fades from black to the chosen colour over 300 ms with
                    // ease-in and ease-out. Each frame writes the interpolated ARGB int to the
                    // view.
                    ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.BLACK, color);
                    valueAnimator.setDuration(300);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            tintView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.start();
                }
            }
        });
    }

    /**
     * Builds the fallback request for the wood texture with the article card overlay colour. The
     * backdrop animation starts once that image is ready. Callers either run it with into() or
     * pass it as an error request.
     */
    private static GlideRequest<Bitmap> loadDefaultBannerRequest(final KenBurnsView backdrop, Context context) {
        return GlideLoader.loadBitmap(context, R.drawable.wood_texture, R.color.article_card_overlay, new BaseRequestListener<Bitmap>() {
            @Override
            public void onResourceReady() {
                startBackdropAnim(backdrop);
            }
        });
    }

    /**
     * Each pan and zoom transition lasts 20000 ms. resume() restarts the animation in case the
     * view was paused.
     */
    private static void startBackdropAnim(KenBurnsView backdrop) {
        backdrop.setTransitionGenerator(
                new RandomTransitionGenerator(20000, new AccelerateDecelerateInterpolator()));
        backdrop.resume();
    }

    /**
     * Sets both the label and the right-hand compound drawable, so the text and icon always show
     * the same state.
     */
    private static void setFollowButtonStatus(boolean followStatus, TextView followButton) {
        if (followStatus) {
            followButton.setText(R.string.following);
            followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(followButton.getContext(), R.drawable.follow_on_white), null);
        } else {
            followButton.setText(R.string.follow);
            followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(followButton.getContext(), R.drawable.follow_off_white), null);
        }
    }
}
