/*
 * Declares the field-injection entry points of the app's dependency graph: one void inject
 * overload per class whose injected fields are filled from the graph. The classes include
 * activities, fragments, adapters, background jobs, managers, event handlers and card data models.
 * WeldaTraApplication gets the implementation from SCComponentsMap.Initializer.init during
 * onCreate, injects itself first, and then exposes the graph through component(). Each call fills
 * fields on the object passed in and returns nothing, so an object must call its overload before
 * it reads those fields. Java picks the overload from the argument's compile-time type, so an
 * object can be passed only if its class or one of its supertypes is listed here.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.assistant.fragments.BaseAssistantFragment;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.service.GetSessionRunnable;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.common.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

/**
 * Main injector used for getting dependencies for field injection.
 * */
public interface SCGraph {



    /**
     * Called from WeldaTraApplication.buildComponentsAndInject right after the graph is built. It
     * fills the application's profileDataCacheManager and mAppDb fields, which initializePendo and
     * clearDbData then read.
     */
    void inject(WeldaTraApplication weldaTraApplication);

    void inject(WelcomeActivity welcomeActivity);

    void inject(MainActivity mainActivity);

    void inject(ProgramListActivity programListActivity);

    /**
     * The non-paging and paging feed adapters are separate parameter types, so each needs its own
     * entry. A new adapter class with no overload for itself or a supertype cannot be passed to
     * inject at all.
     */
    void inject(ActivityFeedAdapter adapter);

    void inject(ActivityFeedPagingAdapter adapter);

    void inject(SubmitSummaryListFragment fragment);

    void inject(RecentActivityListFragment fragment);

    void inject(LikesListFragment fragment);

    void inject(BookmarkListFragment fragment);

    void inject(SearchViewAllListFragment fragment);

    void inject(SubmitContentActivity activity);

    void inject(SCPreferencesFragment scPreferencesFragment);

    void inject(PushNotificationManager pushNotificationManager);

    void inject(BottomNavigationManager manager);

    /**
     * Takes the base manager type, so a subclass instance passed through a reference typed as
     * BaseAuthorizationManager resolves to this overload.
     */
    void inject(BaseAuthorizationManager baseAuthorizationManager);

    void inject(VisibilityTracker visibilityTracker);

    /**
     * Each background job type has its own overload, and a job's injected fields stay unset until
     * that overload has been called on it.
     */
    void inject(AcknowledgeNotificationJob acknowledgeNotificationJob);

    void inject(ContentPickerManager contentPickerManager);

    void inject(LoginActivity loginActivity);

    /**
     * Overloads for a base activity and for concrete activities live side by side. The one used is
     * decided by the declared type of the reference at the call site, not by the runtime class.
     */
    void inject(SuperActivity superActivity);

    void inject(FeedFragment feedFragment);

    void inject(FeedsLoadingManager feedsLoadingManager);

    void inject(FeedsFragment feedsFragment);

    void inject(BookmarkContentJob bookmarkContentJob);

    void inject(LikeContentJob likeContentJob);

    void inject(SCActionClickHandler scActionClickHandler);

    void inject(PasswordLoginIdentityFragment passwordLoginIdentityFragment);

    void inject(LoginRegistrationFragment loginRegistrationFragment);

    void inject(ContentViewedJob contentViewedJob);

    void inject(SubmissionHandler submissionHandler);

    void inject(PostShareJob postShareJob);

    void inject(DeviceSessionGuardManager deviceSessionGuardManager);

    void inject(DeviceSessionGuardActivity deviceSessionGuardActivity);

    void inject(SubmitAnswerJob submitAnswerJob);

    void inject(SubmitContentJob submitContentJob);

    void inject(BottomSheetOverFlowMenu bottomSheetOverFlowMenu);

    void inject(LoginBootStrapActivity loginBootStrapActivity);

    void inject(BottomSheetShareDialog bottomSheetShareDialog);

    void inject(VideoPlayerActivity videoPlayerActivity);

    void inject(UploadVideoJob uploadVideoJob);

    void inject(FollowChannelJob job);

    void inject(MultiTenantLoginActivity multiTenantLoginActivity);

    void inject(MultitenantLoginRegistrationFragment fragment);

    void inject(MultitenantProgamListActivity multitenantProgamListActivity);

    /**
     * Card data models are injected through this interface as well as views and jobs, so model
     * objects can also hold graph-provided fields.
     */
    void inject(BaseQuestionCardModel baseQuestionCardModel);

    void inject(AuthorizationActivity authorizationActivity);

    void inject(UploadProfileImageJob uploadProfileImageJob);

    void inject(UserProfileFragment userProfileFragment);

    void inject(UserProfileEditFragment userProfileEditFragment);

    void inject(ConfirmIdentityActivity confirmIdentityActivity);

    void inject(ResetUnviewedCounterJob resetUnviewedCounterJob);

    void inject(UpdateProgramMemberShipJob updateProgramMemberShipJob);

    void inject(UserProfileAdapter userProfileAdapter);

    void inject(ChannelFeedActivity channelFeedActivity);

    void inject(ExploreFragment exploreFragment);

    void inject(LogoutJob logoutJob);

    void inject(GetSessionRunnable getSessionRunnable);

    void inject(CarouselCardListAdapter carouselCardListAdapter);

    void inject(FeedFetcherHelper feedFetcherHelper);

    /**
     * The two onboarding card models have entries separate from BaseQuestionCardModel, and each is
     * resolved by its own parameter type.
     */
    void inject(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel);

    void inject(OnboardingVideoCardDataModel onboardingVideoCardDataModel);

    void inject(ChannelSelectionDialogFragment channelSelectionDialogFragment);

    void inject(ContentDeepLinkDialogFragment contentDeepLinkDialogFragment);

    void inject(SnackBarEventsHandler snackBarEventsHandler);

    /**
     * Utility and event-handler classes such as this one also take their fields from the graph. An
     * instance created before the graph exists cannot be injected yet.
     */
    void inject(DeviceToken deviceToken);

    void inject(ProfileEventsHandler profileEventsHandler);

    void inject(SwitchProgramEventHandler switchProgramEventHandler);

    void inject(DeepLinkingFragment deepLinkingFragment);

    void inject(AssistantLandingFragment assistantLandingFragment);

    void inject(CustomTabBroadcastReceiver customTabBroadcastReceiver);

    void inject(AssetsLoadingActivity assetsLoadingActivity);

    void inject(BaseArticleCardClickHandler baseArticleCardClickHandler);

    void inject(SubmissionStatsFragment submissionStatsFragment);

    void inject(BaseAssistantFragment baseAssistantFragment);

    void inject(ShareIntentBlankActivity shareIntentBlankActivity);

    /**
     * Any class that newly needs field injection must get an overload added here before it can
     * call inject.
     */
    void inject(DeeplinkHandler deeplinkHandler);
}
