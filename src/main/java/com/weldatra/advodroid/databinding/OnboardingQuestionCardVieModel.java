/*
 * Holds the views of an onboarding question card layout and the card's data model for a binding
 * subclass to fill. The subclass finds the views, passes them to the constructor and keeps mData
 * current. This class only stores them, exposing each view as a public final field so callers can
 * reach the widgets directly.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;

public abstract class OnboardingQuestionCardVieModel extends ViewDataBinding {
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    public final Button joinNow;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView onboardingQuestionDesc;
    @NonNull
    public final TextView onboardingQuestionTitle;
    @NonNull
    public final CardView questionContainer;
    @NonNull
    public final LinearLayout questionLayout;
    @NonNull
    public final ImageView verificationImage;

    /**
     * The bound OnboardingQuestionsCardDataModel, null until a model is set. It drives both the
     * view contents and the click handling.
     */
    protected OnboardingQuestionsCardDataModel mData;
    /**
     * _localFieldCount tells the ViewDataBinding base how many observable slots the subclass will
     * register. The views are stored exactly as given.
     */
    protected OnboardingQuestionCardVieModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView errorMessage, LinearLayout imageLayout, Button joinNow, ProgressBar loading
            , TextView onboardingQuestionDesc, TextView onboardingQuestionTitle, CardView questionContainer
            , LinearLayout questionLayout, ImageView verificationImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.imageLayout = imageLayout;
        this.joinNow = joinNow;
        this.loading = loading;
        this.onboardingQuestionDesc = onboardingQuestionDesc;
        this.onboardingQuestionTitle = onboardingQuestionTitle;
        this.questionContainer = questionContainer;
        this.questionLayout = questionLayout;
        this.verificationImage = verificationImage;
    }
}
