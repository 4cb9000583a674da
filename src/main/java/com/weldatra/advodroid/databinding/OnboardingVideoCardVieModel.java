/*
 * Holds the views of an onboarding video card layout plus three bindable values for a binding
 * subclass: the card's data model, a BaseArticleCardClickHandler and an int position. The views
 * are exposed as public final fields, and the constructor only stores them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class OnboardingVideoCardVieModel extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ImageView overlay;
    @NonNull
    public final ImageView play;
    @NonNull
    public final TextView ratingCardBody1;

    /**
     * Binding variables that stay at Java defaults (0, null and null) until assigned.
     */
    protected int mPosition;
    protected BaseArticleCardClickHandler mButtonHandler;
    protected OnboardingVideoCardDataModel mData;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected OnboardingVideoCardVieModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView background, Button buttonSave, TextView errorMessage, ProgressBar loading
            , ImageView overlay, ImageView play, TextView ratingCardBody1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.buttonSave = buttonSave;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.overlay = overlay;
        this.play = play;
        this.ratingCardBody1 = ratingCardBody1;
    }
}
