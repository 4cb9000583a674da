/*
 * Holds the state of one pill button: its label, whether it is selected, whether its divider is
 * hidden, and which pill and position it represents. The label, selection and divider setters
 * notify bound views, so initpills can change the selection on an existing binding without
 * reinflating it. A click posts a PillNavigationEvent carrying the pill, its position and its
 * selection state at the moment of the click.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.Button;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.util.color.UtilColor;

import org.greenrobot.eventbus.EventBus;

public class PillDataModel extends BaseObservable {
    protected String mButtonText;

    private AuthenticationFlowResponse.Pill mPill;

    protected boolean mDividerInVisibile;

    protected boolean mIsSelected;

    private int mPillPosition;

    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
        notifyPropertyChanged(BR.buttonText);
    }

    public boolean getDividerInVisibile() {
        return mDividerInVisibile;
    }

    public void setDividerInVisibile(boolean dividerInVisibile) {
        mDividerInVisibile = dividerInVisibile;
        notifyPropertyChanged(BR.dividerInVisibile);
    }

    public void setPill(AuthenticationFlowResponse.Pill pill) {
        this.mPill = pill;
    }

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
        notifyPropertyChanged(BR.isSelected);
    }

    /**
     * Set by populatePillContainer when the row is built and read only when a click event is
     * created.
     */
    public void setPillPosition(int pillPosition) {
        this.mPillPosition = pillPosition;
    }

    /**
     * Reads the fields of the model passed in, not those of this instance, so the event carries
     * whatever the layout passes as the clicked pill.
     */
    public void onButtonClicked(PillDataModel pillDatamodel) {
        EventBus.getDefault().post(new PillNavigationEvent(pillDatamodel.mPill, pillDatamodel.mPillPosition,pillDatamodel.mIsSelected));

    }

    /**
     * Runs once all three attributes are set. A selected pill gets the primary color through
     * getColorWithAlpha with 0.15f, an unselected one a transparent background, and the divider
     * the primary color at alpha 76, about 30% opacity.
     */
    @BindingAdapter({"android:initPillButton","android:pillSelected","android:divider"})
    public static void initPillButton(Button button,boolean isSelected,View view) {
        button.setTextColor(AssetManager.getLoginFlowPrimaryColor(button.getContext()));
        if(isSelected) {
            button.setBackgroundColor(UtilColor.getColorWithAlpha(AssetManager.getLoginFlowPrimaryColor(button.getContext()),0.15f));
        }
        else{
            button.setBackgroundColor(Color.TRANSPARENT);
        }
        view.setBackgroundColor(ColorUtils.setAlphaComponent(AssetManager.getLoginFlowPrimaryColor(button.getContext()), 76));
    }

}
