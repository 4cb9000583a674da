/*
 * Reads a video URI and a feed id from the launching intent, looks the feed up in an in-memory LRU
 * cache, and restores a resume position from the feeds cache manager. When the feed is found,
 * intent extras fill the bottom action bar and its click handler; otherwise the bar is hidden. An
 * EventBus subscription keeps the bar in step with updates to the same feed. onStop writes the
 * resume position back under that feed id. Registration happens in onCreate; onDestroy undoes it
 * and clears the disposables handed to the click handler.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.FeedCacheParams;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.PlayerActivityViewModel;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Full screen player for videos uploaded to the program (action com.weldatra.advodroid.video.VIEW, data = video url).
 * The ExoPlayer engine is not part of the build: the screen shows the player view with the feed's action bar.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Inject
    FeedsCacheManager mFeedsCacheManager;

    private PlayerActivityViewModel mViewBinder;
    private VideoPlayerModel mVideoPlayerModel = new VideoPlayerModel();
    private Feed mFeed;
    private String mFeedId;
    private Uri mVideoUri;
    private long mResumePosition;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the cache manager is read further down, or that field is
        // still null.
        WeldaTraApplication.get(this).component().inject(this);

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.player_activity);
        mViewBinder.setData(mVideoPlayerModel);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mVideoUri = intent.getData();
        mFeedId = intent.getStringExtra("feed_id");
        // A blank or missing feed_id skips the lookup and leaves mFeed null, which hides the
        // bottom bar below. The cast expects the LRU to hold Feed objects under feed ids.
        mFeed = StringUtils.isNotBlank(mFeedId) ? (Feed) Cache.getInstance().getLru().get(mFeedId) : null;

        FeedCacheParams cacheParams = mFeedsCacheManager.getFeedCacheParams().get(mFeedId);
        // With no params stored for this id, the position starts at 0.
        mResumePosition = cacheParams != null ? cacheParams.getResumeVideoPosition() : 0;

        if (mFeed != null) {
            setTitle(mFeed.getTitle());
            // feed_position falls back to -1 when the extra is absent. The same fallback is used
            // again when the bar is rebuilt on updates.
            mViewBinder.setBottomBarData(createBottomBarData(mFeed, intent.getIntExtra("feed_position", -1)));
            mViewBinder.setBottomBarButtonHandler(new SCActionClickHandler(intent.getStringExtra("channel_id"),
                    intent.getStringExtra("location"), intent.getStringExtra("profile_id"), true,
                    mCompositeDisposable));
        } else {
            mViewBinder.bottomactionbar.bottom.setVisibility(View.GONE);
        }

        mViewBinder.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the same preparation, which hides the controls and the progress bar
                // again.
                preparePlayer();
            }
        });
        preparePlayer();
    }

    private void preparePlayer() {
        mViewBinder.controlsRoot.setVisibility(View.GONE);
        mVideoPlayerModel.setDisplayProgressBar(false);
        Timber.d("Video %s from position %d", mVideoUri, mResumePosition);
    }

    private ScBottomActionBar createBottomBarData(Feed feed, int position) {
        ScBottomActionBar bottomBarData = new ScBottomActionBar();
        bottomBarData.setFeedItem(feed);
        bottomBarData.setPosition(position);
        bottomBarData.setReactionCounts(FeedDataUtil.getReactionCount(feed));
        bottomBarData.setIconColor(R.color.white);
        bottomBarData.setIconMuteColor(R.color.white_30_fade);
        return bottomBarData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        Feed feedItem = JsonUtil.parseJSON(event.getFeedItemJson(), Feed.class);
        // Only an update whose parsed id matches the shown feed replaces mFeed and rebuilds the
        // bar. A null parse result, no shown feed, or another feed's id are all ignored.
        if (feedItem != null && mFeed != null && StringUtils.equals(feedItem.getId(), mFeed.getId())) {
            mFeed = feedItem;
            mViewBinder.setBottomBarData(createBottomBarData(feedItem, getIntent().getIntExtra("feed_position", -1)));
        }
    }

    @Override
    protected void onStop() {
        // Saves only for a non-blank feed id. Any params stored earlier for that id are replaced
        // by a fresh object that holds just the resume position.
        if (StringUtils.isNotBlank(mFeedId)) {
            FeedCacheParams cacheParams = new FeedCacheParams();
            cacheParams.setResumeVideoPosition(mResumePosition);
            mFeedsCacheManager.getFeedCacheParams().put(mFeedId, cacheParams);
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Sets a slide-down exit animation with no enter animation, then defers to the shared back
        // handling.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposes whatever the action bar's click handler added to the shared container.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
