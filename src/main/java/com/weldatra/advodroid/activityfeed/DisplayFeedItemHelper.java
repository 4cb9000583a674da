/*
 * Opens the right screen when a feed item is tapped, choosing by the item's type. Videos open in a
 * native or YouTube player, welcome videos in a web view and images in an image viewer. Meeting
 * links go out as a view intent, and everything else opens in a Custom Tab. displayFeedContent
 * runs the checks and returns false when nothing can be shown; otherwise it caches the item and
 * starts an activity. Helpers extract a YouTube video id from a link, add the program id to
 * internal URLs and apply a slide-up launch animation. All members are static.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Video;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DisplayFeedItemHelper {
    /**
     * Tried in order on a link whose YouTube prefix has been removed; group 1 of the first match
     * is the video id.
     */
    private static final String[] videoIdRegex = { "\\?vi?=([^&]*)",
            "watch\\?.*v=([^&]*)",
            "(?:embed|vi?)/([^/?]*)" };
    /**
     * Matches a wbx scheme link containing a meeting path segment followed by two more segments;
     * find() lets the match sit anywhere in the string.
     */
    private static final Pattern WEBEX_LINK_PATTERN = Pattern.compile("(wbx:/.*/meeting/.*/.*)");

    public static boolean displayFeedContent(Activity _activity, String currentTab, int position, Feed f,
                                             String channelId, boolean featured, View clickedView,
                                             String profileId, String location) {

        // Returns false with no other effect when the activity or item is null. It also returns
        // false, after a short error toast, when the item has no background image, link or
        // internal content URL.
        if (_activity == null) {
            return false;
        }

        if (f == null) {
            return false;
        }

        if (TextUtils.isEmpty(f.getAttributes().getBackgroundImageUri())
                && TextUtils.isEmpty(f.getAttributes().getLinkUrl())
                && TextUtils.isEmpty(f.getAttributes().getInternalContentUrl())) {
            ToastUtil.show(_activity, R.string.error_unable_to_show_feed_content, Toast.LENGTH_SHORT);

            return false;
        }

        //save to LRU cache
        Cache.getInstance().getLru().put(f.getAttributes().getId(), f);

        String linkDestination = null;
        String internalUrl = f.getInternalContentUrl();


        // The link URL is preferred, with the background image URI as fallback. This destination
        // feeds both the meeting-link check and the Custom Tab branch.
        linkDestination = (!TextUtils.isEmpty(f.getLinkUrl())) ? f.getLinkUrl() : f.getBackgroundImageUri();

        // Branches are tested in order: content video, welcome video, image, meeting link, then a
        // Custom Tab for anything else.
        if (StringUtils.equals(f.getType(), "content_video")) {
            // Link to native video experience using video id
            handleVideoItemClick(_activity, currentTab, position, f, channelId, featured, profileId, location);

        } else if (StringUtils.equals(f.getType(), "welcome_video")) {
            String videoUrl = null;
            Video video = f.getAttributes().getVideo();
            // A welcome item without a video object opens the web view with a null video URL.
            videoUrl = video != null ? video.getUrl() : null;

            launchWebViewActivity(_activity, f, channelId, profileId,
                    String.valueOf(position), videoUrl, f.getTitle(), location);
        } else if (StringUtils.equals(f.getType(), "content_image")) {
            // The image viewer receives the feed id and context strings rather than the Feed
            // object.
            Intent viewLandscapeImage = new Intent(_activity, SCImageViewer.class);
            viewLandscapeImage.putExtra("feed_id", f.getId());
            viewLandscapeImage.putExtra("profile_id", profileId);
            viewLandscapeImage.putExtra("channel_id", channelId);
            viewLandscapeImage.putExtra("location", location);
            _activity.startActivity(viewLandscapeImage);

            //slide up to reveal animation
            animateActivityLaunch(_activity);
        } else if(isWebexLink(f.getSourceType(), linkDestination)) {
            // Only items whose source type is "link" and whose destination matches the meeting
            // pattern reach this ACTION_VIEW launch.
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(linkDestination));
            _activity.startActivity(intent);
        } else {
            // The builder is null when no Custom Tabs session exists; that case calls
            // openCustomTab with a null intent and URL.
            CustomTabsIntent.Builder builder = getCustomTabBuilder(_activity);


            if (builder!=null) {
                builder.enableUrlBarHiding();
                // The secondary toolbar's click intent uses request code 1 and carries the item
                // id, channel, position, location and profile.
                builder.setSecondaryToolbarViews(CustomTabBroadcastReceiver.createRemoteViews(_activity, f),
                        CustomTabBroadcastReceiver.getClickableIDs(),
                        CustomTabBroadcastReceiver.getOnClickPendingIntent(_activity, 1, f.getId(), channelId, String.valueOf(position), location, profileId));

                CustomTabsIntent i = builder.build();

                i.intent.putExtra("profile_id", profileId);
                i.intent.putExtra("location", location);


                // An internal content URL takes priority over the link and gets the current
                // program id appended. For example, "/content/7" with program "p1" opens as
                // "/content/7?program=p1".
                if (StringUtils.isNotBlank(internalUrl)) {
                    String currentProgramId = StateManager.getCurrentProgramId(_activity);
                    String trackLinkUrl = internalUrl + "?program=" + currentProgramId;

                    String appVersionHeader = _activity.getString(R.string.app_version_header);

                    // The headers bundle carries the app version header and an Authorization value
                    // built from the current session id. The "com.android.browser.headers" key is
                    // the one Android's Browser.EXTRA_HEADERS uses for extra request headers.
                    Bundle headers = new Bundle();
                    String value = "Android/3.6.3.1";
                    headers.putString(appVersionHeader, value);
                    String sessionIdAuthValue = "WeldaTraAuth sessionId=\"" + StateManager.getSessionId(_activity) + "\"";
                    headers.putString("Authorization", sessionIdAuthValue);
                    i.intent.putExtra("com.android.browser.headers", headers);

                    //launch internal url
                    CustomTabActivityHelper.openCustomTab(
                            _activity, i, Uri.parse(trackLinkUrl),
                            new WebviewFallback(), f, channelId, profileId, String.valueOf(position), location, true);


                } else if (StringUtils.isNotBlank(linkDestination)) {

                    if (!URLUtil.isValidUrl(linkDestination)) {
                        if (linkDestination.startsWith("ww.")) {
                            linkDestination = "www." + linkDestination.substring(3);
                        }
                        if(linkDestination.startsWith("w.")){
                            linkDestination = "www." + linkDestination.substring(2);
                        }
                        linkDestination = URLUtil.guessUrl(linkDestination);
                    }
                    CustomTabActivityHelper.openCustomTab(
                            _activity, i, Uri.parse(linkDestination),
                            new WebviewFallback(), f, channelId, profileId, String.valueOf(position), location, true);

                }
            }
            else {
                CustomTabActivityHelper.openCustomTab(_activity, null, null,
                        new WebviewFallback(), f, channelId, profileId, String.valueOf(position), location, true);
            }
        }

        // True is returned once any branch is taken, including the Custom Tab branch when both the
        // internal URL and link destination are blank.
        return true;
    }

    /**
     * Needs all three: source type "link", a non-null destination and a pattern match.
     */
    private static boolean isWebexLink(String sourceType, String linkDestination) {
        return StringUtils.equals("link", sourceType)
                && linkDestination != null
                && WEBEX_LINK_PATTERN.matcher(linkDestination).find();
    }

    private static void launchWebViewActivity(Activity _activity, Feed f, String channelId,
                                              String profileId, String position, String videoUrl, String title,
                                              String location) {
        // Passes the item's internal content, title and video URL to the web view screen, then
        // runs the shared launch animation.
        _activity.startActivity(FeedWebViewActivity.makeIntent(_activity,
                f.getAttributes().getId(), channelId, profileId, position, location,
                f.getAttributes().getInternalContent(), title, videoUrl));
        //slide up to reveal animation
        animateActivityLaunch(_activity);
    }

    /**
     * Returns null when CustomTabActivityHelper gives no session. Otherwise it returns a builder
     * with instant apps off, the page title shown and slide/fade animations for opening and
     * closing.
     */
    private static CustomTabsIntent.Builder getCustomTabBuilder(Context context) {

        CustomTabsSession session = CustomTabActivityHelper.getInstance().getNewSession();

        if(session!=null) {
            return new CustomTabsIntent.Builder(session)
                    .setInstantAppsEnabled(false)
                    .setExitAnimations(context, R.anim.fade_in, R.anim.slide_down)
                    .setStartAnimations(context, R.anim.slide_up, R.anim.fade_out)
                    .setShowTitle(true);
        }
        else
            return null;
    }


    /**
     * Suppose stripping the prefix leaves "watch?v=abc&t=5": the first pattern matches "?v=abc"
     * and returns "abc". If it leaves just "xyz", no pattern matches and "xyz" is returned
     * unchanged. linkUrl must be non-null.
     */
    public static String extractVideoIdFromUrl(String linkUrl) {
        String videoId = youTubeLinkWithoutProtocolAndDomain(linkUrl);

        for(String regex : videoIdRegex ) {
            Pattern compiledPattern = Pattern.compile(regex);
            Matcher matcher = compiledPattern.matcher(videoId);

            if(matcher.find()){
                videoId = matcher.group(1);
                break;
            }
        }
        return videoId;
    }

    private static String youTubeLinkWithoutProtocolAndDomain(String url) {
        Pattern compiledPattern = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/");
        Matcher matcher = compiledPattern.matcher(url);

        if(matcher.find()){
            url = url.replace(matcher.group(), "");
        }
        return url;
    }

    private static void handleVideoItemClick(Activity mActivity, String currentTab, int position,
                                             Feed f,  String channelId, boolean featured,
                                             String profileId, String location) {
        Video video = f.getAttributes().getVideo();

        // A missing video or URL posts a snackbar event and returns before the launch animation.
        if(video == null || StringUtils.isEmpty(video.getUrl())) {

            EventBus.getDefault().post(new SnackBarNotificationEvent(WeldaTraApplication.getInstance().getString(R.string.parameters_verification)));

            return;
        } else if (StringUtils.equals(video.getSource_type(), "youtube")
                && YouTubeIntents.isYouTubeInstalled(mActivity)) {

            // Reached only for YouTube-sourced videos when the YouTube app is installed; without
            // the app, they fall through to the web view branch below.
            String videoId = DisplayFeedItemHelper.extractVideoIdFromUrl(video.getUrl());

            Intent videoPlayerY = YouTubeFullScreenActivity.createIntent(
                    mActivity, videoId,
                    f.getAttributes().getId(), channelId, profileId, String.valueOf(position),
                    location, f.getAttributes().getInternalContent(),
                    f.getTitle(), video.getUrl());

            mActivity.startActivity(videoPlayerY);

        } else if( StringUtils.equals(video.getSource_type(), "admin_created")) {
            // Admin-created videos open the in-app player with a custom action, using the video
            // URL with the program parameter added as data.
            Intent videoPlayerIntent = new Intent(mActivity, VideoPlayerActivity.class);
            Bundle extras = new Bundle();


            String feedId = f.getId();
            String feedItemId = f.getFeedItemId();
            extras.putString("feed_id", feedId);
            extras.putString("feed_item_id", feedItemId);
            extras.putString("current_tab", currentTab);
            extras.putString("channel_id", channelId);
            extras.putBoolean("feed_featured", featured);
            extras.putInt("feed_position", position);
            videoPlayerIntent.putExtra("prefer_extension_decoders", false);
            videoPlayerIntent.putExtra("location", location);
            videoPlayerIntent.putExtras(extras);
            videoPlayerIntent.setData(Uri.parse(getInternalVideoUrl(video.getUrl(), mActivity)))
                    .setAction("com.weldatra.advodroid.video.VIEW");

            mActivity.startActivity(videoPlayerIntent);

        } else {
            // Any other source type, including YouTube when the app is missing, plays in the web
            // view.
            launchWebViewActivity(mActivity, f, channelId, profileId, String.valueOf(position),
                    video.getUrl(), f.getTitle(), location);

        } //else play video in webview


        //slide up to reveal animation
        animateActivityLaunch(mActivity);
    }

    /**
     * Adds the current program id as a "program" query parameter through HttpUtils.
     */
    private static String getInternalVideoUrl(String videoUrl, Activity _activity) {
        String currentProgramId = StateManager.getCurrentProgramId(_activity);
        Map<String, String> params = new HashMap<>();
        params.put("program", currentProgramId);

        return HttpUtils.appendParamsToUrl(videoUrl, params);
    }

    private static void animateActivityLaunch(Activity _activity) {
        // Must follow startActivity to apply to that launch: the new screen slides up while the
        // old one holds still.
        _activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

}
