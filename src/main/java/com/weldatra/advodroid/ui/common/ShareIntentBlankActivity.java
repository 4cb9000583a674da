package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.SocialApp;
import com.weldatra.advodroid.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Transparent host of the share drawer, the overflow menu and the invite drawer. For a share it first obtains the
 * content's trackable link, which the share intents carry.
 */
public class ShareIntentBlankActivity extends AppCompatActivity {

    @Inject
    UserActionService mUserActionService;

    private Feed mFeed;
    private String mFeedId;
    private String mChannelId;
    private String mLocation;
    private String mPosition;
    private String mProfileId;
    private ApplicationConstants.BottomSheetDialogType mDialogType;
    private boolean mIsFlexible;
    private boolean mUpdateCustomTab;

    /**
     * Insertion order is kept, so aggregate() lists the installed known apps in the order
     * initSocialApps() adds them.
     */
    private final LinkedHashMap<String, SocialApp> mSocialAppHashMap = new LinkedHashMap<>();

    public static Intent makeIntent(Context context, String feedId, String channelId,
                                    ApplicationConstants.BottomSheetDialogType dialogType,
                                    String location, String position, String profileId) {
        return makeIntent(context, feedId, channelId, dialogType, true, false, location, position, profileId);
    }

    /**
     * @param isFlexible      the drawer resizes with the orientation
     * @param updateCustomTab the Custom Tab's toolbar is refreshed when the drawer closes
     */
    public static Intent makeIntent(Context context, String feedId, String channelId,
                                    ApplicationConstants.BottomSheetDialogType dialogType,
                                    boolean isFlexible, boolean updateCustomTab,
                                    String location, String position, String profileId) {
        Intent intent = new Intent(context, ShareIntentBlankActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("content_channel_id", channelId);
        intent.putExtra("dialog_type", dialogType);
        intent.putExtra("is_flexible", isFlexible);
        intent.putExtra("update_custom_tab", updateCustomTab);
        intent.putExtra("location", location);
        intent.putExtra("position", position);
        intent.putExtra("profile_id", profileId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);
        // Registered before any drawer is shown, so the close events the drawers post are never
        // missed. It is unregistered in onDestroy().
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mFeedId = intent.getStringExtra("feed_id");
        mChannelId = intent.getStringExtra("content_channel_id");
        mDialogType = (ApplicationConstants.BottomSheetDialogType) intent.getSerializableExtra("dialog_type");
        mIsFlexible = intent.getBooleanExtra("is_flexible", true);
        mUpdateCustomTab = intent.getBooleanExtra("update_custom_tab", false);
        mLocation = intent.getStringExtra("location");
        mPosition = intent.getStringExtra("position");
        mProfileId = intent.getStringExtra("profile_id");
        // Null when the id is blank or the item is no longer in the LRU cache. Every type except
        // the invite drawer then gives up.
        mFeed = StringUtils.isNotBlank(mFeedId) ? (Feed) Cache.getInstance().getLru().get(mFeedId) : null;
        initSocialApps();

        // The extras above are read again on re-creation, but the links are not requested again.
        if (savedInstanceState != null) {
            // the drawer is restored by the fragment manager
            return;
        }

        // Checked before the feed, because an invite needs no feed item.
        if (mDialogType == ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS) {
            requestInviteLink();
        } else if (mFeed == null) {
            ToastUtil.show(this, R.string.error_unable_to_show_feed_content, Toast.LENGTH_SHORT);
            finish();
        } else if (mDialogType == ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU) {
            showOverflowMenu();
        } else {
            requestTrackableLink();
        }
    }

    private void initSocialApps() {
        mSocialAppHashMap.put(getString(R.string.facebook_package_name), SocialApp.FACEBOOK);
        mSocialAppHashMap.put("com.twitter.android", SocialApp.TWITTER);
        mSocialAppHashMap.put("com.linkedin.android", SocialApp.LINKED_IN);
        mSocialAppHashMap.put("com.whatsapp", SocialApp.WHATSAPP);
        mSocialAppHashMap.put("com.instagram.android", SocialApp.INSTAGRAM);
        mSocialAppHashMap.put("com.pinterest", SocialApp.PINTEREST);
        mSocialAppHashMap.put(getString(R.string.gmail_package_name), SocialApp.GMAIL);
        mSocialAppHashMap.put("com.yammer.v1", SocialApp.YAMMER);
        mSocialAppHashMap.put("com.salesforce.chatter", SocialApp.CHATTER);
        mSocialAppHashMap.put("com.google.android.apps.plus", SocialApp.GOOGLE_PLUS);
        mSocialAppHashMap.put("org.buffer.android", SocialApp.BUFFER);
        mSocialAppHashMap.put("com.evernote", SocialApp.EVERNOTE);
        mSocialAppHashMap.put("com.ideashower.readitlater.pro", SocialApp.POCKET);
        // Null or blank when the device has no default SMS app. put() on a key already present
        // replaces the app but keeps the key's position.
        String smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        if (StringUtils.isNotBlank(smsPackage)) {
            mSocialAppHashMap.put(smsPackage, SocialApp.MESSAGE);
        }
    }

    private void requestTrackableLink() {
        mUserActionService.getTrackableLink(StateManager.getSessionId(this), mFeed.getId(),
                StateManager.getCurrentProgramId(this),
                new Response.Listener<TrackableLinksResponse>() {
                    @Override
                    public void onResponse(TrackableLinksResponse response) {
                        // An empty link counts as a failure, the same as an error response.
                        if (response == null || StringUtils.isBlank(response.getUrl())) {
                            onShareFailed();
                            return;
                        }
                        // Stored on the feed before the drawer is created, so the drawer sees the
                        // short link.
                        mFeed.setShortUrl(response.getUrl());
                        // A null invite URL marks this as a content share rather than an invite.
                        showShareDialog(null);
                    }
                }, new ShareErrorListener());
    }

    private void requestInviteLink() {
        mUserActionService.obtainInviteLink(StateManager.getSessionId(this), StateManager.getCurrentProgramId(this),
                new Response.Listener<InviteFriendsLinkModel>() {
                    @Override
                    public void onResponse(InviteFriendsLinkModel response) {
                        if (response == null || StringUtils.isBlank(response.getUrl())) {
                            onShareFailed();
                            return;
                        }
                        showShareDialog(response.getUrl());
                    }
                }, new ShareErrorListener());
    }

    private void showShareDialog(String inviteFriendsUrl) {
        // The response can arrive after the activity has begun finishing. No drawer is shown then.
        if (isFinishing()) {
            return;
        }
        Bundle args = createDialogArguments();
        args.putString("share_invite_friends_url", inviteFriendsUrl);
        BottomSheetShareDialog dialog = BottomSheetShareDialog.getInstance();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "share_dialog");
        // This activity ignores OPEN events in onEventMainThread(), so its own post does not close
        // it.
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.OPEN));
    }

    private void showOverflowMenu() {
        // No isFinishing() check is needed because this runs directly from onCreate(), not from a
        // network callback.
        Bundle args = createDialogArguments();
        args.putString("feed_item_id", mFeedId);
        BottomSheetOverFlowMenu menu = BottomSheetOverFlowMenu.getInstance();
        menu.setArguments(args);
        menu.show(getSupportFragmentManager(), "overflow_menu");
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.OPEN));
    }

    private Bundle createDialogArguments() {
        Bundle args = new Bundle();
        args.putString("location", mLocation);
        args.putString("content_channel_id", mChannelId);
        args.putString("position", mPosition);
        args.putString("profile_id", mProfileId);
        return args;
    }

    /**
     * Every failed link request ends here: a toast, then the transparent host closes.
     */
    private void onShareFailed() {
        ToastUtil.show(this, R.string.share_fail, Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * The apps the content can be shared with: the known social apps that are installed and can share it, then every
     * other app that takes shared text.
     */
    public ArrayList<ShareDataModel> aggregate() {
        ArrayList<ShareDataModel> result = new ArrayList<>();
        Set<String> handledPackages = new HashSet<>();
        PackageManager packageManager = getPackageManager();

        for (Map.Entry<String, SocialApp> entry : mSocialAppHashMap.entrySet()) {
            try {
                // Throws NameNotFoundException for an app that is not installed, so that app is
                // skipped.
                PackageInfo packageInfo = packageManager.getPackageInfo(entry.getKey(), 0);
                // Recorded even when canShare() rejects the content, so the ACTION_SEND pass below
                // cannot add the app back. For example, an installed app that cannot share this
                // item is left out entirely.
                handledPackages.add(entry.getKey());
                // With no feed item (an invite), every installed known app is offered.
                if (mFeed == null || entry.getValue().canShare(mFeed)) {
                    result.add(new ShareDataModel(packageInfo));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // May return several activities for one package. The set keeps only the first, so each
        // package appears once.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(sendIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // This app is never offered as a share target.
            if (!StringUtils.equals(packageName, getPackageName()) && handledPackages.add(packageName)) {
                result.add(new ShareDataModel(resolveInfo));
            }
        }
        return result;
    }

    public boolean isFlexible() {
        return mIsFlexible;
    }

    public Feed getFeed() {
        return mFeed;
    }

    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, SocialApp> getSocialAppHashMap() {
        return mSocialAppHashMap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareDialogEvent event) {
        // Any event other than OPEN means a drawer closed, so the host goes too.
        if (event.getEventType() != ApplicationConstants.ShareDialogEventType.OPEN && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The isFinishing() guard makes the broadcast go out only once, even if finish() is called
        // again.
        if (mUpdateCustomTab && !isFinishing()) {
            Intent intent = new Intent(this, CustomTabBroadcastReceiver.class);
            intent.putExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", 2);
            intent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", mFeedId);
            intent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", mChannelId);
            intent.putExtra("position", mPosition);
            intent.putExtra("location", mLocation);
            intent.putExtra("profile_id", mProfileId);
            sendBroadcast(intent);
        }
        super.finish();
        // Called after super.finish() to suppress the exit animation, so closing the transparent
        // host is not visible.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each error kind runs the base handling first, then closes the host without a drawer.
     */
    private class ShareErrorListener extends ApiErrorListener {
        @Override
        protected void handleServerError(ApiErrorResponse error) {
            super.handleServerError(error);
            onShareFailed();
        }

        @Override
        protected void handleNoNetwork(ApiErrorResponse error) {
            super.handleNoNetwork(error);
            onShareFailed();
        }

        @Override
        protected void handleTimeOut(ApiErrorResponse error) {
            super.handleTimeOut(error);
            onShareFailed();
        }
    }
}
