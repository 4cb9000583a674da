/*
 * Base binding for a date-picker question card. It holds final references to a layout, an error
 * text, a focus-receiving text and the question title, plus the DatePickerQuestionModel and
 * FragmentManager variables that a subclass binds.
 */
package com.weldatra.advodroid.databinding;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;

public abstract class QuestionsCardDatePickerViewModel extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.LinearLayout emailLayout;
    public final android.widget.TextView errorMessage;
    public final android.widget.TextView focusReceiver;
    public final android.widget.TextView questionTitle;
    // variables
    protected DatePickerQuestionModel mData;
    protected FragmentManager mFm;
    /**
     * Views arrive already located, which lets the fields be final. localFieldCount is the number
     * of observable objects the subclass tracks.
     */
    protected QuestionsCardDatePickerViewModel(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout emailLayout
        , android.widget.TextView errorMessage
        , android.widget.TextView focusReceiver
        , android.widget.TextView questionTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.focusReceiver = focusReceiver;
        this.questionTitle = questionTitle;
    }
}
