/*
 * Holds the views of a user profile card (the avatar ImageView with its border image and
 * FrameLayout, an editprofile TextView, an SCMultiStateView and LinearLayouts named button and
 * root) together with the model and click handler a subclass binds into them. The constructor only
 * stores what it receives, and nothing here reads mData or mProfileClickHandler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

public abstract class UserProfileCardViewModel extends ViewDataBinding {
    @NonNull
    public final LinearLayout button;
    @NonNull
    public final TextView editprofile;
    @NonNull
    public final FrameLayout imageavatar;
    @NonNull
    public final ImageView imageavatarBorder;
    @NonNull
    public final ImageView img;
    @NonNull
    public final SCMultiStateView multistate;
    /**
     * This root field is a LinearLayout kept apart from root_, the view handed to ViewDataBinding
     * as the binding's root.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageView userAvatar;
    /**
     * mData and mProfileClickHandler start null and are protected so a subclass can assign them;
     * no setter for them exists here.
     */
    protected UserProfileCardModel mData;
    protected UserProfileClickHandler mProfileClickHandler;

    protected UserProfileCardViewModel(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout button, TextView editprofile, FrameLayout imageavatar, ImageView imageavatarBorder
        , ImageView img, SCMultiStateView multistate, LinearLayout root, TextView textView2
        , ImageView userAvatar) {
        super(bindingComponent, root_, localFieldCount);
        this.button = button;
        this.editprofile = editprofile;
        this.imageavatar = imageavatar;
        this.imageavatarBorder = imageavatarBorder;
        this.img = img;
        this.multistate = multistate;
        this.root = root;
        this.textView2 = textView2;
        this.userAvatar = userAvatar;
    }
}
