/*
 * Integer ids of the data binding variables and observable properties, one public static final int
 * per name. Generated binding classes and setVariable or notifyPropertyChanged calls pass these
 * ids to say which value is meant. Fields are listed alphabetically by name, not by value, and the
 * values have gaps (no field holds 19), so no ordering or arithmetic on them means anything.
 * Because they are compile-time constants, Java inlines them into the code that uses them, so any
 * change to a value needs that code recompiled with it.
 */
package com.weldatra.advodroid;

public class BR {
  /**
   * Zero is the data binding id that means all properties: notifying it makes a binding re-read
   * every bound value, as notifyChange does.
   */
  public static final int _all = 0;

  public static final int answerText = 23;

  public static final int attributionText = 26;

  public static final int avatar = 60;

  public static final int bannerUrl = 41;

  public static final int bday = 123;

  public static final int birthDay = 128;

  public static final int bottomBarButtonHandler = 39;

  public static final int bottomBarData = 53;

  public static final int bottomSheetAdapter = 8;

  public static final int brandName = 86;

  public static final int button1Text = 70;

  public static final int button2Text = 14;

  public static final int button3Text = 92;

  public static final int buttonEnable = 10;

  public static final int buttonHandler = 73;

  public static final int buttonText = 22;

  public static final int callback = 147;

  public static final int cardClickHandler = 55;

  public static final int channelDescription = 62;

  public static final int channelName = 65;

  public static final int channelsString = 117;

  public static final int clickHandler = 109;

  /**
   * Differs from clickHandler only in letter case. Java names are case-sensitive, so the two are
   * separate variables with the distinct ids 109 and 139, and setting one does not set the other.
   */
  public static final int clickhandler = 139;

  public static final int colleaguesPostsCount = 40;

  public static final int commonMessageString = 21;

  public static final int coverBitmap = 6;

  public static final int data = 69;

  public static final int defaultColor = 44;

  public static final int description = 116;

  /**
   * Holds 116, the same id as description, so a notification sent under either name is matched by
   * bindings to both of them.
   */
  public static final int descriptionText = 116;

  public static final int details = 79;

  public static final int dialogText = 131;

  public static final int displayButton = 90;

  public static final int displayDate = 104;

  public static final int displayProgressBar = 102;

  public static final int displaySigninButton = 85;

  public static final int displayTabs = 45;

  public static final int displayedProgress = 63;

  public static final int dividerInVisibile = 2;

  public static final int duration = 121;

  public static final int emptyImage = 96;

  public static final int enableTapToContinue = 126;

  public static final int error = 119;

  public static final int errorText = 140;

  public static final int failureText = 95;

  public static final int feedItem = 54;

  public static final int feedItemCount = 111;

  public static final int feedSourceText = 91;

  /**
   * At 148 this is the largest id in the class, so a table indexed directly by these ids needs 149
   * slots.
   */
  public static final int feedsRefreshing = 148;

  public static final int firstName = 100;

  public static final int fm = 114;

  public static final int followStatus = 88;

  public static final int followerCount = 127;

  public static final int guestLoginText = 11;

  public static final int helpText = 130;

  public static final int hiddenFields = 77;

  public static final int hideImage = 76;

  public static final int hideProgressBar = 37;

  public static final int iconColor = 146;

  public static final int iconMuteColor = 59;

  public static final int imageUrl = 124;

  public static final int inputText = 94;

  public static final int interactor = 136;

  public static final int isBookmarked = 68;

  public static final int isCurrentUser = 75;

  public static final int isDeeplink = 5;

  public static final int isKeyGuardAuthStage = 120;

  public static final int isLiked = 93;

  public static final int isRegisterStage = 98;

  public static final int isSelected = 52;

  public static final int isViewed = 46;

  public static final int lastName = 38;

  public static final int living = 129;

  public static final int loadingNewFeeds = 3;

  public static final int loginButtonHandler = 31;

  public static final int loginType = 110;

  public static final int logoUrl = 99;

  public static final int messageModelV3 = 42;

  public static final int multistateViewState = 36;

  public static final int name = 105;

  public static final int options = 17;

  public static final int parsedImageBgColor = 51;

  public static final int passwordRulesText = 56;

  public static final int passwordText = 87;

  public static final int photoUrl = 122;

  public static final int position = 107;

  public static final int primaryText = 4;

  public static final int privateProfile = 106;

  public static final int profileClickHandler = 48;

  public static final int profileId = 103;

  public static final int programImageUrl = 108;

  public static final int programName = 15;

  public static final int progress = 64;

  public static final int promoteText = 113;

  public static final int publishedAtText = 115;

  public static final int publishedDate = 66;

  public static final int reactionCounts = 7;

  /**
   * Separate from feedsRefreshing, which has id 148, so each refreshing flag is notified on its
   * own.
   */
  public static final int refreshing = 144;

  public static final int repeatable = 50;

  public static final int requiredQuestion = 13;

  public static final int resentActivityAdapter = 9;

  public static final int resourceId = 1;

  public static final int saveButtonDisabled = 72;

  public static final int secondaryText = 138;

  public static final int showEmptyState = 18;

  public static final int showNewContentIndicator = 30;

  public static final int startDate = 35;

  public static final int statsdata = 101;

  public static final int stopLoadingAnimation = 24;

  public static final int subject = 71;

  public static final int submissionError = 32;

  public static final int submissionInProcess = 135;

  public static final int submissionState = 43;

  public static final int text = 20;

  public static final int textBlob = 47;

  public static final int title = 118;

  public static final int titleSecondaryText = 143;

  public static final int titleText = 16;

  public static final int unviewedCount = 145;

  public static final int userAvatarUri = 12;

  public static final int userId = 61;

  public static final int userName = 137;

  public static final int userNameText = 97;

  public static final int videoDurationText = 58;
}
