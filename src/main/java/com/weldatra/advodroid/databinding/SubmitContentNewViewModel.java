/*
 * Abstract binding for the submit-content layout. Its final fields expose the toolbar, the content
 * channels row and its text, the post button, a bottom sheet layout, the container, the root, a
 * SubmissionMediaView preview and view1. It declares no bound variables and no abstract setters,
 * so a concrete subclass only passes in the views it finds in the inflated layout.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;

public abstract class SubmitContentNewViewModel extends ViewDataBinding {

    public final LinearLayout container;
    public final LinearLayout contentChannels;
    public final TextView contentChannelsText;
    public final BottomSheetLayout contentPickerBottomsheet;
    public final Button contentPost;
    public final LinearLayout root;
    public final SubmissionMediaView submitPreview;
    public final Toolbar toolbar;
    public final View view1;

    protected SubmitContentNewViewModel( DataBindingComponent _bindingComponent,  View _root, int _localFieldCount
        ,  LinearLayout container
         ,  LinearLayout contentChannels
         ,  TextView contentChannelsText
         ,  BottomSheetLayout contentPickerBottomsheet
         ,  Button contentPost
         ,  LinearLayout root
         ,  SubmissionMediaView submitPreview
         ,  Toolbar toolbar
         ,  View view1
        ) {
        // Each field is assigned exactly once from the subclass's arguments and cannot be replaced
        // later, so callers can keep references to these views for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentChannels = contentChannels;
        this.contentChannelsText = contentChannelsText;
        this.contentPickerBottomsheet = contentPickerBottomsheet;
        this.contentPost = contentPost;
        this.root = root;
        this.submitPreview = submitPreview;
        this.toolbar = toolbar;
        this.view1 = view1;
    }

}
