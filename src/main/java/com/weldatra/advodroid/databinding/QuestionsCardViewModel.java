/*
 * Declares the container, error text and title views shared by a question card, plus the
 * QuestionModel they show; applying the model to the views is left to a subclass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;

public abstract class QuestionsCardViewModel extends ViewDataBinding {
    public final android.widget.LinearLayout emailLayout;
    public final android.widget.TextView errorMessage;
    public final android.widget.TextView questionTitle;
    // variables
    protected QuestionModel mData;

    /**
     * Stores views the caller has already located; localFieldCount tells ViewDataBinding how many
     * fields are observed.
     */
    protected QuestionsCardViewModel(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout emailLayout
        , android.widget.TextView errorMessage
        , android.widget.TextView questionTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.questionTitle = questionTitle;
    }
}
