/*
 * Data model for the onboarding video card. It holds the feed item plus a title and description
 * that notify bound views, loads the thumbnail through a static binding helper, and dismisses the
 * card. Dismissal queues a membership update that marks the welcome video as watched. mFeedItem
 * must be set through setFeedItem before getCardId or setBackGroundImage run, because both
 * dereference it. Injection happens in the constructor, so mApiJobManagerHandler is ready as soon
 * as the object exists.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class OnboardingVideoCardDataModel extends ArticleCardModel {

    public Feed mFeedItem;
    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;
    public ApiButtonModel mButton1;
    public String mButton1Text;
    private String mTitleText;
    private String mDescription;

    public OnboardingVideoCardDataModel() {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    @Override
    public String getTitleText() {
        return mTitleText;
    }

    @Override
    public void setTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
        notifyPropertyChanged(BR.titleText);
    }

    @Override
    public String getDescriptionText() {
        return mDescription;
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        this.mDescription = descriptionText;
        notifyPropertyChanged(BR.descriptionText);
    }

    /**
     * Resets the views to a loading state, then loads a non-blank, valid background URL through
     * GlideLoader. The listener's onResult hides the spinner and onResourceReady shows the play
     * button. Without a usable URL, both happen at once and the card shows no thumbnail.
     */
    public static void setBackGroundImage(final ImageView imageView, final ImageView playButtonOverlay, final ProgressBar progressBar, OnboardingVideoCardDataModel onBoardingModel,final ImageView videoPlayButton) {
        Context context = imageView.getContext();
        // Cancels any earlier Glide request for this view so an older image cannot land on a
        // reused view.
        Glide.with(imageView).clear(imageView);
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        playButtonOverlay.setVisibility(View.VISIBLE);



        if (StringUtils.isNotBlank(onBoardingModel.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(onBoardingModel.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, onBoardingModel.mFeedItem.getBackgroundImageUrl(), imageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady() {
                    videoPlayButton.setVisibility(View.VISIBLE);
                }
            });

        } else  {
            //If the thumbnail is not available then its fine.
            progressBar.setVisibility(View.GONE);
            videoPlayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline, it posts a NoNetworkEvent. Online, it wraps one membership flagged as watched in a
     * request and queues UpdateProgramMemberShipJob with the session id, card id, the "dismiss"
     * action, the JSON body and the current membership id. Nothing is removed locally here.
     */
    public void dismissCard(View view) {
        if (Util.isNetworkConnected(view.getContext())) {
            ProgramMembership programMembership = new ProgramMembership();
            programMembership.setWelcomeVideoWatched(true);
            ProgramMembershipRequestResponse membershipResponse = new ProgramMembershipRequestResponse();
            membershipResponse.getProgramMemberships().add(programMembership);
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                    new UpdateProgramMemberShipJob(StateManager.getSessionId(WeldaTraApplication.getInstance()), getCardId(), "dismiss", JsonUtil.objToString(membershipResponse),
                            StateManager.getCurrentProgramMembershipId(WeldaTraApplication.getInstance())));
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    public String getButton1Text() { return mButton1Text; }

    @Override
    public String getCardId() {
        // Depends on mFeedItem having been set through setFeedItem.
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    @Override
    public void setFeedItem(Feed mFeedItem) {
        this.mFeedItem = mFeedItem;
    }
}
