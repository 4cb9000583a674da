/*
 * Shows channels as a paged list read from the repository's explore data source, and refreshes
 * them from the repository at start and on swipe-to-refresh. The paged LiveData feeds the adapter
 * and switches the multi-state view to content when items arrive. The fetch result only stops the
 * refresh spinner, and sets the empty or error state when the adapter still holds no items. A
 * follow click flips the card model at once, writes the new status through the repository, and
 * queues a background job that sends it together with the session id, the membership id and a
 * tracking event.
 */
package com.weldatra.advodroid.explore.fragments;

import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.databinding.ExploreFragmentViewModel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.explore.ChannelExplorePagingAdapter;
import com.weldatra.advodroid.explore.ChannelsClickListener;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.util.SnackBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Explore tab: the program's channels (cached in Room, refreshed from GET v2/content_channels), with follow buttons.
 */
public class ExploreFragment extends BaseFragment implements BottomNavigationTab, ChannelsClickListener {

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    ChannelRepository mChannelRepository;

    @Inject
    ErrorHandler mErrorHandler;

    private ExploreFragmentViewModel mViewBinder;
    private ChannelExplorePagingAdapter mAdapter;
    private String mProfileId;

    /**
     * Back presses are never consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onActivityCreated uses the repository and the error
        // handler.
        WeldaTraApplication.get(getActivity()).component().inject(this);
        // Any arguments bundle wins, even one with no profile_id, which leaves the id null; the
        // stored profile id is used only when there are no arguments.
        mProfileId = getArguments() != null ? getArguments().getString("profile_id")
                : StateManager.getProfileId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.explore_fragment, container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewBinder.exploreFeed.setLayoutManager(
                new SnappyLinearLayoutManager(this, getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ChannelExplorePagingAdapter(this);
        mViewBinder.exploreFeed.setAdapter(mAdapter);

        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // Pull-to-refresh reruns the same fetch as the initial load.
        mViewBinder.swipeContainer.setOnRefreshListener(this::fetchChannels);

        // Stays loading until the first non-empty list arrives or the fetch settles on empty or
        // error.
        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
        // Pages of 20, with placeholders off so the adapter counts only rows that are loaded.
        new LivePagedListBuilder<>(mChannelRepository.getChannelsModelsFactory("explore"),
                new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build())
                .build()
                .observe(getViewLifecycleOwner(), channels -> {
                    mAdapter.submitList(channels);
                    // An empty list leaves the state unchanged; the fetch callbacks decide between
                    // empty and error.
                    if (channels != null && !channels.isEmpty()) {
                        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                    }
                });

        // Runs after the observer is attached, so rows the fetch stores reach the list through the
        // LiveData rather than through this callback.
        fetchChannels();
    }

    private void fetchChannels() {
        // Works on the io scheduler and delivers to the main thread; the subscription goes into
        // the base class's disposables, which are cleared in onDestroy.
        mCompositeDisposable.add(mChannelRepository.fetchChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    mViewBinder.swipeContainer.setRefreshing(false);
                    // Empty is shown only when the fetch finished and nothing is loaded, so cached
                    // rows stay visible.
                    if (mAdapter.getItemCount() == 0) {
                        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    mViewBinder.swipeContainer.setRefreshing(false);
                    mErrorHandler.handle(throwable, response -> {
                        // Only an errorCode of 1000 shows the offline snack bar; other codes get
                        // no message from this callback.
                        if (response.errorCode == 1000) {
                            SnackBarUtils.showOfflineSnackBar(getActivity(), false);
                        }
                    });
                    // The error state replaces the list only when nothing is loaded; otherwise
                    // stale rows stay on screen.
                    if (mAdapter.getItemCount() == 0) {
                        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
                    }
                }));
    }

    public void onFollowButtonClicked(Button followButton, ExploreChannelCardModel model) {
        // The Button overload delegates to the View overload, so both paths behave the same.
        onFollowButtonClicked((View) followButton, model);
    }

    public void onFollowButtonClicked(View view, ExploreChannelCardModel model) {
        if (model == null) {
            return;
        }
        // Updates the card before any network call: a count of 10 becomes 11 on follow, and 11
        // becomes 10 on unfollow, with no lower bound applied.
        boolean followStatus = !model.getFollowStatus();
        model.setFollowStatus(followStatus);
        model.setFollowerCount(followStatus ? model.getFollowerCount() + 1 : model.getFollowerCount() - 1);

        FeedTrackEvent trackEvent = new FeedTrackEvent(model.getLocation(), null);
        trackEvent.setContentChannelId(model.getChannelId());
        trackEvent.setContentChannelName(model.getChannelName());
        trackEvent.setProfileId(mProfileId);
        trackEvent.setEventName(followStatus ? "ADV:Channel:follow" : "ADV:Channel:unfollow");

        // The repository write has no schedulers applied, and its errors are only logged, so the
        // card keeps the new state even if the write fails.
        mCompositeDisposable.add(mChannelRepository.followChannel(model.getChannelId(), followStatus)
                .subscribe(() -> { }, Timber::e));

        WeldaTraApplication application = WeldaTraApplication.getInstance();
        // The job queued in the background sends the new status with the current session and
        // membership ids and the tracking event built above.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                new FollowChannelJob(model.getChannelId(),
                        StateManager.getSessionId(application),
                        StateManager.getCurrentProgramMembershipId(application),
                        followStatus,
                        true,
                        trackEvent));
    }

    @Override
    public void onSelectionChanged(int selectedAction) {
        // Action 1 scrolls back to the top; the null check skips calls made before the view
        // exists.
        if (selectedAction == 1 && mViewBinder != null) {
            mViewBinder.exploreFeed.smoothScrollToPosition(0);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
