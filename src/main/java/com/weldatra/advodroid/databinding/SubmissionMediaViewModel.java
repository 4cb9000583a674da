/*
 * Declares the base for a submission media layout. It keeps final references to the layout's
 * views: text inputs, a preview image and its container, a progress bar, a palette list, a scroll
 * view and a set of shimmer placeholder views. It also holds a click handler and a content view
 * model for subclasses to bind. The constructor passes the binding component, root and observable
 * count to the base, then stores each view; the fields are declared below the constructor but,
 * being final, must be assigned in it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;

public abstract class SubmissionMediaViewModel extends android.databinding.ViewDataBinding {
    /**
     * Protected so subclass binding code can read the current handler and model when it binds or
     * handles clicks.
     */
    protected SubmissionHandler mClickHandler;
    protected SubmitContentViewModel mData;

    /**
     * Views must arrive in the order the subclass reads them from its bindings array. Two views of
     * the same type passed in swapped positions would compile and bind to the wrong fields.
     */
    protected SubmissionMediaViewModel(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView changeContent, android.widget.EditText contentDescription, android.widget.EditText contentTitle, android.widget.LinearLayout dataContainer, android.widget.TextView info, android.support.v7.widget.RecyclerView notesColorPalette, android.view.View paletteDivider, android.widget.ImageView preview, android.support.constraint.ConstraintLayout previewContainer, android.widget.ProgressBar progress, android.widget.ScrollView scrollView, android.view.View shimmerDesc, android.view.View shimmerDesc1, android.view.View shimmerDesc2, android.view.View shimmerImage, com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout, android.view.View shimmerText1, android.view.View shimmerText2, android.view.View shimmerText3, android.view.View shimmerTitle, android.view.View shimmerTitle1, android.widget.TextView text) {
        // super runs first; each view field is final and assigned exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeContent = changeContent;
        this.contentDescription = contentDescription;
        this.contentTitle = contentTitle;
        this.dataContainer = dataContainer;
        this.info = info;
        this.notesColorPalette = notesColorPalette;
        this.paletteDivider = paletteDivider;
        this.preview = preview;
        this.previewContainer = previewContainer;
        this.progress = progress;
        this.scrollView = scrollView;
        this.shimmerDesc = shimmerDesc;
        this.shimmerDesc1 = shimmerDesc1;
        this.shimmerDesc2 = shimmerDesc2;
        this.shimmerImage = shimmerImage;
        this.shimmerLayout = shimmerLayout;
        this.shimmerText1 = shimmerText1;
        this.shimmerText2 = shimmerText2;
        this.shimmerText3 = shimmerText3;
        this.shimmerTitle = shimmerTitle;
        this.shimmerTitle1 = shimmerTitle1;
        this.text = text;
    }
    public final android.widget.TextView changeContent;
    public final android.widget.EditText contentDescription;
    public final android.widget.EditText contentTitle;
    public final android.widget.LinearLayout dataContainer;
    public final android.widget.TextView info;
    public final android.support.v7.widget.RecyclerView notesColorPalette;
    public final android.view.View paletteDivider;
    public final android.widget.ImageView preview;
    public final android.support.constraint.ConstraintLayout previewContainer;
    public final android.widget.ProgressBar progress;
    public final android.widget.ScrollView scrollView;
    public final android.view.View shimmerDesc;
    public final android.view.View shimmerDesc1;
    public final android.view.View shimmerDesc2;
    public final android.view.View shimmerImage;
    public final com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout;
    public final android.view.View shimmerText1;
    public final android.view.View shimmerText2;
    public final android.view.View shimmerText3;
    public final android.view.View shimmerTitle;
    public final android.view.View shimmerTitle1;
    public final android.widget.TextView text;
    /**
     * Setters are abstract so each subclass stores the variable and marks its own dirty bits.
     */
    public abstract void setClickHandler(com.weldatra.advodroid.submitcontent.SubmissionHandler ClickHandler);
    public abstract void setData(com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel Data);
}
