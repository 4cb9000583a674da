/*
 * Declares the views and the two bindable variables of the login notification layout: email and
 * password inputs with floating labels, an error text, a title, a description, two buttons and
 * their containers. It keeps a LoginNotificationFragment and a LoginNotificationDataModel, and
 * leaves both setters to a concrete subclass. The constructor assigns every view once, and the
 * subclass reads the two variables while binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;

public abstract class LoginNotificationBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailEditor;
    @NonNull
    public final TextInputLayout emailFloatLabel;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageView imageOverlay;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final Button notificationButton;
    @NonNull
    public final Button notificationButton2;
    @NonNull
    public final TextView notificationDescription;
    @NonNull
    public final LinearLayout notificationLayout;
    @NonNull
    public final TextView notificationTitle;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final TextInputLayout passwordFloatLabel;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    protected LoginNotificationFragment mButtonHandler;
    /**
     * Kept apart from mButtonHandler, so the handler and the model can be replaced independently.
     */
    @Bindable
    protected LoginNotificationDataModel mData;

    /**
     * Each view reference is assigned once here, so all of them stay fixed for the life of the
     * binding object.
     */
    protected LoginNotificationBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextInputEditText emailEditor, TextInputLayout emailFloatLabel,
        TextView errorText, ImageView imageOverlay, LinearLayout layoutContainer,
        Button notificationButton, Button notificationButton2, TextView notificationDescription,
        LinearLayout notificationLayout, TextView notificationTitle,
        TextInputEditText password, TextInputLayout passwordFloatLabel,
        ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditor = emailEditor;
        this.emailFloatLabel = emailFloatLabel;
        this.errorText = errorText;
        this.imageOverlay = imageOverlay;
        this.layoutContainer = layoutContainer;
        this.notificationButton = notificationButton;
        this.notificationButton2 = notificationButton2;
        this.notificationDescription = notificationDescription;
        this.notificationLayout = notificationLayout;
        this.notificationTitle = notificationTitle;
        this.password = password;
        this.passwordFloatLabel = passwordFloatLabel;
        this.scrollView = scrollView;
    }

    /**
     * Both setters accept null, as annotated; how the views react to a missing handler or model is
     * up to the subclass.
     */
    public abstract void setButtonHandler(@Nullable LoginNotificationFragment ButtonHandler);

    public abstract void setData(@Nullable LoginNotificationDataModel Data);
}
