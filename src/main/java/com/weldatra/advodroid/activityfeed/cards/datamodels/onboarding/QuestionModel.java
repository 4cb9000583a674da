/*
 * Holds bindable title, help, failure and answer text for one Questions item; each text setter
 * notifies its binding id so the layout refreshes. The constructor fills defaults from the
 * question: required, no failure text and the "text_answer" type, which subclasses replace after
 * calling super. onTextChanged clears the failure text on any edit, and initEditText chooses the
 * keyboard action from mEditTextButtonDone.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.UIUtil;

/**
 * Represents datamodel for question cards(text, dropdown, date)
 */

public class QuestionModel extends BaseObservable {

    protected String mTitle;             // title of the card
    protected String mHelpText;          // help text of the card
    protected String mFailureText;       // failure text shown on the card
    protected boolean mIsRequiredQuestion; // whether the question is mandatory or not
    public boolean mEditTextButtonDone = false; //Whether the EditText uses the Done IME action instead of Next
    protected String mAnswerText;
    protected String mQuestionType;
    protected Questions mQuestionObject;


    /**
     * Runs before any subclass constructor body, so subclasses can already read getHelpText and
     * then override the question type.
     */
    public QuestionModel(Questions questions) {
        setTitle(questions.getQuestionText());
        setHelpText(questions.getHelpText());

        setFailureText("");
        setRequiredQuestion(true);
        setQuestionItem(questions);
        setQuestionType("text_answer");
        mEditTextButtonDone = false;
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle);
        int colorRes = ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure);
        UIUtil.tintDrawable(drawable, colorRes);
    }

    public void setRequiredQuestion(boolean isRequiredQuestion) {
        mIsRequiredQuestion = isRequiredQuestion;
        notifyPropertyChanged(BR.requiredQuestion);
    }

    public void setQuestionItem(Questions questionObject) {
        mQuestionObject = questionObject;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        notifyPropertyChanged(BR.helpText);
    }

    public String getFailureText() {
        return mFailureText;
    }

    public void setFailureText(String failureText) {
        mFailureText = failureText;
        notifyPropertyChanged(BR.failureText);
    }

    public String getAnswerText() {
        return mAnswerText;
    }

    public void setAnswerText(String answerText) {
        mAnswerText = answerText;
        notifyPropertyChanged(BR.answerText);
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    /**
     * Unlike the text setters, this does not notify bindings.
     */
    public void setQuestionType(String questionType) {
        mQuestionType = questionType;
    }

    /**
     * Reads the id from the stored Questions object, so setQuestionItem must have received a
     * non-null one.
     */
    public String getQuestionId() {
        return mQuestionObject.getId();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text change clears a shown failure message, whatever the new content is.
        setFailureText("");
    }

    public static void initEditText(EditText editText, QuestionModel model) {

        // The flag is read only when this runs, so changing it later does not update an EditText
        // that is already initialised.
        if (model.mEditTextButtonDone) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

}
