/*
 * Maps Android layout resource ids and view tags to the data-binding classes that bind each
 * layout, and turns binding-property ids back into their names. For a single root view,
 * getDataBinder turns the layout id into a dense internal id from 1 to 115 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It checks that the view carries a tag and then passes control to one
 * of three switch methods, chosen by blocks of 50. The chosen method compares the tag with the
 * exact string expected for that layout before it constructs the binding. getLayoutId runs the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. The three layout tables and the switch cases must name
 * the same layouts with the same tag strings, or lookups return 0 or null or throw.
 */
package com.weldatra.advodroid;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.databinding.ArticleAttributionSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleCardPortraitViewModelV2Impl;
import com.weldatra.advodroid.databinding.ArticleCardSquareViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleMessageCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.AssetLoadingBindingImpl;
import com.weldatra.advodroid.databinding.AssistantBotCategoriesViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotErrorMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemChannelViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemFeedViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemProfileViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewAllViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotProgressViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantContentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDateViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDiscoverItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantHelperContainerViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantHelperQuickAccessViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemFulllistNotificationViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemShortlistMoreNotificationViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemShortlistNotificationViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingContentViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyStateViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingFragmentViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLastSearchesViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantUserMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModelImpl;
import com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.BaseViewModelImpl;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselCardViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselFooterViewBindingImpl;
import com.weldatra.advodroid.databinding.CarouselHeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.ChannelActivityViewModelImpl;
import com.weldatra.advodroid.databinding.ChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.ChannelsFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.CommonEmptyViewBindingImpl;
import com.weldatra.advodroid.databinding.CommonErrorViewBindingImpl;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModelImpl;
import com.weldatra.advodroid.databinding.ContentListActivityViewBindingImpl;
import com.weldatra.advodroid.databinding.ContentListViewBindingImpl;
import com.weldatra.advodroid.databinding.CtaFollowChannelViewModelImpl;
import com.weldatra.advodroid.databinding.ExploreFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FeedFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FeedWebViewViewModelImpl;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FilteredFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FingerPrintViewModelImpl;
import com.weldatra.advodroid.databinding.HeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.LastSearchItemViewModelImpl;
import com.weldatra.advodroid.databinding.LikeListRowBindingImpl;
import com.weldatra.advodroid.databinding.LoadingSpinnerCardBindingImpl;
import com.weldatra.advodroid.databinding.LoginBootStrapViewModelImpl;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModelImpl;
import com.weldatra.advodroid.databinding.LoginNotificationBindingImpl;
import com.weldatra.advodroid.databinding.LoginRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.LoginSSOBindingImpl;
import com.weldatra.advodroid.databinding.LoginViewModelImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.NavigationDrawerViewModelImpl;
import com.weldatra.advodroid.databinding.OnboardingQuestionCardVieModelImpl;
import com.weldatra.advodroid.databinding.OnboardingVideoCardVieModelImpl;
import com.weldatra.advodroid.databinding.OverFlowMenuViewModelImpl;
import com.weldatra.advodroid.databinding.PasswordLoginViewModelImpl;
import com.weldatra.advodroid.databinding.PermissionDialogViewModelImpl;
import com.weldatra.advodroid.databinding.PillViewBindingImpl;
import com.weldatra.advodroid.databinding.PlayerActivityViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProgramListBindingImpl;
import com.weldatra.advodroid.databinding.ProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.PromotedChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDatePickerViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsTextInputVieModelImpl;
import com.weldatra.advodroid.databinding.RecentActivityBottomSheetViewModelImpl;
import com.weldatra.advodroid.databinding.ScActionLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ScImageViewModelImpl;
import com.weldatra.advodroid.databinding.SessionGuardViewModelImpl;
import com.weldatra.advodroid.databinding.ShareListBindingImpl;
import com.weldatra.advodroid.databinding.ShareListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.StatsListAdditionalRowBindingImpl;
import com.weldatra.advodroid.databinding.StatsListMainRowBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionContainerViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionLoadingBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivityImpl;
import com.weldatra.advodroid.databinding.SubmissionStatsShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModelImpl;
import com.weldatra.advodroid.databinding.ToolbarBindingImpl;
import com.weldatra.advodroid.databinding.UploadContentShortListBindingImpl;
import com.weldatra.advodroid.databinding.UploadContentShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.UploadingShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.UrlEntryDataBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileCardViewModelImpl;
import com.weldatra.advodroid.databinding.UserProfileLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileViewModelImpl;
import com.weldatra.advodroid.databinding.VerifyFingerprintViewModelImpl;
import com.weldatra.advodroid.databinding.VideoCardViewModelImpl;
import com.weldatra.advodroid.databinding.VideoTrimViewModelImpl;
import com.weldatra.advodroid.databinding.ViewAssistantAvatarBindingImpl;
import com.weldatra.advodroid.databinding.YouTubeViewModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every lookup reads only static tables. INTERNAL_LAYOUT_ID_LOOKUP is
 * filled when this class initializes. The two nested holder classes fill their maps only when
 * getLayoutId or convertBrIdToString first touches them, because a nested class initializes on
 * first use. Adding a layout means touching three places in step: the internal-id table, a case in
 * the block method that covers the new id, and the tag-to-layout map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates sparse R.layout ids into consecutive internal ids 1 to 115 so the dispatch in
   * getDataBinder can use plain arithmetic. The capacity of 115 equals the number of entries put
   * below, so filling the array never grows it. A layout id that is absent reads back as 0, and 0
   * is the "not bound here" signal that getDataBinder tests with internalId > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);
  
  static {
    // Internal ids follow the alphabetical order of the layout names and run without gaps. Whoever
    // inserts a layout in the middle must renumber every later entry and its matching switch case,
    // or a layout will build another layout's binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_loading, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_feeds, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_identity, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_list, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_webview, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_bottom_nav, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_content, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_attribution_section, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_bubble_text_section, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card_portrait_v2, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card_square, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_message_card, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_text_section, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_content_activity, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_discover_item_view, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_fragment, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_helper_view_container, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_content_state, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_empty_state, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_fragment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_last_searches, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_quick_access_view, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_feeds_list_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_container, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_card, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_following_footer_card, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_header_card, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_explore_card, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channels_feeds_fragment, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_multi_state_empty_view, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_multi_state_error_view, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_list_fragment, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cta_channel_follow, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_share_drawer, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_fragment, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeds_fragment, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filtered_feeds_fragment, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_url_entry, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_profile, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submission_container, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trim_video, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_card, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_categories, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_items, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_message, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_progress, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_channel, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_feed, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_profile, 51);
    // Id 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. Ids
    // from 51 on go to the next block method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_view_all, 52);
    // Id 51 is the first id served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_date, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_error_message, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_landing_empty_options, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_last_search, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_more_notification_shortlist, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_notification_fulllist, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_notification_shortlist, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_user_message, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_list_row, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_spinner_card, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bootstrap, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_input_collector_fragment, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multi_state_view, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multitenant_input_collector_view, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multitenant_view, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_notification_fragment, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pill_layout, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sso_fragment, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multitenant_program_list_activity, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multitenant_program_list_row, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_content_view, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_question_card, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_video_card, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overflow_menu_fragment, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_activity, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_row, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promoted_channel_list_card, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_date_picker, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_drop_down_card, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_dropdown, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_text, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_text_input_card, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_action_layout, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_image_view, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_activity, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_fragment, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_password_fragment, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_row, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_list_card, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_list_row, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortlist_loading_state, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_list_additional_row, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_list_main_row, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_no_recent_activity_view, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_recent_activity_bottom_sheet, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_resent_activity_shortlist_card, 100);
    // Id 100 closes the second block. Id 101 gives (101 - 1) / 50 = 2 and so moves on to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_stats_loading_state, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_content_shortlist_card, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploading_short_list_card, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploading_short_list_row, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_card, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_carousel_card, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_loading_state, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_shortlist_card, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_fingerprint, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_card, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_assistant_avatar, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_submission, 114);
    // Id 115 is the highest id. The third block method therefore holds only ids 101 to 115,
    // although its range could reach 150 before getDataBinder would need another dispatch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_full_screen_activity, 115);
  }
  
  /**
   * Builds the binding for internal ids 1 to 50. It returns null only when the id has no case
   * here, which does not happen through getDataBinder, since that method sends only ids 1 to 50 to
   * this block. The component and view are passed to the chosen binding constructor unchanged. The
   * tag has already been checked for null by the caller.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case follows one pattern. It compares the tag with the single string for that layout,
    // returns a new binding on a match, and throws IllegalArgumentException otherwise. A known
    // layout with a wrong tag never falls through to the null result.
    switch(internalId) {
      case  1: {
        // The comparison calls equals on the string literal, so a tag of any type is accepted as
        // an argument. A tag that is not a String simply fails the test and reaches the throw
        // below.
        if ("layout/activity_assets_loading_0".equals(tag)) {
          return new AssetLoadingBindingImpl(component, view);
        }
        // The message names the layout and appends whatever tag the view carried, with its string
        // form taken through string concatenation. That makes a mismatch between the inflated
        // layout and the requested layout id visible in the stack trace.
        throw new IllegalArgumentException("The tag for activity_assets_loading is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_channel_feeds_0".equals(tag)) {
          // The binding class name need not echo the layout name. Here activity_channel_feeds
          // builds ChannelActivityViewModelImpl. Keep each pairing exactly as listed when editing
          // cases.
          return new ChannelActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_feeds is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_confirm_identity_0".equals(tag)) {
          return new ConfirmIdentityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_identity is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_content_list_0".equals(tag)) {
          return new ContentListActivityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_feed_webview_0".equals(tag)) {
          return new FeedWebViewViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_main_bottom_nav_0".equals(tag)) {
          return new BottomNavigationActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_bottom_nav is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_submit_content_0".equals(tag)) {
          // activity_submit_content is bound by SubmitContentNewViewModelImpl. The layout name,
          // not the class name, decides the case.
          return new SubmitContentNewViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_content is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/article_attribution_section_0".equals(tag)) {
          return new ArticleAttributionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_attribution_section is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/article_bubble_text_section_0".equals(tag)) {
          return new ArticleBubbleTextSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_bubble_text_section is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/article_card_0".equals(tag)) {
          return new ArticleCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/article_card_portrait_v2_0".equals(tag)) {
          return new ArticleCardPortraitViewModelV2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card_portrait_v2 is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/article_card_square_0".equals(tag)) {
          return new ArticleCardSquareViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card_square is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/article_message_card_0".equals(tag)) {
          return new ArticleMessageCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_message_card is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/article_text_section_0".equals(tag)) {
          return new ArticleTextSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_text_section is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/assistant_content_activity_0".equals(tag)) {
          return new AssistantContentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_content_activity is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/assistant_discover_item_view_0".equals(tag)) {
          return new AssistantDiscoverItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_discover_item_view is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/assistant_fragment_0".equals(tag)) {
          return new AssistantFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_fragment is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/assistant_helper_view_container_0".equals(tag)) {
          return new AssistantHelperContainerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_helper_view_container is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/assistant_landing_content_state_0".equals(tag)) {
          return new AssistantLandingContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_content_state is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/assistant_landing_empty_state_0".equals(tag)) {
          return new AssistantLandingEmptyStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_empty_state is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/assistant_landing_fragment_0".equals(tag)) {
          return new AssistantLandingFragmentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_fragment is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/assistant_last_searches_0".equals(tag)) {
          return new AssistantLastSearchesViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_last_searches is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/assistant_quick_access_view_0".equals(tag)) {
          return new AssistantHelperQuickAccessViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_quick_access_view is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/base_feeds_list_layout_0".equals(tag)) {
          return new BaseFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_feeds_list_layout is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/base_fragment_container_0".equals(tag)) {
          // base_fragment_container maps to BaseViewModelImpl. Another layout reusing that class
          // would need its own case and its own tag string.
          return new BaseViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/carousel_card_0".equals(tag)) {
          return new CarouselCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_card is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/carousel_following_footer_card_0".equals(tag)) {
          return new CarouselFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_following_footer_card is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/carousel_header_card_0".equals(tag)) {
          return new CarouselHeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_header_card is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/channel_explore_card_0".equals(tag)) {
          // channel_explore_card is bound by ChannelCardViewModelImpl.
          return new ChannelCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_explore_card is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/channels_feeds_fragment_0".equals(tag)) {
          return new ChannelsFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channels_feeds_fragment is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/common_multi_state_empty_view_0".equals(tag)) {
          return new CommonEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_multi_state_empty_view is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/common_multi_state_error_view_0".equals(tag)) {
          return new CommonErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_multi_state_error_view is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/content_list_fragment_0".equals(tag)) {
          return new ContentListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/cta_channel_follow_0".equals(tag)) {
          return new CtaFollowChannelViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cta_channel_follow is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/custom_share_drawer_0".equals(tag)) {
          // custom_share_drawer is bound by ShareListBindingImpl, while share_row, id 92, uses
          // ShareListRowBindingImpl.
          return new ShareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_share_drawer is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/explore_fragment_0".equals(tag)) {
          return new ExploreFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_fragment is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/feed_fragment_0".equals(tag)) {
          return new FeedFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_fragment is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/feeds_fragment_0".equals(tag)) {
          return new FeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feeds_fragment is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/filtered_feeds_fragment_0".equals(tag)) {
          return new FilteredFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filtered_feeds_fragment is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_dialog_url_entry_0".equals(tag)) {
          // The URL-entry dialog layout fragment_dialog_url_entry builds UrlEntryDataBindingImpl.
          return new UrlEntryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_url_entry is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_edit_user_profile_0".equals(tag)) {
          return new ProfileEditFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_submission_container_0".equals(tag)) {
          return new SubmissionContainerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submission_container is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_trim_video_0".equals(tag)) {
          // fragment_trim_video builds VideoTrimViewModelImpl.
          return new VideoTrimViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trim_video is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/header_card_0".equals(tag)) {
          return new HeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_card is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_assistant_bot_categories_0".equals(tag)) {
          return new AssistantBotCategoriesViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_categories is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_assistant_bot_items_0".equals(tag)) {
          return new AssistantBotItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_items is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_assistant_bot_message_0".equals(tag)) {
          return new AssistantBotMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_message is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_assistant_bot_progress_0".equals(tag)) {
          return new AssistantBotProgressViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_progress is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_assistant_carousel_channel_0".equals(tag)) {
          return new AssistantBotItemChannelViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_channel is invalid. Received: " + tag);
      }
      case  50: {
        // Case 50 is the last one in this block. Any id above 50 reaching this method would skip
        // every case and return null.
        if ("layout/item_assistant_carousel_feed_0".equals(tag)) {
          return new AssistantBotItemFeedViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_feed is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this block. Every id that getDataBinder
    // routes here, 1 to 50, has a case, so in practice each call either returns a binding or
    // throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, following the same
   * compare-then-construct-or-throw pattern as the first block. getDataBinder picks this method
   * when (internalId - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The first case of the second block. Id 51 here pairs with id 51 in
      // INTERNAL_LAYOUT_ID_LOOKUP, so the two lists must stay aligned.
      case  51: {
        if ("layout/item_assistant_carousel_profile_0".equals(tag)) {
          return new AssistantBotItemProfileViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_profile is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_assistant_carousel_view_all_0".equals(tag)) {
          return new AssistantBotItemViewAllViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_view_all is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_assistant_date_0".equals(tag)) {
          return new AssistantDateViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_date is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_assistant_error_message_0".equals(tag)) {
          return new AssistantBotErrorMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_error_message is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_assistant_landing_empty_options_0".equals(tag)) {
          // item_assistant_landing_empty_options builds AssistantlandingEmptyViewModelImpl, with
          // its lowercase "l" as spelled in the import.
          return new AssistantlandingEmptyViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_landing_empty_options is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_assistant_last_search_0".equals(tag)) {
          return new LastSearchItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_last_search is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_assistant_more_notification_shortlist_0".equals(tag)) {
          return new AssistantItemShortlistMoreNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_more_notification_shortlist is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_assistant_notification_fulllist_0".equals(tag)) {
          return new AssistantItemFulllistNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_notification_fulllist is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_assistant_notification_shortlist_0".equals(tag)) {
          return new AssistantItemShortlistNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_notification_shortlist is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_assistant_user_message_0".equals(tag)) {
          return new AssistantUserMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_user_message is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/like_list_row_0".equals(tag)) {
          return new LikeListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_list_row is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/loading_spinner_card_0".equals(tag)) {
          return new LoadingSpinnerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_spinner_card is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/login_bootstrap_0".equals(tag)) {
          return new LoginBootStrapViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bootstrap is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/login_input_collector_fragment_0".equals(tag)) {
          // login_input_collector_fragment builds LoginRegistrationBindingImpl.
          // login_multitenant_input_collector_view, id 66, has its own class.
          return new LoginRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_input_collector_fragment is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/login_multi_state_view_0".equals(tag)) {
          // login_multi_state_view is bound by LoginViewModelImpl.
          return new LoginViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multi_state_view is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/login_multitenant_input_collector_view_0".equals(tag)) {
          return new MultitenantRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multitenant_input_collector_view is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/login_multitenant_view_0".equals(tag)) {
          return new LoginMultitenantViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multitenant_view is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/login_notification_fragment_0".equals(tag)) {
          return new LoginNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_notification_fragment is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/login_pill_layout_0".equals(tag)) {
          // login_pill_layout builds PillViewBindingImpl.
          return new PillViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_pill_layout is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/login_sso_fragment_0".equals(tag)) {
          return new LoginSSOBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_sso_fragment is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/multitenant_program_list_activity_0".equals(tag)) {
          return new MultitenantProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multitenant_program_list_activity is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/multitenant_program_list_row_0".equals(tag)) {
          return new MultitenantProgramListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multitenant_program_list_row is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/navigation_drawer_content_view_0".equals(tag)) {
          return new NavigationDrawerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_drawer_content_view is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/onboarding_question_card_0".equals(tag)) {
          return new OnboardingQuestionCardVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_question_card is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/onboarding_video_card_0".equals(tag)) {
          return new OnboardingVideoCardVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_video_card is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/overflow_menu_fragment_0".equals(tag)) {
          return new OverFlowMenuViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overflow_menu_fragment is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/permission_dialog_0".equals(tag)) {
          return new PermissionDialogViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/player_activity_0".equals(tag)) {
          return new PlayerActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/program_list_activity_0".equals(tag)) {
          return new ProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_list_activity is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/program_list_row_0".equals(tag)) {
          return new ProgramListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_list_row is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/promoted_channel_list_card_0".equals(tag)) {
          return new PromotedChannelCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promoted_channel_list_card is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/question_date_picker_0".equals(tag)) {
          return new QuestionsCardDatePickerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_date_picker is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/question_drop_down_card_0".equals(tag)) {
          // Two layouts have near-identical names. question_drop_down_card here builds
          // QuestionsDropDownVieModelImpl, while question_dropdown in the next case builds
          // QuestionsCardDropDownVieModelImpl. The layout names and tag strings decide which is
          // which.
          return new QuestionsDropDownVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_drop_down_card is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/question_dropdown_0".equals(tag)) {
          // question_dropdown, id 84, pairs with QuestionsCardDropDownVieModelImpl. This is the
          // cross-pairing noted on the previous case.
          return new QuestionsCardDropDownVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_dropdown is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/question_text_0".equals(tag)) {
          // question_text builds QuestionsCardViewModelImpl, and question_text_input_card, id 86,
          // builds QuestionsTextInputVieModelImpl.
          return new QuestionsCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_text is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/question_text_input_card_0".equals(tag)) {
          return new QuestionsTextInputVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_text_input_card is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/sc_action_layout_0".equals(tag)) {
          return new ScActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_action_layout is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/sc_image_view_0".equals(tag)) {
          return new ScImageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_image_view is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/session_guard_activity_0".equals(tag)) {
          return new SessionGuardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_activity is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/session_guard_fragment_0".equals(tag)) {
          // session_guard_fragment is bound by FingerPrintViewModelImpl. The password variant, id
          // 91, uses PasswordLoginViewModelImpl, and verify_fingerprint, id 111, has a separate
          // class.
          return new FingerPrintViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_fragment is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/session_guard_password_fragment_0".equals(tag)) {
          return new PasswordLoginViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_password_fragment is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/share_row_0".equals(tag)) {
          return new ShareListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_row is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/short_list_card_0".equals(tag)) {
          return new ShortlistCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_list_card is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/short_list_row_0".equals(tag)) {
          return new ShortListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_list_row is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/shortlist_loading_state_0".equals(tag)) {
          return new ShortlistLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortlist_loading_state is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/stats_list_additional_row_0".equals(tag)) {
          return new StatsListAdditionalRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_list_additional_row is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/stats_list_main_row_0".equals(tag)) {
          return new StatsListMainRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_list_main_row is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/submission_no_recent_activity_view_0".equals(tag)) {
          // submission_no_recent_activity_view builds SubmissionNoRecentActivityImpl.
          return new SubmissionNoRecentActivityImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_no_recent_activity_view is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/submission_recent_activity_bottom_sheet_0".equals(tag)) {
          return new RecentActivityBottomSheetViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_recent_activity_bottom_sheet is invalid. Received: " + tag);
      }
      case  100: {
        // The tag string must match the layout name character for character, spelling included.
        // The same string appears as a key in InnerLayoutIdLookup, so getLayoutId and this case
        // agree.
        if ("layout/submission_resent_activity_shortlist_card_0".equals(tag)) {
          return new SubmissionStatsShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_resent_activity_shortlist_card is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100. getDataBinder never sends such ids to this block.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 115, the final partial block. getDataBinder selects
   * it when (internalId - 1) / 50 equals 2.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // submission_stats_loading_state is bound by SubmissionLoadingBindingImpl.
      case  101: {
        if ("layout/submission_stats_loading_state_0".equals(tag)) {
          return new SubmissionLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_stats_loading_state is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/upload_content_shortlist_card_0".equals(tag)) {
          return new UploadContentShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_content_shortlist_card is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/uploading_short_list_card_0".equals(tag)) {
          // uploading_short_list_card builds UploadContentShortListBindingImpl, while
          // upload_content_shortlist_card, id 103, builds UploadContentShortlistCardViewModelImpl.
          return new UploadContentShortListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploading_short_list_card is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/uploading_short_list_row_0".equals(tag)) {
          return new UploadingShortListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploading_short_list_row is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/user_profile_0".equals(tag)) {
          return new UserProfileViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/user_profile_card_0".equals(tag)) {
          return new UserProfileCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_card is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/user_profile_carousel_card_0".equals(tag)) {
          // user_profile_carousel_card maps to ProfileCardViewModelImpl. user_profile_card, id
          // 107, maps to UserProfileCardViewModelImpl.
          return new ProfileCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_carousel_card is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/user_profile_loading_state_0".equals(tag)) {
          return new UserProfileLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_loading_state is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/user_profile_shortlist_card_0".equals(tag)) {
          return new ProfileShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_shortlist_card is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/verify_fingerprint_0".equals(tag)) {
          return new VerifyFingerprintViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_fingerprint is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/video_card_0".equals(tag)) {
          return new VideoCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_card is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/view_assistant_avatar_0".equals(tag)) {
          return new ViewAssistantAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_assistant_avatar is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/view_submission_0".equals(tag)) {
          // view_submission is bound by SubmissionMediaViewModelImpl.
          return new SubmissionMediaViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_submission is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/youtube_full_screen_activity_0".equals(tag)) {
          // Id 115, the highest internal id. A new layout sorted after this one gets id 116 and a
          // new case in this method.
          return new YouTubeViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtube_full_screen_activity is invalid. Received: " + tag);
      }
    }
    // Ids from 116 to 150 would map to this block and land here with a null result, since no case
    // covers them.
    return null;
  }

  /**
   * Returns the binding for a layout inflated as a single root view. It returns null when the
   * layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag does not match the layout. For example,
   * R.layout.toolbar gives internal id 102; (102 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2; case 102 accepts "layout/toolbar_0" and returns a
   * ToolbarBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Since internal ids start at 1, 0
    // unambiguously means this mapper has no binding for the layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag on the root view names the layout that was actually inflated. The block methods
      // compare it with the tag expected for the requested layout id.
      Object tag = view.getTag();
      // The null check runs before dispatch, so the block methods never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50, one lookup method per block
      switch((internalId - 1) / 50) {
        case  0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a known id whose block number has no case; the latter
    // means an id above 150. Returning null lets other mappers be tried, as with the base-adapters
    // mapper listed by collectDependencies.
    return null;
  }

  /**
   * The variant for layouts whose binding spans several root views. It returns null in every path.
   * A known layout id only adds the requirement that the first view carry a tag, and otherwise
   * throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-absent rule as the single-view method. Unknown layouts skip the tag
    // check entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined. The other elements of the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every branch ends here, so callers always receive null from this overload, whichever layout
    // they pass.
    return null;
  }

  /**
   * Turns a view tag such as "layout/toolbar_0" into its R.layout id. It returns 0 for a null tag
   * or an unknown tag, so callers can tell "no layout" apart from a real id the same way
   * SparseIntArray misses are read elsewhere.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps the null tag away from the map lookup and gives the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here causes InnerLayoutIdLookup to initialize and fill its map. Later calls
    // only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer only when the key was found. A miss yields 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding-property id, or null when the id has no entry. Gaps in
   * InnerBrLookup, such as 19, 25 or 27 to 29, all yield null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so the result passes straight through
    // without a default. The first call triggers InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mapper this one depends on: a single instance of the base-adapters mapper from
   * the data-binding library. The list is built fresh on each call, so a caller may modify it
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added next. A second dependency would still work,
    // with the list growing as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table used by convertBrIdToString. Its static block runs only
   * on first access, so the strings are created only when a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 124 equals the number of entries put below, so filling the array does not
     * grow it. The ids themselves are sparse and reach 148.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(124);

    static {
      // Id 0 maps to "_all", kept with the other names so convertBrIdToString can return a name
      // for it as well.
      sKeys.put(0, "_all");
      sKeys.put(1, "resourceId");
      sKeys.put(2, "dividerInVisibile");
      sKeys.put(3, "loadingNewFeeds");
      sKeys.put(4, "primaryText");
      sKeys.put(5, "isDeeplink");
      sKeys.put(6, "coverBitmap");
      sKeys.put(7, "reactionCounts");
      sKeys.put(8, "bottomSheetAdapter");
      sKeys.put(9, "resentActivityAdapter");
      sKeys.put(10, "buttonEnable");
      sKeys.put(11, "guestLoginText");
      sKeys.put(12, "userAvatarUri");
      sKeys.put(13, "requiredQuestion");
      sKeys.put(14, "button2Text");
      sKeys.put(15, "programName");
      sKeys.put(16, "titleText");
      sKeys.put(17, "options");
      sKeys.put(18, "showEmptyState");
      // Id 19 is skipped, so convertBrIdToString(19) returns null. The same holds for every other
      // id not listed here.
      sKeys.put(20, "text");
      sKeys.put(21, "commonMessageString");
      sKeys.put(22, "buttonText");
      sKeys.put(23, "answerText");
      sKeys.put(24, "stopLoadingAnimation");
      sKeys.put(26, "attributionText");
      sKeys.put(30, "showNewContentIndicator");
      sKeys.put(31, "loginButtonHandler");
      sKeys.put(32, "submissionError");
      sKeys.put(35, "startDate");
      sKeys.put(36, "multistateViewState");
      sKeys.put(37, "hideProgressBar");
      sKeys.put(38, "lastName");
      sKeys.put(39, "bottomBarButtonHandler");
      sKeys.put(40, "colleaguesPostsCount");
      sKeys.put(41, "bannerUrl");
      sKeys.put(42, "messageModelV3");
      sKeys.put(43, "submissionState");
      sKeys.put(44, "defaultColor");
      sKeys.put(45, "displayTabs");
      sKeys.put(46, "isViewed");
      sKeys.put(47, "textBlob");
      sKeys.put(48, "profileClickHandler");
      sKeys.put(50, "repeatable");
      sKeys.put(51, "parsedImageBgColor");
      sKeys.put(52, "isSelected");
      sKeys.put(53, "bottomBarData");
      sKeys.put(54, "feedItem");
      sKeys.put(55, "cardClickHandler");
      sKeys.put(56, "passwordRulesText");
      sKeys.put(58, "videoDurationText");
      sKeys.put(59, "iconMuteColor");
      sKeys.put(60, "avatar");
      sKeys.put(61, "userId");
      sKeys.put(62, "channelDescription");
      sKeys.put(63, "displayedProgress");
      sKeys.put(64, "progress");
      sKeys.put(65, "channelName");
      sKeys.put(66, "publishedDate");
      sKeys.put(68, "isBookmarked");
      sKeys.put(69, "data");
      sKeys.put(70, "button1Text");
      sKeys.put(71, "subject");
      sKeys.put(72, "saveButtonDisabled");
      sKeys.put(73, "buttonHandler");
      sKeys.put(75, "isCurrentUser");
      sKeys.put(76, "hideImage");
      sKeys.put(77, "hiddenFields");
      sKeys.put(79, "details");
      sKeys.put(85, "displaySigninButton");
      sKeys.put(86, "brandName");
      sKeys.put(87, "passwordText");
      sKeys.put(88, "followStatus");
      sKeys.put(90, "displayButton");
      sKeys.put(91, "feedSourceText");
      sKeys.put(92, "button3Text");
      sKeys.put(93, "isLiked");
      sKeys.put(94, "inputText");
      sKeys.put(95, "failureText");
      sKeys.put(96, "emptyImage");
      sKeys.put(97, "userNameText");
      sKeys.put(98, "isRegisterStage");
      sKeys.put(99, "logoUrl");
      sKeys.put(100, "firstName");
      sKeys.put(101, "statsdata");
      sKeys.put(102, "displayProgressBar");
      sKeys.put(103, "profileId");
      sKeys.put(104, "displayDate");
      sKeys.put(105, "name");
      sKeys.put(106, "privateProfile");
      sKeys.put(107, "position");
      sKeys.put(108, "programImageUrl");
      // "clickHandler" under 109 and "clickhandler" under 139 are distinct names with distinct
      // ids. Lookups are by id, and the returned strings differ only in case, so neither entry may
      // be merged into the other.
      sKeys.put(109, "clickHandler");
      sKeys.put(110, "loginType");
      sKeys.put(111, "feedItemCount");
      sKeys.put(113, "promoteText");
      sKeys.put(114, "fm");
      sKeys.put(115, "publishedAtText");
      sKeys.put(116, "description");
      sKeys.put(117, "channelsString");
      sKeys.put(118, "title");
      sKeys.put(119, "error");
      sKeys.put(120, "isKeyGuardAuthStage");
      sKeys.put(121, "duration");
      sKeys.put(122, "photoUrl");
      sKeys.put(123, "bday");
      sKeys.put(124, "imageUrl");
      sKeys.put(126, "enableTapToContinue");
      sKeys.put(127, "followerCount");
      sKeys.put(128, "birthDay");
      sKeys.put(129, "living");
      sKeys.put(130, "helpText");
      sKeys.put(131, "dialogText");
      sKeys.put(135, "submissionInProcess");
      sKeys.put(136, "interactor");
      sKeys.put(137, "userName");
      sKeys.put(138, "secondaryText");
      sKeys.put(139, "clickhandler");
      sKeys.put(140, "errorText");
      sKeys.put(143, "titleSecondaryText");
      sKeys.put(144, "refreshing");
      sKeys.put(145, "unviewedCount");
      sKeys.put(146, "iconColor");
      sKeys.put(147, "callback");
      // 148 is the largest id listed. Any id above it, like any gap, returns null from
      // convertBrIdToString.
      sKeys.put(148, "feedsRefreshing");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. Each key is the exact string that
   * the matching switch case compares with the view tag, so a tag accepted there resolves here to
   * the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 115 layouts, matching the size of INTERNAL_LAYOUT_ID_LOOKUP. Both tables must
     * cover the same layouts for getLayoutId and getDataBinder to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0", matching the strings in the
      // switch cases. Values are R.layout ids, not internal ids, so getLayoutId results feed
      // directly into getDataBinder.
      sKeys.put("layout/activity_assets_loading_0", R.layout.activity_assets_loading);
      sKeys.put("layout/activity_channel_feeds_0", R.layout.activity_channel_feeds);
      sKeys.put("layout/activity_confirm_identity_0", R.layout.activity_confirm_identity);
      sKeys.put("layout/activity_content_list_0", R.layout.activity_content_list);
      sKeys.put("layout/activity_feed_webview_0", R.layout.activity_feed_webview);
      sKeys.put("layout/activity_main_bottom_nav_0", R.layout.activity_main_bottom_nav);
      sKeys.put("layout/activity_submit_content_0", R.layout.activity_submit_content);
      sKeys.put("layout/article_attribution_section_0", R.layout.article_attribution_section);
      sKeys.put("layout/article_bubble_text_section_0", R.layout.article_bubble_text_section);
      sKeys.put("layout/article_card_0", R.layout.article_card);
      sKeys.put("layout/article_card_portrait_v2_0", R.layout.article_card_portrait_v2);
      sKeys.put("layout/article_card_square_0", R.layout.article_card_square);
      sKeys.put("layout/article_message_card_0", R.layout.article_message_card);
      sKeys.put("layout/article_text_section_0", R.layout.article_text_section);
      sKeys.put("layout/assistant_content_activity_0", R.layout.assistant_content_activity);
      sKeys.put("layout/assistant_discover_item_view_0", R.layout.assistant_discover_item_view);
      sKeys.put("layout/assistant_fragment_0", R.layout.assistant_fragment);
      sKeys.put("layout/assistant_helper_view_container_0", R.layout.assistant_helper_view_container);
      sKeys.put("layout/assistant_landing_content_state_0", R.layout.assistant_landing_content_state);
      sKeys.put("layout/assistant_landing_empty_state_0", R.layout.assistant_landing_empty_state);
      sKeys.put("layout/assistant_landing_fragment_0", R.layout.assistant_landing_fragment);
      sKeys.put("layout/assistant_last_searches_0", R.layout.assistant_last_searches);
      sKeys.put("layout/assistant_quick_access_view_0", R.layout.assistant_quick_access_view);
      sKeys.put("layout/base_feeds_list_layout_0", R.layout.base_feeds_list_layout);
      sKeys.put("layout/base_fragment_container_0", R.layout.base_fragment_container);
      sKeys.put("layout/carousel_card_0", R.layout.carousel_card);
      sKeys.put("layout/carousel_following_footer_card_0", R.layout.carousel_following_footer_card);
      sKeys.put("layout/carousel_header_card_0", R.layout.carousel_header_card);
      sKeys.put("layout/channel_explore_card_0", R.layout.channel_explore_card);
      sKeys.put("layout/channels_feeds_fragment_0", R.layout.channels_feeds_fragment);
      sKeys.put("layout/common_multi_state_empty_view_0", R.layout.common_multi_state_empty_view);
      sKeys.put("layout/common_multi_state_error_view_0", R.layout.common_multi_state_error_view);
      sKeys.put("layout/content_list_fragment_0", R.layout.content_list_fragment);
      sKeys.put("layout/cta_channel_follow_0", R.layout.cta_channel_follow);
      sKeys.put("layout/custom_share_drawer_0", R.layout.custom_share_drawer);
      sKeys.put("layout/explore_fragment_0", R.layout.explore_fragment);
      sKeys.put("layout/feed_fragment_0", R.layout.feed_fragment);
      sKeys.put("layout/feeds_fragment_0", R.layout.feeds_fragment);
      sKeys.put("layout/filtered_feeds_fragment_0", R.layout.filtered_feeds_fragment);
      sKeys.put("layout/fragment_dialog_url_entry_0", R.layout.fragment_dialog_url_entry);
      sKeys.put("layout/fragment_edit_user_profile_0", R.layout.fragment_edit_user_profile);
      sKeys.put("layout/fragment_submission_container_0", R.layout.fragment_submission_container);
      sKeys.put("layout/fragment_trim_video_0", R.layout.fragment_trim_video);
      sKeys.put("layout/header_card_0", R.layout.header_card);
      sKeys.put("layout/item_assistant_bot_categories_0", R.layout.item_assistant_bot_categories);
      sKeys.put("layout/item_assistant_bot_items_0", R.layout.item_assistant_bot_items);
      sKeys.put("layout/item_assistant_bot_message_0", R.layout.item_assistant_bot_message);
      sKeys.put("layout/item_assistant_bot_progress_0", R.layout.item_assistant_bot_progress);
      sKeys.put("layout/item_assistant_carousel_channel_0", R.layout.item_assistant_carousel_channel);
      sKeys.put("layout/item_assistant_carousel_feed_0", R.layout.item_assistant_carousel_feed);
      sKeys.put("layout/item_assistant_carousel_profile_0", R.layout.item_assistant_carousel_profile);
      sKeys.put("layout/item_assistant_carousel_view_all_0", R.layout.item_assistant_carousel_view_all);
      sKeys.put("layout/item_assistant_date_0", R.layout.item_assistant_date);
      sKeys.put("layout/item_assistant_error_message_0", R.layout.item_assistant_error_message);
      sKeys.put("layout/item_assistant_landing_empty_options_0", R.layout.item_assistant_landing_empty_options);
      sKeys.put("layout/item_assistant_last_search_0", R.layout.item_assistant_last_search);
      sKeys.put("layout/item_assistant_more_notification_shortlist_0", R.layout.item_assistant_more_notification_shortlist);
      sKeys.put("layout/item_assistant_notification_fulllist_0", R.layout.item_assistant_notification_fulllist);
      sKeys.put("layout/item_assistant_notification_shortlist_0", R.layout.item_assistant_notification_shortlist);
      sKeys.put("layout/item_assistant_user_message_0", R.layout.item_assistant_user_message);
      sKeys.put("layout/like_list_row_0", R.layout.like_list_row);
      sKeys.put("layout/loading_spinner_card_0", R.layout.loading_spinner_card);
      sKeys.put("layout/login_bootstrap_0", R.layout.login_bootstrap);
      sKeys.put("layout/login_input_collector_fragment_0", R.layout.login_input_collector_fragment);
      sKeys.put("layout/login_multi_state_view_0", R.layout.login_multi_state_view);
      sKeys.put("layout/login_multitenant_input_collector_view_0", R.layout.login_multitenant_input_collector_view);
      sKeys.put("layout/login_multitenant_view_0", R.layout.login_multitenant_view);
      sKeys.put("layout/login_notification_fragment_0", R.layout.login_notification_fragment);
      sKeys.put("layout/login_pill_layout_0", R.layout.login_pill_layout);
      sKeys.put("layout/login_sso_fragment_0", R.layout.login_sso_fragment);
      sKeys.put("layout/multitenant_program_list_activity_0", R.layout.multitenant_program_list_activity);
      sKeys.put("layout/multitenant_program_list_row_0", R.layout.multitenant_program_list_row);
      sKeys.put("layout/navigation_drawer_content_view_0", R.layout.navigation_drawer_content_view);
      sKeys.put("layout/onboarding_question_card_0", R.layout.onboarding_question_card);
      sKeys.put("layout/onboarding_video_card_0", R.layout.onboarding_video_card);
      sKeys.put("layout/overflow_menu_fragment_0", R.layout.overflow_menu_fragment);
      sKeys.put("layout/permission_dialog_0", R.layout.permission_dialog);
      sKeys.put("layout/player_activity_0", R.layout.player_activity);
      sKeys.put("layout/program_list_activity_0", R.layout.program_list_activity);
      sKeys.put("layout/program_list_row_0", R.layout.program_list_row);
      sKeys.put("layout/promoted_channel_list_card_0", R.layout.promoted_channel_list_card);
      sKeys.put("layout/question_date_picker_0", R.layout.question_date_picker);
      sKeys.put("layout/question_drop_down_card_0", R.layout.question_drop_down_card);
      sKeys.put("layout/question_dropdown_0", R.layout.question_dropdown);
      sKeys.put("layout/question_text_0", R.layout.question_text);
      sKeys.put("layout/question_text_input_card_0", R.layout.question_text_input_card);
      sKeys.put("layout/sc_action_layout_0", R.layout.sc_action_layout);
      sKeys.put("layout/sc_image_view_0", R.layout.sc_image_view);
      sKeys.put("layout/session_guard_activity_0", R.layout.session_guard_activity);
      sKeys.put("layout/session_guard_fragment_0", R.layout.session_guard_fragment);
      sKeys.put("layout/session_guard_password_fragment_0", R.layout.session_guard_password_fragment);
      sKeys.put("layout/share_row_0", R.layout.share_row);
      sKeys.put("layout/short_list_card_0", R.layout.short_list_card);
      sKeys.put("layout/short_list_row_0", R.layout.short_list_row);
      sKeys.put("layout/shortlist_loading_state_0", R.layout.shortlist_loading_state);
      sKeys.put("layout/stats_list_additional_row_0", R.layout.stats_list_additional_row);
      sKeys.put("layout/stats_list_main_row_0", R.layout.stats_list_main_row);
      sKeys.put("layout/submission_no_recent_activity_view_0", R.layout.submission_no_recent_activity_view);
      sKeys.put("layout/submission_recent_activity_bottom_sheet_0", R.layout.submission_recent_activity_bottom_sheet);
      sKeys.put("layout/submission_resent_activity_shortlist_card_0", R.layout.submission_resent_activity_shortlist_card);
      sKeys.put("layout/submission_stats_loading_state_0", R.layout.submission_stats_loading_state);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/upload_content_shortlist_card_0", R.layout.upload_content_shortlist_card);
      sKeys.put("layout/uploading_short_list_card_0", R.layout.uploading_short_list_card);
      sKeys.put("layout/uploading_short_list_row_0", R.layout.uploading_short_list_row);
      sKeys.put("layout/user_profile_0", R.layout.user_profile);
      sKeys.put("layout/user_profile_card_0", R.layout.user_profile_card);
      sKeys.put("layout/user_profile_carousel_card_0", R.layout.user_profile_carousel_card);
      sKeys.put("layout/user_profile_loading_state_0", R.layout.user_profile_loading_state);
      sKeys.put("layout/user_profile_shortlist_card_0", R.layout.user_profile_shortlist_card);
      sKeys.put("layout/verify_fingerprint_0", R.layout.verify_fingerprint);
      sKeys.put("layout/video_card_0", R.layout.video_card);
      sKeys.put("layout/view_assistant_avatar_0", R.layout.view_assistant_avatar);
      sKeys.put("layout/view_submission_0", R.layout.view_submission);
      // The last of the 115 keys. A new layout needs an entry here with the same tag string its
      // switch case checks, or getLayoutId will return 0 for views that getDataBinder can bind.
      sKeys.put("layout/youtube_full_screen_activity_0", R.layout.youtube_full_screen_activity);
    }
  }
}
