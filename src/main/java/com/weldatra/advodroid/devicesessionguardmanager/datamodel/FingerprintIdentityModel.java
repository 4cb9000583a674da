/*
 * Holds observable help text for the fingerprint screen and supplies a binding adapter that
 * recolours two fingerprint images, one in the program accent colour and the other in white.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.UIUtil;

public class FingerprintIdentityModel extends BaseObservable {
    @Bindable
    protected String mHelpText;

    public String getHelpText() {
        return mHelpText;
    }

    /**
     * notifyPropertyChanged makes bound views re-read getHelpText after each set.
     */
    public void setHelpText(String mHelpText) {
        this.mHelpText = mHelpText;
        notifyPropertyChanged(BR.helpText);
    }

    /**
     * The ImageView that carries the attribute gets the accent tint, and the ImageView given as
     * the attribute value gets white.
     */
    @BindingAdapter({"programAccentColorAndWhite"})
    public static void initImage(ImageView accentImageView, ImageView whiteColorImageView){
        Drawable accentColorImage = accentImageView.getDrawable();
        // mutate gives this view its own drawable state, so tinting it does not recolour other
        // users of the same image resource.
        accentColorImage = accentColorImage.mutate();

        UIUtil.tintDrawable(accentColorImage, AssetManager.getProgramAccentColor(accentImageView.getContext()));

        Drawable fallBackImage = whiteColorImageView.getDrawable();
        fallBackImage = fallBackImage.mutate();

        UIUtil.tintDrawable(fallBackImage, ContextCompat.getColor(accentImageView.getContext(), R.color.white));
    }
}
