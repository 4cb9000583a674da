/*
 * Shows one profile in a RecyclerView through UserProfileAdapter. The id comes from the
 * "profile_id" argument, or from StateManager.getProfileId when that is blank. onActivityCreated
 * wires the adapter and pull-to-refresh, observes the repository's profile LiveData, then calls
 * loadProfile, which asks the server for the profile and starts the list requests. List results go
 * straight into the adapter, while profile updates arrive through the observer. A successful
 * avatar upload event for this profile reloads it all.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.UserProfileViewModel;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * A user's profile (own profile tab, or another user's in UserProfileActivity): details, followed channels,
 * recent activity and, on the own profile, bookmarks.
 */
public class UserProfileFragment extends BaseFragment implements BottomNavigationTab {

    /**
     * Page size for recent activity and bookmarks, passed as a string like the media width.
     */
    private static final String SHORT_LIST_PAGE_SIZE = "4";

    @Inject
    CacheManager mCacheManager;

    @Inject
    ContentService mContentService;

    @Inject
    UserActionService mUserActionService;

    @Inject
    ProfileRepository mProfileRepository;

    @Inject
    ErrorHandler errorHandler;

    private UserProfileViewModel mViewBinder;
    private UserProfileAdapter mAdapter;
    private String mProfileId;

    /**
     * The id is stored under the key that onCreate reads back; a null or blank id falls back to
     * the StateManager id there.
     */
    public static UserProfileFragment createFragment(String profileId) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putString("profile_id", profileId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the @Inject fields are set before onActivityCreated uses them.
        WeldaTraApplication.get(getActivity()).component().inject(this);
        mProfileId = getArguments() != null ? getArguments().getString("profile_id") : null;
        if (StringUtils.isBlank(mProfileId)) {
            mProfileId = StateManager.getProfileId(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseArticleCardClickHandler cardClickHandler = new BaseArticleCardClickHandler(getActivity(),
                StateManager.getHomeChannelId(getActivity()),
                BehaviorAnalytics.getProfileTrackingParameter(mProfileId),
                mProfileId,
                mCompositeDisposable);
        mAdapter = new UserProfileAdapter(getActivity(), mProfileId, cardClickHandler);
        mViewBinder.userdata.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinder.userdata.setAdapter(mAdapter);

        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // A pull reruns loadProfile; the spinner is stopped only by the profile fetch result, not
        // by the list requests.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadProfile);

        // the profile row in Room is refreshed from the server and shown whenever it changes (also after editing)
        mProfileRepository.getProfileInfo(mProfileId).observe(getViewLifecycleOwner(), profileData -> {
            if (profileData != null) {
                // Only the first delivery, when the adapter is empty or its first item isn't a
                // UserProfileCardModel, scrolls the list to the top; later updates keep the scroll
                // position.
                boolean first = mAdapter.getItemCount() == 0 || !(mAdapter.getItem(0) instanceof UserProfileCardModel);
                mAdapter.setProfileData(profileData);
                if (first) {
                    mViewBinder.userdata.scrollToPosition(0);
                }
            }
        });
        // Called after the observer is registered, so the refreshed profile reaches the adapter
        // through it.
        loadProfile();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    private void loadProfile() {
        mCompositeDisposable.add(mProfileRepository.fetchProfileAndUpdateCache(mProfileId)
                .subscribe(this::stopRefreshing,
                        throwable -> {
                            // Errors also stop the spinner; the error handler then turns code 1000
                            // into a NoNetworkEvent and only logs any other code.
                            stopRefreshing();
                            errorHandler.handle(throwable, response -> {
                                if (response.errorCode == 1000) {
                                    EventBus.getDefault().post(new NoNetworkEvent());
                                } else {
                                    Timber.e("Profile %s not loaded: %s", mProfileId, response.getMessage());
                                }
                            });
                        }));
        // The list requests start right away, without waiting for the profile fetch.
        loadFollowing();
        loadRecentActivity();
        // Bookmarks are fetched only when the shown id equals StateManager's profile id, so
        // another user's profile never requests them.
        if (StringUtils.equals(mProfileId, StateManager.getProfileId(getActivity()))) {
            loadBookmarks();
        }
    }

    private void stopRefreshing() {
        // Network callbacks can arrive after onDestroyView has nulled the binding, so this method
        // and the list callbacks check it first.
        if (mViewBinder != null) {
            mViewBinder.swipeContainer.setRefreshing(false);
        }
    }

    private void loadFollowing() {
        mContentService.getFollowing(StateManager.getSessionId(getActivity()), mProfileId,
                StateManager.getCurrentProgramId(getActivity()),
                (FeedResponse response) -> {
                    if (mViewBinder != null) {
                        // Only the first item of the following response is passed; a null or empty
                        // list passes null.
                        mAdapter.setFollowing(response.getFeedItems() != null && !response.getFeedItems().isEmpty()
                                ? response.getFeedItems().get(0) : null);
                    }
                }, new ListErrorListener());
    }

    private void loadRecentActivity() {
        mContentService.getRecentActivity(StateManager.getSessionId(getActivity()), mProfileId,
                StateManager.getCurrentProgramId(getActivity()), null, SHORT_LIST_PAGE_SIZE, getMediaWidth(),
                (FeedResponse response) -> {
                    if (mViewBinder != null) {
                        mAdapter.setRecentActivity(response.getFeedItems());
                    }
                }, new ListErrorListener());
    }

    private void loadBookmarks() {
        mContentService.getBookmarks(StateManager.getSessionId(getActivity()), mProfileId,
                StateManager.getCurrentProgramId(getActivity()), null, SHORT_LIST_PAGE_SIZE, getMediaWidth(),
                ApplicationConstants.ContentListFilterType.ALL,
                (FeedResponse response) -> {
                    if (mViewBinder != null) {
                        mAdapter.setBookmarks(response.getFeedItems());
                    }
                }, new ListErrorListener());
    }

    private String getMediaWidth() {
        // Pixel size of the default_phone_width dimension, read from the application's resources
        // and sent as a string.
        return Integer.toString(WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadAvatarEvent event) {
        // Only successful uploads for the shown profile id trigger a reload; failures and other
        // users' uploads are ignored.
        if (event.getStatus() == UploadAvatarEvent.Status.SUCCESS && StringUtils.equals(event.getUserId(), mProfileId)) {
            loadProfile();
        }
    }

    @Override
    public void onSelectionChanged(int selectedAction) {
        // Only action 1 scrolls back to the top, and only while the view exists.
        if (selectedAction == 1 && mViewBinder != null) {
            mViewBinder.userdata.smoothScrollToPosition(0);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onActivityCreated, so a recreated view
        // can register again without EventBus rejecting a duplicate.
        EventBus.getDefault().unregister(this);
        mViewBinder = null;
        super.onDestroyView();
    }

    /**
     * Overrides only the no-network case, which posts a NoNetworkEvent; other errors keep
     * ApiErrorListener's handling.
     */
    private class ListErrorListener extends ApiErrorListener {
        @Override
        protected void handleNoNetwork(ApiErrorResponse error) {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }
}
