/*
 * Abstract binding base for the drop-down question card. It holds the @Bindable model and final
 * references to the dismiss and save buttons, error text, focus-receiving layout, progress bar,
 * title text and spinner. A subclass looks these views up and passes them in through the
 * constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;

public abstract class QuestionsDropDownVieModel extends ViewDataBinding {

    @Bindable
    protected QuestionDropDownCardModel mData;

    public final Button buttonDismiss;
    public final Button buttonSave;
    public final TextView errorMessage;
    public final LinearLayout focusReceiver;
    public final ProgressBar loading;
    public final TextView ratingCardBody1;
    public final Spinner ratingCardUserRating1;
    protected QuestionsDropDownVieModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonDismiss
        , android.widget.Button buttonSave
        , android.widget.TextView errorMessage
        , android.widget.LinearLayout focusReceiver
        , android.widget.ProgressBar loading
        , android.widget.TextView ratingCardBody1
        , android.widget.Spinner ratingCardUserRating1
    ) {
        // localFieldCount is the number of observable slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.buttonDismiss = buttonDismiss;
        this.buttonSave = buttonSave;
        this.errorMessage = errorMessage;
        this.focusReceiver = focusReceiver;
        this.loading = loading;
        this.ratingCardBody1 = ratingCardBody1;
        this.ratingCardUserRating1 = ratingCardUserRating1;
    }
}
