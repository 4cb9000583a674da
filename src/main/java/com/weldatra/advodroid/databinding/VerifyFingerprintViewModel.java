/*
 * Base binding for a fingerprint verification layout, exposing its cancel button, fingerprint
 * image, outline frame and text view as public final fields assigned once in the constructor. It
 * also holds a VerifyFingerprintModel in mData, which subclasses set through the abstract setData
 * so their binding pass can read it and update these views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;

public abstract class VerifyFingerprintViewModel extends ViewDataBinding {

    public final Button cancelButton;
    public final ImageView fingerprintImage;
    public final FrameLayout fingerprintoutline;
    public final TextView textview;
    protected VerifyFingerprintModel mData;

    protected VerifyFingerprintViewModel(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button cancelButton
        , ImageView fingerprintImage
        , FrameLayout fingerprintoutline
        , TextView textview
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cancelButton = cancelButton;
        this.fingerprintImage = fingerprintImage;
        this.fingerprintoutline = fingerprintoutline;
        this.textview = textview;
    }
    public abstract void setData(VerifyFingerprintModel Data);
}
