/*
 * Model for the fingerprint verification dialog: observable dialog text, a cancel handler that
 * posts an event, and a binding adapter that colours the dialog background and the fingerprint
 * icon.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class VerifyFingerprintModel extends BaseObservable {
    @Bindable
    protected String mDialogText;

    public String getDialogText() {
        return mDialogText;
    }

    public void setDialogText(String mDialogText) {
        this.mDialogText = mDialogText;
        // Notifying BR.dialogText makes bound views re-read getDialogText.
        notifyPropertyChanged(BR.dialogText);
    }

    public void onCancelButtonClicked(){
        // Posts the same FINGERPRINT_CANCEL state that FingerprintUiHelper posts for an unexpected
        // scan error, so subscribers treat a tapped cancel and such an error alike.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL));
    }

    @BindingAdapter({"dialogTextBackground", "dialogFingerImageTint"})
    public static void initImage(FrameLayout frameLayout, ImageView fingerImage){
        // The background comes from the fingerprint_background resource tinted with the accent
        // colour, and it replaces whatever background the layout gave the frame.
        Drawable textDialogDrawable = ContextCompat.getDrawable(frameLayout.getContext(), R.drawable.fingerprint_background);
        UIUtil.tintDrawable(textDialogDrawable, AssetManager.getProgramAccentColor(frameLayout.getContext()));

        frameLayout.setBackground(textDialogDrawable);

        Drawable fingerprintImage = fingerImage.getDrawable();
        // mutate keeps the white tint on this icon only.
        fingerprintImage = fingerprintImage.mutate();

        UIUtil.tintDrawable(fingerprintImage, ContextCompat.getColor(fingerImage.getContext(), R.color.white));
    }

}
