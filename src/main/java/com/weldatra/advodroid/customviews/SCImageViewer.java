/*
 * Full-screen image viewer that the user can swipe away. onCreate picks one of two paths. If the
 * intent's image URL is blank or invalid, it falls back to the feed item cached under "feed_id":
 * it shows the item's background image first, then its shareable image, with a bottom action bar
 * wired to that item. Otherwise it loads the given URL directly and shows a bar with colours only.
 * The enter transition is postponed until an image load reports back. EventBus feed updates
 * rebuild the bottom bar, and onDestroy unregisters from EventBus and clears the subscriptions.
 */
package com.weldatra.advodroid.customviews;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;
import com.weldatra.advodroid.databinding.ScImageViewModel;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCImageViewer extends SwipeDismissActivity {

    private ScImageViewModel mViewBinder;

    /**
     * Holds the feed item once getFeedItemFromIntent finds it, so later calls in onCreate return
     * this same object.
     */
    private Feed feed = null;

    /**
     * Bound to the main looper so that posted image loads run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed to the action click handler to collect its subscriptions, and cleared in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent lIntent = getIntent();
        Feed lFeedItem = getFeedItemFromIntent(lIntent);
        String lImageUrl = getUrlFromIntent(getIntent());
        String lProfileId = getProfileId(lIntent);
        String lLocation = getLocationFromIntent(lIntent);

        // This registration must be paired with the unregister in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.sc_image_view);
        ScImageModel scImageModel = new ScImageModel();

        // A missing extra gives null, and isNotBlank(null) is false, so an intent without
        // "image_url" takes this feed-item path.
        if (!StringUtils.isNotBlank(lImageUrl)
                || !Util.isValidUrl(lImageUrl)) {

            // The feed path needs a cached item with a valid shareable URL; without one, the error
            // toast is shown and the activity finishes.
            if(lFeedItem != null
                    && StringUtils.isNotBlank(lFeedItem.getShareableImageUrl())
                    && Util.isValidUrl(lFeedItem.getShareableImageUrl())) {
                scImageModel.setFeedItem(lFeedItem);
                ScBottomActionBar scBottomActionBar = new ScBottomActionBar();

                // getFeedItemFromIntent returns the memoised field here, so this is the same
                // object as lFeedItem.
                scBottomActionBar.setFeedItem(getFeedItemFromIntent(getIntent()));
                scBottomActionBar.setPosition(-1);
                scBottomActionBar.setReactionCounts(getFeedItemFromIntent(getIntent()).getReactionCounts().getLikes());
                scBottomActionBar.setIconColor(R.color.white);
                scBottomActionBar.setIconMuteColor(R.color.white_30_fade);

                SCActionClickHandler handler = new SCActionClickHandler(
                        getIntent().getStringExtra("channel_id"),
                        lLocation,
                        lProfileId,
                                        true, mCompositeDisposable);
                mViewBinder.setData(scImageModel);
                mViewBinder.setBottomBarData(scBottomActionBar);
                mViewBinder.setBottomBarButtonHandler(handler);

                // Animated images are shown in a separate view, so the static background view is
                // hidden for them.
                boolean isGif = Util.isLink2AnimatedImage(lFeedItem.getShareableImageUrl());

                // The transition is resumed by either callback of the listener in loadCachedImage.
                supportPostponeEnterTransition();
                if(isGif) {
                    mViewBinder.background.setVisibility(View.GONE);
                    mViewBinder.backgroundAnimation.setVisibility(View.VISIBLE);
                }

                loadCachedImage(isGif ? mViewBinder.backgroundAnimation : mViewBinder.background, lFeedItem);

            } else {
                ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_SHORT);
                finish();
            }
        } else {
            // Direct URL path: the image loads without a fade. Any result, success or failure,
            // resumes the transition, and only a successful load shows the divider.
            GlideLoader.load(this, lImageUrl, new BaseRequestListener<Drawable>() {
                        @Override
                        public void onResult() {
                            supportStartPostponedEnterTransition();
                        }

                        @Override
                        public void onResourceReady() {
                            mViewBinder.divider.setVisibility(View.VISIBLE);
                        }
                })
                    .dontAnimate()
                    .into(mViewBinder.background);

            ScBottomActionBar scBottomActionBar = new ScBottomActionBar();
            scBottomActionBar.setIconColor(R.color.white);
            scBottomActionBar.setIconMuteColor(R.color.white_30_fade);
            mViewBinder.setBottomBarData(scBottomActionBar);
        }
    }

    /**
     * Loads the background image URL with fitCenter. When that image is ready, it resumes the
     * transition, shows the divider and the bottom bar, and then swaps in the shareable image on
     * the same view. On API 21 and above, the shareable image is also requested when the
     * shared-element enter transition ends, so it can be requested twice. Below API 21 it is
     * requested at once.
     */
    private void loadCachedImage(final ImageView imageTarget, final Feed feedItem) {
        GlideLoader.load(SCImageViewer.this, feedItem.getBackgroundImageUrl(), new BaseRequestListener<Drawable>() {
                    @Override
                    public void onResult() {
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    public void onResourceReady() {
                        supportStartPostponedEnterTransition();
                        mViewBinder.divider.setVisibility(View.VISIBLE);
                        mViewBinder.bottomactionbar.bottom.setVisibility(View.VISIBLE);
                        loadSourceImage(imageTarget, feedItem.getShareableImageUrl());
                    }
                }
        )
                .fitCenter()
                .into(imageTarget);

        // Shared-element window transitions exist only from API 21, so older devices skip the
        // listener.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    loadSourceImage(imageTarget, feedItem.getShareableImageUrl());
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        } else {
            loadSourceImage(imageTarget, feedItem.getShareableImageUrl());
        }
    }

    /**
     * Posts the load rather than running it inline, so it starts in a later main-thread message
     * instead of inside the Glide or transition callback that triggered it. The load replaces
     * whatever the target view currently shows.
     */
    private void loadSourceImage(final ImageView imageTarget, final String url) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GlideLoader.load(SCImageViewer.this, url)
                        .fitCenter()
                        .into(imageTarget);
            }
        });
    }

    /**
     * The stored profile id is used only when the intent is null. If the intent lacks
     * "profile_id", getStringExtra returns null, and that null is returned.
     */
    private String getProfileId(Intent lIntent) {
        String currUserId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        if (lIntent != null ) {
            currUserId = lIntent.getStringExtra("profile_id");
        }
        return currUserId;
    }

    /**
     * As with the profile id, the default applies only to a null intent; a missing extra yields
     * null.
     */
    private String getLocationFromIntent(Intent lIntent) {
        String currLocation = "personalized_feed";
        if (lIntent != null ) {
            currLocation = lIntent.getStringExtra("location");
        }
        return currLocation;
    }

    @Override
    protected void onDestroy() {
        // clear() cancels pending subscriptions but leaves the container reusable, unlike
        // dispose().
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The divider and bottom bar are hidden before the activity finishes.
        mViewBinder.divider.setVisibility(View.GONE);
        mViewBinder.bottomactionbar.bottom.setVisibility(View.GONE);
        super.onBackPressed();
        close();
    }

    private void close() {
        // 0 means no enter animation for the screen being revealed; this screen slides down as it
        // leaves.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }

    /**
     * Rebuilds the bar model from the event's JSON with the same colours and position as onCreate.
     * Here the count comes from FeedDataUtil rather than from the likes count used in onCreate.
     * requestLayout makes the included bar re-measure with the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        Feed feedItem = JsonUtil.parseJSON(event.getFeedItemJson(),
                Feed.class);
        ScBottomActionBar scBottomActionBar = new ScBottomActionBar();
        scBottomActionBar.setIconColor(R.color.white);
        scBottomActionBar.setIconMuteColor(R.color.white_30_fade);
        scBottomActionBar.setFeedItem(feedItem);
        scBottomActionBar.setPosition(-1);
        scBottomActionBar.setReactionCounts(FeedDataUtil.getReactionCount(feedItem));
        mViewBinder.bottomactionbar.setBottomBarData(scBottomActionBar);
        mViewBinder.bottomactionbar.bottom.requestLayout();
    }

    /**
     * Looks the item up in the shared LRU cache only while the field is still null. A cache miss
     * leaves it null, so the next call tries again.
     */
    private Feed getFeedItemFromIntent(Intent lIntent) {
        String lId = lIntent.getStringExtra("feed_id");
        if (StringUtils.isNotBlank(lId) && feed == null) {
            feed = (Feed) Cache.getInstance().getLru().get(lId);
        }
        return feed;
    }

    /**
     * Returns "" only for a null intent; otherwise the result may be null. Either value counts as
     * blank in onCreate.
     */
    private String getUrlFromIntent(Intent lIntent) {
        String lUrl = "";
        if (lIntent != null ) {
            lUrl = lIntent.getStringExtra("image_url");
        }
        return lUrl;
    }

    @Override
    public boolean enableSwipeToNavBack() {
        return true;
    }
}
