/*
 * Declares the views of a drop-down question card (date text, container, error text, title and a
 * spinner) and the DropDownQuestionModel they show. A subclass applies the model to them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;

public abstract class QuestionsCardDropDownVieModel extends ViewDataBinding {
    public final android.widget.TextView dateDisplay;
    public final android.widget.LinearLayout emailLayout;
    public final android.widget.TextView errorMessage;
    public final android.widget.TextView questionTitle;
    public final android.widget.Spinner ratingCardUserRating1;
    // variables
    protected DropDownQuestionModel mData;

    /**
     * Stores views the caller has already located. localFieldCount goes to ViewDataBinding as the
     * number of observed fields.
     */
    protected QuestionsCardDropDownVieModel(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView dateDisplay
        , android.widget.LinearLayout emailLayout
        , android.widget.TextView errorMessage
        , android.widget.TextView questionTitle
        , android.widget.Spinner ratingCardUserRating1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateDisplay = dateDisplay;
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.questionTitle = questionTitle;
        this.ratingCardUserRating1 = ratingCardUserRating1;
    }
}
