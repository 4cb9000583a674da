/*
 * Abstract binding base for the text-answer question card. It holds two @Bindable variables, a
 * button click handler and a QuestionTextAnswerCardModel, plus final references to the dismiss and
 * save buttons, error text, progress bar and title text. A subclass looks these views up and
 * passes them in through the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class QuestionsTextInputVieModel extends ViewDataBinding {

    /**
     * Both variables are protected so the subclass's setters and bindings can assign and read
     * them.
     */
    @Bindable
    protected BaseArticleCardClickHandler mButtonHandler;
    @Bindable
    protected QuestionTextAnswerCardModel mData;

    public final Button buttonDismiss;
    public final Button buttonSave;
    public final TextView errorMessage;
    public final ProgressBar loading;
    public final TextView ratingCardBody1;
    protected QuestionsTextInputVieModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonDismiss
        , android.widget.Button buttonSave
        , android.widget.TextView errorMessage
        , android.widget.ProgressBar loading
        , android.widget.TextView ratingCardBody1
    ) {
        // localFieldCount is the number of observable slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.buttonDismiss = buttonDismiss;
        this.buttonSave = buttonSave;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.ratingCardBody1 = ratingCardBody1;
    }
}
