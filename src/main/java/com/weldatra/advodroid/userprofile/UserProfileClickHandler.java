/*
 * Turns taps on the profile screen into activity launches from the held FragmentActivity. Every
 * handler first asks the EventQueue inherited from ShortListCardModelClickHandler to accept a
 * CLICK, and does nothing when the queue refuses. The constructor passes the cache manager, queue
 * and location to that parent, and location is later forwarded to the image viewer.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * Taps on the profile screen: avatar, edit profile, guest "join now" and the short lists' "see all".
 */
public class UserProfileClickHandler extends ShortListCardModelClickHandler {

    private final FragmentActivity mActivity;

    public UserProfileClickHandler(FragmentActivity activity, CacheManager cacheManager, EventQueue eventQueue, String location) {
        super(cacheManager, eventQueue, location);
        mActivity = activity;
    }

    public void userAvatarClicked(View view, AvatarInfo avatarInfo, String profileId) {
        // The avatar must be present, with a URL that passes Util.isValidUrl, before the click is
        // offered to the queue, because || stops at the first true test.
        if (avatarInfo == null || !Util.isValidUrl(avatarInfo.getUrl()) || !mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        Intent intent = new Intent(mActivity, SCImageViewer.class);
        intent.putExtra("image_url", avatarInfo.getUrl());
        intent.putExtra("profile_id", profileId);
        intent.putExtra("location", location);
        mActivity.startActivity(intent);
        // The viewer slides up on entry, while the current screen gets no exit animation (0).
        mActivity.overridePendingTransition(R.anim.slide_up, 0);
    }

    public void onEditProfile() {
        if (!mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        mActivity.startActivity(UserProfileActivity.makeEditIntent(mActivity));
    }

    public void onGuestLoginButtonClicked(View view) {
        if (!mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        String programId = StateManager.getCurrentProgramId(mActivity);
        // A blank program id, such as null or only spaces, leaves the tap without effect even
        // though the click was already accepted.
        if (StringUtils.isNotBlank(programId)) {
            mActivity.startActivity(AssetsLoadingActivity.createIntent(mActivity, programId));
        }
    }
}
