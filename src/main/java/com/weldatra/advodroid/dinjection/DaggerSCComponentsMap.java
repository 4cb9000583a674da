/*
 * Builds and wires one object graph for the app from four modules: the Builder collects the
 * modules, the private constructor runs initialize once, and initialize chains providers so that
 * network services and the application database feed data sources, data sources feed repositories,
 * and repositories feed cache managers. Most providers are wrapped in Dagger's DoubleCheck, which
 * creates its object on the first get() and returns that same object afterwards, so services,
 * repositories and caches are shared by every target this component fills. Each public inject
 * overload forwards to a private helper that pulls values from those providers and hands them to
 * the target's MembersInjector setters. Nothing in the graph is created by build() itself; each
 * object appears on the first get() that needs it.
 */
package com.weldatra.advodroid.dinjection;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.WeldaTraApplication_MembersInjector;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.AssetsLoadingActivity_MembersInjector;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainActivity_MembersInjector;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activity.WelcomeActivity_MembersInjector;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager_MembersInjector;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker_MembersInjector;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.network.ErrorHandler_Factory;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment_MembersInjector;
import com.weldatra.advodroid.assistant.fragments.BaseAssistantFragment;
import com.weldatra.advodroid.assistant.fragments.BaseAssistantFragment_MembersInjector;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager_MembersInjector;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.CacheManager_Factory;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager_Factory;
import com.weldatra.advodroid.cache.EventCache;
import com.weldatra.advodroid.cache.EventCache_Factory;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.cache.FeedsCacheManager_Factory;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.cache.JobCacheManager_Factory;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager_Factory;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter_MembersInjector;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment_MembersInjector;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver_MembersInjector;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCActionClickHandler_MembersInjector;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository_Factory;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.assistant.datasource.RemoteAssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource_Factory;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment_MembersInjector;
import com.weldatra.advodroid.dinjection.modules.ApiModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule_ProvideInteractorFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideApplicationDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideAssisntantRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideChannelRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedsActionRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideJobRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProfileRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAdminServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideApiJobManagetHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAssistantServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAuthenticationServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideContentServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideFeedActivityServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideUserActionServiceFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideAppContextFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideEventQueueFactory;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler_MembersInjector;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.explore.fragments.ExploreFragment_MembersInjector;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.adminactions.LogoutJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.PostShareJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob_MembersInjector;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager_MembersInjector;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity_MembersInjector;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment_MembersInjector;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity_MembersInjector;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity_MembersInjector;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragment_MembersInjector;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager_MembersInjector;
import com.weldatra.advodroid.service.GetSessionRunnable;
import com.weldatra.advodroid.service.GetSessionRunnable_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory_Factory;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager_MembersInjector;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler_MembersInjector;
import com.weldatra.advodroid.ui.common.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.ui.common.ChannelSelectionDialogFragment_MembersInjector;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity_MembersInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu_MembersInjector;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog_MembersInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.UserProfileAdapter_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment_MembersInjector;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.DeviceToken_MembersInjector;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance of this class owns one set of memoized objects. Building a second component through
 * a second Builder gives a second, unrelated set of services, repositories and caches, so targets
 * injected from different components do not share state.
 */
public final class DaggerSCComponentsMap implements SCComponentsMap {
  /**
   * Application context from UIModule, memoized. It is read by the remote channel data source,
   * both cache-manager factories and CacheManager, so it must be assigned before any of those in
   * initialize.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Single database handle from DataModule. It feeds the profile, feed, channel, job and assistant
   * data sources and the card model factory, and is also set directly on the application object.
   */
  private Provider<ApplicationDataBase> provideApplicationDBProvider;

  /**
   * User action service, memoized. It backs the remote profile, feed and channel data sources and
   * is also injected straight into most jobs and several screens, so all of them talk through one
   * service object.
   */
  private Provider<UserActionService> provideUserActionServiceProvider;

  /**
   * First link of the profile chain: remote source over the user action service, then a data
   * source that combines it with the database, then the repository, and finally the
   * ProfileRepository that DataModule exposes.
   */
  private Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  private Provider<ProfileDataSource> profileDataSourceProvider;

  private Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  /**
   * Feed activity service, memoized. Besides the remote feed source it is injected directly into
   * the feed fragments, the deep-link dialog and the unviewed-counter job.
   */
  private Provider<FeedActivityService> provideFeedActivityServiceProvider;

  /**
   * Feed chain: remote source over feed activity and user action services, data source over that
   * and the database, repository over the data source and card model factory, then DataModule's
   * FeedRepository.
   */
  private Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  private Provider<FeedDataSource> feedDataSourceProvider;

  /**
   * Held as the concrete factory type with no DoubleCheck around it, so this field caches nothing
   * itself. The feed and channel repositories are both handed this same factory when they are
   * built.
   */
  private CardsModelFactory_Factory cardsModelFactoryProvider;

  private Provider<FeedDataRepository> feedDataRepositoryProvider;

  private Provider<FeedRepository> provideFeedRepositoryProvider;

  /**
   * Admin service, memoized. It is the most widely injected network service here, used by login,
   * program list, session, navigation and activity classes as well as the channel and assistant
   * remote sources.
   */
  private Provider<AdminService> provideAdminServiceProvider;

  /**
   * Channel chain: remote source over admin service, user action service and context, data source
   * over that and the database, repository over the data source and card model factory, then
   * DataModule's ChannelRepository.
   */
  private Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChannelDataRepository> channelDataRepositoryProvider;

  private Provider<ChannelRepository> provideChannelRepositoryProvider;

  /**
   * Concrete factory with no DoubleCheck. Only CacheManager's factory receives it; the application
   * gets its profile cache manager from getProfileDataCacheManager instead.
   */
  private ProfileDataCacheManager_Factory profileDataCacheManagerProvider;

  /**
   * Memoized channel cache manager. CacheManager's factory and ChannelSelectionDialogFragment both
   * draw from this one provider.
   */
  private Provider<ChannelCacheManager> channelCacheManagerProvider;

  /**
   * Job chain: a data source over the database alone, a repository over it, then DataModule's
   * JobRepository. There is no remote source in this chain.
   */
  private Provider<JobDataSource> jobDataSourceProvider;

  private Provider<JobDataRepository> jobDataRepositoryProvider;

  private Provider<JobRepository> provideJobRepositoryProvider;

  /**
   * Memoized job cache manager. It is given both to CacheManager and to NetworkModule when
   * building the ApiJobManagerHandler, so those two draw from the same provider.
   */
  private Provider<JobCacheManager> jobCacheManagerProvider;

  /**
   * Event cache with no inputs, memoized; CacheManager is its only consumer in this component.
   */
  private Provider<EventCache> eventCacheProvider;

  /**
   * Memoized CacheManager built from context and the profile, channel, job and event caches. It is
   * the dependency most targets in this component receive.
   */
  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Job manager handler from NetworkModule, built over the job cache manager and memoized, so
   * every card, fragment and handler that queues work here uses one handler.
   */
  private Provider<ApiJobManagerHandler> provideApiJobManagetHandlerProvider;

  /**
   * Event queue from UIModule, memoized, so every screen and handler that posts or listens to
   * events uses the same queue.
   */
  private Provider<EventQueue> provideEventQueueProvider;

  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  /**
   * ErrorHandler with no inputs, memoized; shared by the explore, channel feed, profile and
   * assistant screens and by each assistant interactor.
   */
  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Action repository that DataModule derives from the feed repository; share and click handlers
   * receive it.
   */
  private Provider<FeedsActionRepository> provideFeedsActionRepositoryProvider;

  private Provider<ContentService> provideContentServiceProvider;

  /**
   * ContentPickerFactory with no inputs, memoized; ContentPickerManager is its only consumer here.
   */
  private Provider<ContentPickerFactory> contentPickerFactoryProvider;

  /**
   * FeedsCacheManager with no inputs, memoized, so FeedsFragment and VideoPlayerActivity see the
   * same feeds cache.
   */
  private Provider<FeedsCacheManager> feedsCacheManagerProvider;

  private Provider<AssistantService> provideAssistantServiceProvider;

  /**
   * These three assistant links are concrete factories without DoubleCheck; only the DataModule
   * step at the end of the chain is memoized.
   */
  private RemoteAssistantDataSource_Factory remoteAssistantDataSourceProvider;

  private AssistantDataSource_Factory assistantDataSourceProvider;

  private AssistantDataRepository_Factory assistantDataRepositoryProvider;

  /**
   * Memoized AssistantRepository, shared by the assistant fragments and by every interactor that
   * getAssistantMessagesInteractor builds.
   */
  private Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  /**
   * Kept as a field, unlike the other modules, because the interactor is not held by any provider
   * field and is built on demand from this module each time it is needed.
   */
  private AssistantModule assistantModule;

  /**
   * Private so that only Builder.build creates components; by then the UI, data and network
   * modules have been checked and the assistant module defaulted, so initialize never reads a null
   * module.
   */
  private DaggerSCComponentsMap(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ProfileDataCacheManager with a direct constructor call each time, bypassing
   * profileDataCacheManagerProvider. The object is therefore separate from the one CacheManager's
   * factory obtains, though both use the same memoized context and profile repository.
   */
  private ProfileDataCacheManager getProfileDataCacheManager() {
    return new ProfileDataCacheManager(provideAppContextProvider.get(), provideProfileRepositoryProvider.get());
  }

  /**
   * Asks the assistant module for a new interactor on every call; nothing here caches the result.
   * Each call receives the same memoized assistant service, assistant repository and error
   * handler, so two fragments injected in turn get two interactors over one repository.
   */
  private AssistantMessagesInteractor getAssistantMessagesInteractor() {
    return AssistantModule_ProvideInteractorFactory.proxyProvideInteractor(assistantModule, provideAssistantServiceProvider.get(), provideAssisntantRepositoryProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Assignment order matters: each factory receives the provider fields it depends on at the
   * moment it is created, so a dependency assigned after its user would be handed in as null.
   * Every line below uses only fields assigned on earlier lines.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the remote channel source, both cache-manager factories and
    // CacheManager all take this provider.
    this.provideAppContextProvider = DoubleCheck.provider(UIModule_ProvideAppContextFactory.create(builder.uIModule));
    this.provideApplicationDBProvider = DoubleCheck.provider(DataModule_ProvideApplicationDBFactory.create(builder.dataModule));
    this.provideUserActionServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserActionServiceFactory.create(builder.networkModule));
    // Depends on the user action service assigned just above; the profile data source on the next
    // line then needs both this and the database.
    this.remoteProfileDataSourceProvider = DoubleCheck.provider(RemoteProfileDataSource_Factory.create(provideUserActionServiceProvider));
    this.profileDataSourceProvider = DoubleCheck.provider(ProfileDataSource_Factory.create(provideApplicationDBProvider, remoteProfileDataSourceProvider));
    this.profileDataRepositoryProvider = DoubleCheck.provider(ProfileDataRepository_Factory.create(profileDataSourceProvider));
    // DataModule is handed the concrete repository provider and turns it into the
    // ProfileRepository used by the profile fragment and both profile cache managers.
    this.provideProfileRepositoryProvider = DoubleCheck.provider(DataModule_ProvideProfileRepositoryFactory.create(builder.dataModule, profileDataRepositoryProvider));
    this.provideFeedActivityServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFeedActivityServiceFactory.create(builder.networkModule));
    // Needs both the feed activity service from the previous line and the user action service from
    // earlier; swapping these lines would pass a null provider.
    this.remoteFeedDataSourceProvider = DoubleCheck.provider(RemoteFeedDataSource_Factory.create(provideFeedActivityServiceProvider, provideUserActionServiceProvider));
    this.feedDataSourceProvider = DoubleCheck.provider(FeedDataSource_Factory.create(provideApplicationDBProvider, remoteFeedDataSourceProvider));
    // Not wrapped, so whatever the factory returns is not cached by this component. Both the feed
    // repository below and the channel repository later are built with it.
    this.cardsModelFactoryProvider = CardsModelFactory_Factory.create(provideApplicationDBProvider);
    this.feedDataRepositoryProvider = DoubleCheck.provider(FeedDataRepository_Factory.create(feedDataSourceProvider, cardsModelFactoryProvider));
    this.provideFeedRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedRepositoryFactory.create(builder.dataModule, feedDataRepositoryProvider));
    this.provideAdminServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAdminServiceFactory.create(builder.networkModule));
    // Requires the admin service, user action service and context, all three assigned above.
    this.remoteChannelDataSourceProvider = DoubleCheck.provider(RemoteChannelDataSource_Factory.create(provideAdminServiceProvider, provideUserActionServiceProvider, provideAppContextProvider));
    this.channelDataSourceProvider = DoubleCheck.provider(ChannelDataSource_Factory.create(provideApplicationDBProvider, remoteChannelDataSourceProvider));
    this.channelDataRepositoryProvider = DoubleCheck.provider(ChannelDataRepository_Factory.create(channelDataSourceProvider, cardsModelFactoryProvider));
    this.provideChannelRepositoryProvider = DoubleCheck.provider(DataModule_ProvideChannelRepositoryFactory.create(builder.dataModule, channelDataRepositoryProvider));
    // Left unwrapped; this factory goes only into CacheManager a few lines down, while the
    // application gets its profile cache manager from getProfileDataCacheManager.
    this.profileDataCacheManagerProvider = ProfileDataCacheManager_Factory.create(provideAppContextProvider, provideProfileRepositoryProvider);
    this.channelCacheManagerProvider = DoubleCheck.provider(ChannelCacheManager_Factory.create(provideAppContextProvider, provideChannelRepositoryProvider));
    this.jobDataSourceProvider = DoubleCheck.provider(JobDataSource_Factory.create(provideApplicationDBProvider));
    this.jobDataRepositoryProvider = DoubleCheck.provider(JobDataRepository_Factory.create(jobDataSourceProvider));
    this.provideJobRepositoryProvider = DoubleCheck.provider(DataModule_ProvideJobRepositoryFactory.create(builder.dataModule, jobDataRepositoryProvider));
    // Job cache manager over the job repository; it must come before CacheManager and the job
    // manager handler, which both take it.
    this.jobCacheManagerProvider = DoubleCheck.provider(JobCacheManager_Factory.create(provideJobRepositoryProvider));
    this.eventCacheProvider = DoubleCheck.provider(EventCache_Factory.create());
    // Collects five providers assigned above (context, profile cache, channel cache, job cache,
    // event cache). Nothing is built yet; the first get() on this provider builds CacheManager and
    // the dependencies it pulls.
    this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(provideAppContextProvider, profileDataCacheManagerProvider, channelCacheManagerProvider, jobCacheManagerProvider, eventCacheProvider));
    // Receives the same job cache manager provider that CacheManager received on the previous
    // line.
    this.provideApiJobManagetHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideApiJobManagetHandlerFactory.create(builder.networkModule, jobCacheManagerProvider));
    this.provideEventQueueProvider = DoubleCheck.provider(UIModule_ProvideEventQueueFactory.create(builder.uIModule));
    this.provideAuthenticationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticationServiceFactory.create(builder.networkModule));
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create());
    // Derived from the feed repository provider assigned earlier, so the action repository and the
    // feed repository come from the same memoized feed chain.
    this.provideFeedsActionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedsActionRepositoryFactory.create(builder.dataModule, provideFeedRepositoryProvider));
    this.provideContentServiceProvider = DoubleCheck.provider(NetworkModule_ProvideContentServiceFactory.create(builder.networkModule));
    this.contentPickerFactoryProvider = DoubleCheck.provider(ContentPickerFactory_Factory.create());
    this.feedsCacheManagerProvider = DoubleCheck.provider(FeedsCacheManager_Factory.create());
    // Copied from the builder; build() has already replaced a missing assistant module with a
    // default one, so this is never null.
    this.assistantModule = builder.assistantModule;
    this.provideAssistantServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAssistantServiceFactory.create(builder.networkModule));
    // The assistant chain below stays unwrapped until DataModule's provider on the last line; the
    // memoized repository is built once, and the source objects under it are created during that
    // single build.
    this.remoteAssistantDataSourceProvider = RemoteAssistantDataSource_Factory.create(provideAdminServiceProvider, provideAssistantServiceProvider);
    this.assistantDataSourceProvider = AssistantDataSource_Factory.create(provideApplicationDBProvider, remoteAssistantDataSourceProvider);
    this.assistantDataRepositoryProvider = AssistantDataRepository_Factory.create(assistantDataSourceProvider);
    // Last line because it depends on the assistant repository factory from the line above.
    this.provideAssisntantRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAssisntantRepositoryFactory.create(builder.dataModule, assistantDataRepositoryProvider));
  }

  /**
   * Assigns no fields: the activity passed in is left exactly as it was.
   */
  @Override
  public void inject(AuthorizationActivity authorizationActivity) {
  }

  /**
   * Likewise sets nothing on the fragment; the call returns without using the component's
   * providers.
   */
  @Override
  public void inject(LoginRegistrationFragment loginRegistrationFragment) {
  }

  /**
   * Each public overload like this one forwards to a private helper of the same shape and discards
   * the returned instance; the caller keeps its own reference.
   */
  @Override
  public void inject(WeldaTraApplication weldaTraApplication) {
    injectWeldaTraApplication(weldaTraApplication);
  }

  /**
   * Jobs receive services and repositories from memoized providers, so a job injected now and one
   * injected later share the same user action service and feed repository.
   */
  @Override
  public void inject(LikeContentJob likeContentJob) {
    injectLikeContentJob(likeContentJob);
  }

  @Override
  public void inject(FollowChannelJob followChannelJob) {
    injectFollowChannelJob(followChannelJob);
  }

  @Override
  public void inject(SubmitContentJob submitContentJob) {
    injectSubmitContentJob(submitContentJob);
  }

  @Override
  public void inject(DeviceToken deviceToken) {
    injectDeviceToken(deviceToken);
  }

  @Override
  public void inject(SCPreferencesFragment scPreferencesFragment) {
    injectSCPreferencesFragment(scPreferencesFragment);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(GetSessionRunnable getSessionRunnable) {
    injectGetSessionRunnable(getSessionRunnable);
  }

  @Override
  public void inject(DeepLinkingFragment deepLinkingFragment) {
    injectDeepLinkingFragment(deepLinkingFragment);
  }

  @Override
  public void inject(SuperActivity superActivity) {
    injectSuperActivity(superActivity);
  }

  @Override
  public void inject(LogoutJob logoutJob) {
    injectLogoutJob(logoutJob);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * The fragment must be injected before it touches its cache manager, event queue or feed
   * service, because those fields are only set here.
   */
  @Override
  public void inject(FeedFragment feedFragment) {
    injectFeedFragment(feedFragment);
  }

  @Override
  public void inject(SubmitAnswerJob submitAnswerJob) {
    injectSubmitAnswerJob(submitAnswerJob);
  }

  @Override
  public void inject(BaseQuestionCardModel baseQuestionCardModel) {
    injectBaseQuestionCardModel(baseQuestionCardModel);
  }

  @Override
  public void inject(ExploreFragment exploreFragment) {
    injectExploreFragment(exploreFragment);
  }

  @Override
  public void inject(ActivityFeedAdapter activityFeedAdapter) {
    injectActivityFeedAdapter(activityFeedAdapter);
  }

  @Override
  public void inject(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel) {
    injectOnboardingQuestionsCardDataModel(onboardingQuestionsCardDataModel);
  }

  @Override
  public void inject(UpdateProgramMemberShipJob updateProgramMemberShipJob) {
    injectUpdateProgramMemberShipJob(updateProgramMemberShipJob);
  }

  @Override
  public void inject(OnboardingVideoCardDataModel onboardingVideoCardDataModel) {
    injectOnboardingVideoCardDataModel(onboardingVideoCardDataModel);
  }

  @Override
  public void inject(ShareIntentBlankActivity shareIntentBlankActivity) {
    injectShareIntentBlankActivity(shareIntentBlankActivity);
  }

  @Override
  public void inject(ContentViewedJob contentViewedJob) {
    injectContentViewedJob(contentViewedJob);
  }

  @Override
  public void inject(BottomSheetShareDialog bottomSheetShareDialog) {
    injectBottomSheetShareDialog(bottomSheetShareDialog);
  }

  @Override
  public void inject(BottomSheetOverFlowMenu bottomSheetOverFlowMenu) {
    injectBottomSheetOverFlowMenu(bottomSheetOverFlowMenu);
  }

  @Override
  public void inject(BookmarkContentJob bookmarkContentJob) {
    injectBookmarkContentJob(bookmarkContentJob);
  }

  /**
   * Runs the SuperActivity setters first and then the activity's own, as the private helper shows.
   */
  @Override
  public void inject(ChannelFeedActivity channelFeedActivity) {
    injectChannelFeedActivity(channelFeedActivity);
  }

  @Override
  public void inject(SCActionClickHandler scActionClickHandler) {
    injectSCActionClickHandler(scActionClickHandler);
  }

  @Override
  public void inject(LikesListFragment likesListFragment) {
    injectLikesListFragment(likesListFragment);
  }

  @Override
  public void inject(CustomTabBroadcastReceiver customTabBroadcastReceiver) {
    injectCustomTabBroadcastReceiver(customTabBroadcastReceiver);
  }

  @Override
  public void inject(BookmarkListFragment bookmarkListFragment) {
    injectBookmarkListFragment(bookmarkListFragment);
  }

  @Override
  public void inject(BaseArticleCardClickHandler baseArticleCardClickHandler) {
    injectBaseArticleCardClickHandler(baseArticleCardClickHandler);
  }

  @Override
  public void inject(UserProfileAdapter userProfileAdapter) {
    injectUserProfileAdapter(userProfileAdapter);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    injectUserProfileFragment(userProfileFragment);
  }

  @Override
  public void inject(RecentActivityListFragment recentActivityListFragment) {
    injectRecentActivityListFragment(recentActivityListFragment);
  }

  @Override
  public void inject(UserProfileEditFragment userProfileEditFragment) {
    injectUserProfileEditFragment(userProfileEditFragment);
  }

  @Override
  public void inject(CarouselCardListAdapter carouselCardListAdapter) {
    injectCarouselCardListAdapter(carouselCardListAdapter);
  }

  @Override
  public void inject(UploadProfileImageJob uploadProfileImageJob) {
    injectUploadProfileImageJob(uploadProfileImageJob);
  }

  @Override
  public void inject(ProgramListActivity programListActivity) {
    injectProgramListActivity(programListActivity);
  }

  @Override
  public void inject(FeedFetcherHelper feedFetcherHelper) {
    injectFeedFetcherHelper(feedFetcherHelper);
  }

  @Override
  public void inject(LoginBootStrapActivity loginBootStrapActivity) {
    injectLoginBootStrapActivity(loginBootStrapActivity);
  }

  @Override
  public void inject(MultiTenantLoginActivity multiTenantLoginActivity) {
    injectMultiTenantLoginActivity(multiTenantLoginActivity);
  }

  @Override
  public void inject(MultitenantProgamListActivity multitenantProgamListActivity) {
    injectMultitenantProgamListActivity(multitenantProgamListActivity);
  }

  @Override
  public void inject(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment) {
    injectMultitenantLoginRegistrationFragment(multitenantLoginRegistrationFragment);
  }

  @Override
  public void inject(BaseAuthorizationManager baseAuthorizationManager) {
    injectBaseAuthorizationManager(baseAuthorizationManager);
  }

  @Override
  public void inject(AssetsLoadingActivity assetsLoadingActivity) {
    injectAssetsLoadingActivity(assetsLoadingActivity);
  }

  @Override
  public void inject(DeviceSessionGuardActivity deviceSessionGuardActivity) {
    injectDeviceSessionGuardActivity(deviceSessionGuardActivity);
  }

  @Override
  public void inject(BottomNavigationManager bottomNavigationManager) {
    injectBottomNavigationManager(bottomNavigationManager);
  }

  @Override
  public void inject(SnackBarEventsHandler snackBarEventsHandler) {
    injectSnackBarEventsHandler(snackBarEventsHandler);
  }

  @Override
  public void inject(ProfileEventsHandler profileEventsHandler) {
    injectProfileEventsHandler(profileEventsHandler);
  }

  @Override
  public void inject(PostShareJob postShareJob) {
    injectPostShareJob(postShareJob);
  }

  @Override
  public void inject(PasswordLoginIdentityFragment passwordLoginIdentityFragment) {
    injectPasswordLoginIdentityFragment(passwordLoginIdentityFragment);
  }

  @Override
  public void inject(DeviceSessionGuardManager deviceSessionGuardManager) {
    injectDeviceSessionGuardManager(deviceSessionGuardManager);
  }

  @Override
  public void inject(SwitchProgramEventHandler switchProgramEventHandler) {
    injectSwitchProgramEventHandler(switchProgramEventHandler);
  }

  /**
   * The helper sets CacheManager twice, through two injectors; both calls read one memoized
   * provider, so both fields end up holding the same object.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(DeeplinkHandler deeplinkHandler) {
    injectDeeplinkHandler(deeplinkHandler);
  }

  @Override
  public void inject(SubmissionStatsFragment submissionStatsFragment) {
    injectSubmissionStatsFragment(submissionStatsFragment);
  }

  @Override
  public void inject(SubmissionHandler submissionHandler) {
    injectSubmissionHandler(submissionHandler);
  }

  @Override
  public void inject(UploadVideoJob uploadVideoJob) {
    injectUploadVideoJob(uploadVideoJob);
  }

  @Override
  public void inject(ConfirmIdentityActivity confirmIdentityActivity) {
    injectConfirmIdentityActivity(confirmIdentityActivity);
  }

  @Override
  public void inject(SubmitSummaryListFragment submitSummaryListFragment) {
    injectSubmitSummaryListFragment(submitSummaryListFragment);
  }

  @Override
  public void inject(ContentPickerManager contentPickerManager) {
    injectContentPickerManager(contentPickerManager);
  }

  @Override
  public void inject(SubmitContentActivity submitContentActivity) {
    injectSubmitContentActivity(submitContentActivity);
  }

  @Override
  public void inject(FeedsFragment feedsFragment) {
    injectFeedsFragment(feedsFragment);
  }

  @Override
  public void inject(FeedsLoadingManager feedsLoadingManager) {
    injectFeedsLoadingManager(feedsLoadingManager);
  }

  @Override
  public void inject(VisibilityTracker visibilityTracker) {
    injectVisibilityTracker(visibilityTracker);
  }

  @Override
  public void inject(ResetUnviewedCounterJob resetUnviewedCounterJob) {
    injectResetUnviewedCounterJob(resetUnviewedCounterJob);
  }

  @Override
  public void inject(ContentDeepLinkDialogFragment contentDeepLinkDialogFragment) {
    injectContentDeepLinkDialogFragment(contentDeepLinkDialogFragment);
  }

  @Override
  public void inject(ActivityFeedPagingAdapter activityFeedPagingAdapter) {
    injectActivityFeedPagingAdapter(activityFeedPagingAdapter);
  }

  /**
   * Receives the channel cache manager straight from its provider, not through CacheManager.
   */
  @Override
  public void inject(ChannelSelectionDialogFragment channelSelectionDialogFragment) {
    injectChannelSelectionDialogFragment(channelSelectionDialogFragment);
  }

  @Override
  public void inject(SearchViewAllListFragment searchViewAllListFragment) {
    injectSearchViewAllListFragment(searchViewAllListFragment);
  }

  @Override
  public void inject(PushNotificationManager pushNotificationManager) {
    injectPushNotificationManager(pushNotificationManager);
  }

  @Override
  public void inject(AssistantLandingFragment assistantLandingFragment) {
    injectAssistantLandingFragment(assistantLandingFragment);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    injectVideoPlayerActivity(videoPlayerActivity);
  }

  /**
   * A fresh interactor is made for each fragment injected, while the assistant repository is
   * shared across all of them.
   */
  @Override
  public void inject(BaseAssistantFragment baseAssistantFragment) {
    injectBaseAssistantFragment(baseAssistantFragment);
  }

  @Override
  public void inject(AcknowledgeNotificationJob acknowledgeNotificationJob) {
    injectAcknowledgeNotificationJob(acknowledgeNotificationJob);
  }

  /**
   * Uses getProfileDataCacheManager, so the application holds its own ProfileDataCacheManager
   * instance, not one taken from a provider; the database comes from the shared provider.
   */
  private WeldaTraApplication injectWeldaTraApplication(WeldaTraApplication instance) {
    WeldaTraApplication_MembersInjector.injectProfileDataCacheManager(instance, getProfileDataCacheManager());
    WeldaTraApplication_MembersInjector.injectMAppDb(instance, provideApplicationDBProvider.get());
    return instance;
  }

  /**
   * Both values come from memoized providers, so every like job shares one user action service and
   * one feed repository with the other jobs and screens.
   */
  private LikeContentJob injectLikeContentJob(LikeContentJob instance) {
    LikeContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    LikeContentJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * The channel repository here is the same memoized object that the explore and channel feed
   * screens receive.
   */
  private FollowChannelJob injectFollowChannelJob(FollowChannelJob instance) {
    FollowChannelJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    FollowChannelJob_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    return instance;
  }

  /**
   * First get() on cacheManagerProvider builds CacheManager and, through it, the context and the
   * profile, channel, job and event caches if none of them exist yet.
   */
  private SubmitContentJob injectSubmitContentJob(SubmitContentJob instance) {
    SubmitContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    SubmitContentJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Only the admin service is set; it is the same instance given to the login and session classes.
   */
  private DeviceToken injectDeviceToken(DeviceToken instance) {
    DeviceToken_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Order of the three setters does not matter: each reads an independent memoized provider.
   */
  private SCPreferencesFragment injectSCPreferencesFragment(SCPreferencesFragment instance) {
    SCPreferencesFragment_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SCPreferencesFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SCPreferencesFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  private GetSessionRunnable injectGetSessionRunnable(GetSessionRunnable instance) {
    GetSessionRunnable_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Fills the three fields set through FeedFragment's injector, then the one set through its own.
   * The feed activity service is passed twice, and because the provider is memoized both calls
   * pass the same object.
   */
  private DeepLinkingFragment injectDeepLinkingFragment(DeepLinkingFragment instance) {
    FeedFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    FeedFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    DeepLinkingFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Sets the two fields that ChannelFeedActivity and MainActivity also receive through this
   * injector's setters in their own helpers.
   */
  private SuperActivity injectSuperActivity(SuperActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private LogoutJob injectLogoutJob(LogoutJob instance) {
    LogoutJob_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Only the authentication service is set; PasswordLoginIdentityFragment,
   * MultiTenantLoginActivity, BaseAuthorizationManager and SubmitAnswerJob share this same
   * instance.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    return instance;
  }

  /**
   * Same three setters that the DeepLinkingFragment helper runs before its own.
   */
  private FeedFragment injectFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    FeedFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Three independent memoized values; this is the only job here that also gets the authentication
   * service.
   */
  private SubmitAnswerJob injectSubmitAnswerJob(SubmitAnswerJob instance) {
    SubmitAnswerJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    SubmitAnswerJob_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    SubmitAnswerJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * The question card models receive the shared job manager handler and feed repository, so work
   * they queue goes through the one handler every other consumer uses.
   */
  private BaseQuestionCardModel injectBaseQuestionCardModel(BaseQuestionCardModel instance) {
    BaseQuestionCardModel_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BaseQuestionCardModel_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Error handler, channel repository and job handler are all shared singletons for this
   * component.
   */
  private ExploreFragment injectExploreFragment(ExploreFragment instance) {
    ExploreFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ExploreFragment_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    ExploreFragment_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  private ActivityFeedAdapter injectActivityFeedAdapter(ActivityFeedAdapter instance) {
    ActivityFeedAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Same pair of values as BaseQuestionCardModel receives.
   */
  private OnboardingQuestionsCardDataModel injectOnboardingQuestionsCardDataModel(
      OnboardingQuestionsCardDataModel instance) {
    OnboardingQuestionsCardDataModel_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    OnboardingQuestionsCardDataModel_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  private UpdateProgramMemberShipJob injectUpdateProgramMemberShipJob(
      UpdateProgramMemberShipJob instance) {
    UpdateProgramMemberShipJob_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    UpdateProgramMemberShipJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the job handler is set; unlike the questions card, no feed repository.
   */
  private OnboardingVideoCardDataModel injectOnboardingVideoCardDataModel(
      OnboardingVideoCardDataModel instance) {
    OnboardingVideoCardDataModel_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  private ShareIntentBlankActivity injectShareIntentBlankActivity(
      ShareIntentBlankActivity instance) {
    ShareIntentBlankActivity_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  private ContentViewedJob injectContentViewedJob(ContentViewedJob instance) {
    ContentViewedJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * The action repository here is the one DataModule built over the feed repository; the share
   * dialog and SCActionClickHandler share it.
   */
  private BottomSheetShareDialog injectBottomSheetShareDialog(BottomSheetShareDialog instance) {
    BottomSheetShareDialog_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BottomSheetShareDialog_MembersInjector.injectMJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BottomSheetShareDialog_MembersInjector.injectFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Four memoized values; the content service is shared with the list fragments and submission
   * classes.
   */
  private BottomSheetOverFlowMenu injectBottomSheetOverFlowMenu(BottomSheetOverFlowMenu instance) {
    BottomSheetOverFlowMenu_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  private BookmarkContentJob injectBookmarkContentJob(BookmarkContentJob instance) {
    BookmarkContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    BookmarkContentJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Runs the SuperActivity setters first, then this activity's own three. Swapping the order
   * changes nothing, since each setter reads an independent memoized provider.
   */
  private ChannelFeedActivity injectChannelFeedActivity(ChannelFeedActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    ChannelFeedActivity_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    ChannelFeedActivity_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * All four values are shared singletons, so click handling sees the same cache, queue and job
   * handler as the screens.
   */
  private SCActionClickHandler injectSCActionClickHandler(SCActionClickHandler instance) {
    SCActionClickHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    SCActionClickHandler_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    SCActionClickHandler_MembersInjector.injectMFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    SCActionClickHandler_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  private LikesListFragment injectLikesListFragment(LikesListFragment instance) {
    LikesListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  /**
   * The receiver gets the same job handler, cache manager and event queue as the activities,
   * though it is injected separately.
   */
  private CustomTabBroadcastReceiver injectCustomTabBroadcastReceiver(
      CustomTabBroadcastReceiver instance) {
    CustomTabBroadcastReceiver_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  private BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
    BookmarkListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    BookmarkListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Four shared values; the channel repository is the one built through the channel chain in
   * initialize.
   */
  private BaseArticleCardClickHandler injectBaseArticleCardClickHandler(
      BaseArticleCardClickHandler instance) {
    BaseArticleCardClickHandler_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    return instance;
  }

  private UserProfileAdapter injectUserProfileAdapter(UserProfileAdapter instance) {
    UserProfileAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileAdapter_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * Five setters, the most of any fragment here; the profile repository is the same object the
   * profile cache managers were built with.
   */
  private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMProfileRepository(instance, provideProfileRepositoryProvider.get());
    UserProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  private RecentActivityListFragment injectRecentActivityListFragment(
      RecentActivityListFragment instance) {
    RecentActivityListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    RecentActivityListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The edit screen shares the job handler, cache and user action service with the display
   * fragment and jobs.
   */
  private UserProfileEditFragment injectUserProfileEditFragment(UserProfileEditFragment instance) {
    UserProfileEditFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  private CarouselCardListAdapter injectCarouselCardListAdapter(CarouselCardListAdapter instance) {
    CarouselCardListAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private UploadProfileImageJob injectUploadProfileImageJob(UploadProfileImageJob instance) {
    UploadProfileImageJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  private ProgramListActivity injectProgramListActivity(ProgramListActivity instance) {
    ProgramListActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Admin service and CacheManager, both memoized.
   */
  private FeedFetcherHelper injectFeedFetcherHelper(FeedFetcherHelper instance) {
    FeedFetcherHelper_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    FeedFetcherHelper_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private LoginBootStrapActivity injectLoginBootStrapActivity(LoginBootStrapActivity instance) {
    LoginBootStrapActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  private MultiTenantLoginActivity injectMultiTenantLoginActivity(
      MultiTenantLoginActivity instance) {
    MultiTenantLoginActivity_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    MultiTenantLoginActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  private MultitenantProgamListActivity injectMultitenantProgamListActivity(
      MultitenantProgamListActivity instance) {
    MultitenantProgamListActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  private MultitenantLoginRegistrationFragment injectMultitenantLoginRegistrationFragment(
      MultitenantLoginRegistrationFragment instance) {
    MultitenantLoginRegistrationFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * Sets four services and the cache; each is the same instance other classes in this component
   * receive.
   */
  private BaseAuthorizationManager injectBaseAuthorizationManager(
      BaseAuthorizationManager instance) {
    BaseAuthorizationManager_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private AssetsLoadingActivity injectAssetsLoadingActivity(AssetsLoadingActivity instance) {
    AssetsLoadingActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Job handler and cache come from shared providers, so the session guard sees the same cache as
   * the rest of the app.
   */
  private DeviceSessionGuardActivity injectDeviceSessionGuardActivity(
      DeviceSessionGuardActivity instance) {
    DeviceSessionGuardActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    DeviceSessionGuardActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private BottomNavigationManager injectBottomNavigationManager(BottomNavigationManager instance) {
    BottomNavigationManager_MembersInjector.injectAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Both event handlers below receive only the shared job handler.
   */
  private SnackBarEventsHandler injectSnackBarEventsHandler(SnackBarEventsHandler instance) {
    SnackBarEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  private ProfileEventsHandler injectProfileEventsHandler(ProfileEventsHandler instance) {
    ProfileEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * The user action service setter here is named without the m prefix, unlike the other jobs; it
   * still receives the shared instance.
   */
  private PostShareJob injectPostShareJob(PostShareJob instance) {
    PostShareJob_MembersInjector.injectUserActionService(instance, provideUserActionServiceProvider.get());
    PostShareJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private PasswordLoginIdentityFragment injectPasswordLoginIdentityFragment(
      PasswordLoginIdentityFragment instance) {
    PasswordLoginIdentityFragment_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    return instance;
  }

  /**
   * Only the admin service is set, the same one the guard activity's siblings use.
   */
  private DeviceSessionGuardManager injectDeviceSessionGuardManager(
      DeviceSessionGuardManager instance) {
    DeviceSessionGuardManager_MembersInjector.injectAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  private SwitchProgramEventHandler injectSwitchProgramEventHandler(
      SwitchProgramEventHandler instance) {
    SwitchProgramEventHandler_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SwitchProgramEventHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Runs the SuperActivity setters, then MainActivity's own; CacheManager is passed in both, and
   * the memoized provider makes both fields refer to one object.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  private DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
    DeeplinkHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Five shared values, including the job repository, which is otherwise given only to
   * UploadVideoJob.
   */
  private SubmissionStatsFragment injectSubmissionStatsFragment(
      SubmissionStatsFragment instance) {
    SubmissionStatsFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMJobRepository(instance, provideJobRepositoryProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Five shared values; the submission handler and UploadVideoJob both reach the same content
   * service and cache.
   */
  private SubmissionHandler injectSubmissionHandler(SubmissionHandler instance) {
    SubmissionHandler_MembersInjector.injectUserActionService(instance, provideUserActionServiceProvider.get());
    SubmissionHandler_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SubmissionHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SubmissionHandler_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The job repository here is the one JobCacheManager was built over, since both come from one
   * memoized provider.
   */
  private UploadVideoJob injectUploadVideoJob(UploadVideoJob instance) {
    UploadVideoJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectMJobRepository(instance, provideJobRepositoryProvider.get());
    return instance;
  }

  private ConfirmIdentityActivity injectConfirmIdentityActivity(ConfirmIdentityActivity instance) {
    ConfirmIdentityActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  private SubmitSummaryListFragment injectSubmitSummaryListFragment(
      SubmitSummaryListFragment instance) {
    SubmitSummaryListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives the single memoized ContentPickerFactory.
   */
  private ContentPickerManager injectContentPickerManager(ContentPickerManager instance) {
    ContentPickerManager_MembersInjector.injectMContentPickerFactory(instance, contentPickerFactoryProvider.get());
    return instance;
  }

  private SubmitContentActivity injectSubmitContentActivity(SubmitContentActivity instance) {
    SubmitContentActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The feeds cache manager set here is the same object VideoPlayerActivity receives.
   */
  private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
    FeedsFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    FeedsFragment_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    FeedsFragment_MembersInjector.injectMFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * Only the feed repository is set; it is the same one the feeds fragment and jobs use.
   */
  private FeedsLoadingManager injectFeedsLoadingManager(FeedsLoadingManager instance) {
    FeedsLoadingManager_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  private VisibilityTracker injectVisibilityTracker(VisibilityTracker instance) {
    VisibilityTracker_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private ResetUnviewedCounterJob injectResetUnviewedCounterJob(ResetUnviewedCounterJob instance) {
    ResetUnviewedCounterJob_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  private ContentDeepLinkDialogFragment injectContentDeepLinkDialogFragment(
      ContentDeepLinkDialogFragment instance) {
    ContentDeepLinkDialogFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  private ActivityFeedPagingAdapter injectActivityFeedPagingAdapter(
      ActivityFeedPagingAdapter instance) {
    ActivityFeedPagingAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private ChannelSelectionDialogFragment injectChannelSelectionDialogFragment(
      ChannelSelectionDialogFragment instance) {
    // Takes ChannelCacheManager directly from the same memoized provider handed to CacheManager's
    // factory in initialize.
    ChannelSelectionDialogFragment_MembersInjector.injectMChannelManager(instance, channelCacheManagerProvider.get());
    return instance;
  }

  private SearchViewAllListFragment injectSearchViewAllListFragment(
      SearchViewAllListFragment instance) {
    SearchViewAllListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SearchViewAllListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private PushNotificationManager injectPushNotificationManager(PushNotificationManager instance) {
    PushNotificationManager_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Gets the assistant service and repository directly, with no interactor, unlike
   * BaseAssistantFragment.
   */
  private AssistantLandingFragment injectAssistantLandingFragment(
      AssistantLandingFragment instance) {
    AssistantLandingFragment_MembersInjector.injectMAssistantService(instance, provideAssistantServiceProvider.get());
    AssistantLandingFragment_MembersInjector.injectMAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    AssistantLandingFragment_MembersInjector.injectMJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    AssistantLandingFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    // Shares the feeds cache manager with FeedsFragment through one memoized provider.
    VideoPlayerActivity_MembersInjector.injectMFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * getAssistantMessagesInteractor builds a new interactor per call, so each injected fragment
   * owns its interactor while the repository is shared; injecting two fragments yields two
   * interactors and one repository.
   */
  private BaseAssistantFragment injectBaseAssistantFragment(BaseAssistantFragment instance) {
    BaseAssistantFragment_MembersInjector.injectInteractor(instance, getAssistantMessagesInteractor());
    BaseAssistantFragment_MembersInjector.injectMAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  private AcknowledgeNotificationJob injectAcknowledgeNotificationJob(
      AcknowledgeNotificationJob instance) {
    AcknowledgeNotificationJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Collects modules before the component exists; setters may be called in any order, and a later
   * call to the same setter replaces the earlier module.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private UIModule uIModule;

    private DataModule dataModule;

    private AssistantModule assistantModule;

    private Builder() {
    }

    /**
     * Checks UIModule, then DataModule, then NetworkModule; the first missing one determines the
     * exception message, so a builder missing both the UI and data modules reports only UIModule.
     */
    public SCComponentsMap build() {
      if (uIModule == null) {
        throw new IllegalStateException(UIModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // The assistant module is optional: a default instance is made when none was set, and it is
      // stored on the builder, so a second build() reuses it.
      if (assistantModule == null) {
        this.assistantModule = new AssistantModule();
      }
      // The component reads this builder's modules during construction; calling build() again
      // gives a new component with its own singletons but the same module objects.
      return new DaggerSCComponentsMap(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      // A null argument is still rejected here, even though the module is otherwise ignored.
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder assistantModule(AssistantModule assistantModule) {
      // Null is rejected at once instead of surfacing later inside build() or a provider.
      this.assistantModule = Preconditions.checkNotNull(assistantModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Required: build() fails with IllegalStateException if this is never called.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Required as well; every network service provider in initialize reads this module.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder uIModule(UIModule uIModule) {
      // Required; the context and event queue providers come from this module.
      this.uIModule = Preconditions.checkNotNull(uIModule);
      return this;
    }
  }
}
