/*
 * Question model for a free-text answer. A blank answer becomes "" and blocks submission only when
 * the question is required, and any edit clears the shown error.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.util.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class QuestionTextAnswerCardModel extends BaseQuestionCardModel {

    private String mAnswerText;


    public QuestionTextAnswerCardModel() {
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle);

        UIUtil.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    public String getAnswerText() {
        return mAnswerText;
    }

    public void setAnswerText(String answerText) {
        this.mAnswerText = answerText;
        notifyPropertyChanged(BR.answerText);
    }

    @Override
    public String getQuestionResponse() {
        // Null, empty or whitespace-only text gives "", so callers never receive null.
        return  StringUtils.isNotBlank(mAnswerText) ? mAnswerText : "";
    }

    @Override
    public boolean isAllowedToSubmit() {
        // Example: a required question answered with "   " gives false.
        return ! (getRequiredQuestion() && StringUtils.isBlank(getQuestionResponse()) );
    }

    /**
     * The arguments are ignored. Any text change clears both the submission error and the failure
     * text.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        setSubmissionError(false);
        setFailureText("");
    }
}
