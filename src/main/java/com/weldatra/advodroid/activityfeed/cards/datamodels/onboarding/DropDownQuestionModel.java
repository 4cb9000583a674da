/*
 * Question model for a dropdown answer. It prepends a prompt entry to the question's choices,
 * exposes them as a bindable array and maps the selected position to answer text, where position 0
 * means no answer. Changing the position clears the failure text. Its focus listener hides the
 * keyboard and, 300 ms later, clicks a sibling view with id rating_card_user_rating1 if the parent
 * contains one.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.UIUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DropDownQuestionModel
        extends QuestionModel {

    private String[] mOptions;
    private int mPosition;
    private FocusChangeListenerDataBinding mFocusChangeListener;


    public DropDownQuestionModel(Questions questions) {
        super(questions);
        setQuestionType("dropdown");

        // The Questions object's own list is modified in place. Index 0 becomes the help text that
        // the superclass constructor copied when the question has one, otherwise the
        // choose_an_option string, and every real choice shifts up by one.
        List<String> choices = questions.getChoices();
        if (StringUtils.isNotBlank(questions.getHelpText())) {
            choices.add(0, getHelpText());
        } else {
            choices.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
        }
        String[] choicesArray = choices.toArray(new String[choices.size()]);
        setOptions(choicesArray);
        setQuestionItem(questions);

        mFocusChangeListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    UIUtil.hideKeyboard(view);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            View saveButton = ((View) view.getParent()).findViewById(R.id.rating_card_user_rating1);
                            if (saveButton != null) {
                                saveButton.performClick();
                            }
                        }
                    }, 300);
                }
            }
        };
    }

    public String[] getOptions() {
        return mOptions;
    }

    public void setOptions(String[] options) {
        mOptions = options;
        notifyPropertyChanged(BR.options);
    }

    @Override
    public String getAnswerText() {
        // Example: choices [A, B] become [prompt, A, B]; position 0 gives "" and position 2 gives
        // "B".
        return mPosition == 0 ? "" : mOptions[mPosition];
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
        // Any position change, including a change back to 0, clears a shown required-field
        // message.
        setFailureText("");
        notifyPropertyChanged(BR.position);
    }

    public static void initOnTouch(Spinner spinner, DropDownQuestionModel model) {
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only hides the keyboard. Returning false lets the Spinner handle the touch
                // normally.
                UIUtil.hideKeyboard(v);
                return false;
            }
        });
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }
}
