/*
 * Question model for a dropdown. It stores the options and the selected index, returns the
 * selected option as the response, and treats index 0 as unanswered when the question is required.
 * Each new selection clears the error state. A focus listener closes the keyboard.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.UIUtil;

public class QuestionDropDownCardModel extends BaseQuestionCardModel {

    private String[] mOptions;
    private int mPosition;
    private FocusChangeListenerDataBinding mFocusChangeListener;


    public QuestionDropDownCardModel() {
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle);

        UIUtil.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));

        // When the dropdown gains focus, the soft keyboard is hidden.
        mFocusChangeListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    UIUtil.hideKeyboard(view);
                }
            }
        };
    }
    public String[] getOptions() {
        return mOptions;
    }

    public void setOptions(String[] options) {
        this.mOptions = options;
        notifyPropertyChanged(BR.options);
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public String getQuestionResponse() {
        // Needs options to be set and the position to be within range. Example: options {"Select",
        // "Yes", "No"} with position 2 return "No".
        return mOptions[mPosition];
    }

    /**
     * Example: a required question at position 0 gives false, while an optional question always
     * gives true.
     */
    @Override
    public boolean isAllowedToSubmit() {
        return ! ( getRequiredQuestion() && getPosition() == 0); //Position 0 is the placeholder option, so it doesn't count as an answer
    }

    /**
     * Clears the submission error and the failure text before notifying, so picking an option
     * removes any shown error.
     */
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        setSubmissionError(false);
        setFailureText("");
        notifyPropertyChanged(BR.position);
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }
}
