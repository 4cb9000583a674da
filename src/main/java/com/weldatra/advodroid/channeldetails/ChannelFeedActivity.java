/*
 * Shows one channel. The header is bound to a data model filled from the channel passed in the
 * intent, then kept current by the repository's cached channel and, when the description is
 * missing, by a network fetch. The feed itself is a ChannelFeedFragment added on first creation.
 * Tapping follow flips the status at once, sends it to the repository and queues a background
 * follow job with a tracking event. Subscriptions live in one composite disposable that is cleared
 * on destroy.
 */
package com.weldatra.advodroid.channeldetails;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment;
import com.weldatra.advodroid.databinding.ChannelActivityViewModel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.util.FragmentUtil;
import com.weldatra.advodroid.util.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * A channel's page: its banner, description and follow button over the channel's feed.
 */
public class ChannelFeedActivity extends SuperActivity {

    @Inject
    ChannelRepository mChannelRepository;

    @Inject
    ErrorHandler mErrorHandler;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    private ChannelActivityViewModel mViewBinder;
    private ChannelFeedDataModel mDataModel;
    private String mProfileId;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static Intent makeIntent(Context context, ContentChannel contentChannel, String profileId) {
        Intent intent = new Intent(context, ChannelFeedActivity.class);
        // The channel travels as JSON for the first render. Its id goes separately so the page can
        // still load when that JSON doesn't parse.
        intent.putExtra("channel", JsonUtil.objToString(contentChannel));
        intent.putExtra("channel_id", contentChannel.getId());
        intent.putExtra("profile_id", profileId);
        return intent;
    }

    @Override
    protected int getContentView() {
        // The layout is set in onCreate through data binding, not through this value.
        return 0;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    public boolean enableSwipeToNavBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_channel_feeds);
        setSupportActionBar(mViewBinder.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // parseJSON may give null here; the checks below handle that by waiting for the cache or
        // the fetch.
        ContentChannel channel = JsonUtil.parseJSON(getIntent().getStringExtra("channel"), ContentChannel.class);
        String channelId = getIntent().getStringExtra("channel_id");
        mProfileId = getIntent().getStringExtra("profile_id");

        mDataModel = new ChannelFeedDataModel();
        mDataModel.setId(channelId);
        if (channel != null) {
            updateDataModel(channel);
        }
        mViewBinder.setData(mDataModel);
        mViewBinder.setButtonHandler(this);

        // the cached channel keeps the page up to date (follow status, name, banner)
        mChannelRepository.getChannelLiveData(channelId).observe(this, cachedChannel -> {
            if (cachedChannel != null) {
                updateDataModel(cachedChannel);
            }
        });
        // A channel without a description is treated as incomplete and fetched again by id.
        if (channel == null || StringUtils.isBlank(channel.getDescription())) {
            fetchChannel(channelId);
        }

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            ChannelFeedFragment fragment = new ChannelFeedFragment();
            Bundle arguments = new Bundle();
            arguments.putString("channel_id", channelId);
            arguments.putString("profile_id", mProfileId);
            fragment.setArguments(arguments);
            FragmentUtil.replaceFragment(getSupportFragmentManager(), fragment, R.id.body, null);
        }

        new SnackBarEventsHandler(this, mViewBinder.body);
    }

    private void fetchChannel(String channelId) {
        // Results are delivered on the main thread because they change the bound data model.
        // Failures go to the error handler with a callback that logs the channel id and message.
        mCompositeDisposable.add(mChannelRepository.fetchChannelById(channelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateDataModel,
                        throwable -> mErrorHandler.handle(throwable, response -> Timber.e("Channel %s not loaded: %s", channelId, response.getMessage()))));
    }

    private void updateDataModel(ContentChannel channel) {
        mDataModel.setChannelName(channel.getName());
        mDataModel.setChannelDescription(channel.getDescription());
        mDataModel.setBannerUrl(channel.getBackgroundImageUrl());
        // A null follow flag leaves the current status, so a channel lacking that field doesn't
        // reset a follow made in the meantime.
        if (channel.getIsFollowingChannel() != null) {
            mDataModel.setFollowStatus(channel.getIsFollowingChannel());
        }
    }

    public void onFollowButtonClicked(ChannelFeedDataModel model) {
        if (model == null) {
            return;
        }
        // The status is flipped on the model first so the button changes at once, before either
        // request runs.
        boolean followStatus = !model.getFollowStatus();
        model.setFollowStatus(followStatus);

        FeedTrackEvent trackEvent = new FeedTrackEvent("channel", null);
        trackEvent.setContentChannelId(model.getId());
        trackEvent.setContentChannelName(model.getChannelName());
        trackEvent.setProfileId(mProfileId);
        trackEvent.setEventName(followStatus ? "ADV:Channel:follow" : "ADV:Channel:unfollow");

        // The repository call has an empty success handler; only errors are logged.
        mCompositeDisposable.add(mChannelRepository.followChannel(model.getId(), followStatus)
                .subscribe(() -> { }, Timber::e));

        WeldaTraApplication application = WeldaTraApplication.getInstance();
        // The background job carries the new status, the session, the membership id and the
        // tracking event built above.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                new FollowChannelJob(model.getId(),
                        StateManager.getSessionId(application),
                        StateManager.getCurrentProgramMembershipId(application),
                        followStatus,
                        true,
                        trackEvent));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed so it gets the same back-stack handling.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only when this activity is the root of its task, with nothing of the app below it, does
        // the deeplink back-stack helper run before the default back.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.manageBackstack(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending fetch or follow subscription so no result arrives after
        // destroy.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
