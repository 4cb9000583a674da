/*
 * Holds the entered names, the picked avatar URI and a color string as bindable properties, and
 * each setter notifies only its own property. The static loadUserAvatar helper takes plain values
 * instead of the model. It paints the color behind the avatar, then shows either the picked image
 * through Glide or the default avatar.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.color.UtilColor;

/**
 * First and last name asked before the first submission, with the avatar (picked image, or the current one).
 */
public class ConfirmIdentityDataModel extends BaseObservable {

    private String mFirstName;
    private String mLastName;
    private Uri mUserAvatarUri;
    /**
     * Turned into a color by UtilColor.getColorFromString, which is also given the overlay color
     * resource.
     */
    private String mDefaultColor;

    @Bindable
    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    @Bindable
    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }

    @Bindable
    public Uri getUserAvatarUri() {
        return mUserAvatarUri;
    }

    public void setUserAvatarUri(Uri userAvatarUri) {
        mUserAvatarUri = userAvatarUri;
        notifyPropertyChanged(BR.userAvatarUri);
    }

    @Bindable
    public String getDefaultColor() {
        return mDefaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        mDefaultColor = defaultColor;
        notifyPropertyChanged(BR.defaultColor);
    }

    public static void loadUserAvatar(ImageView avatarImage, Uri avatarUri, ImageView cameraIcon, String defaultColor) {
        // The background is set before either branch, so it lies behind the picked image as well
        // as behind the default avatar.
        avatarImage.setBackgroundColor(UtilColor.getColorFromString(defaultColor, R.color.article_card_overlay, avatarImage.getContext()));
        // The camera icon is visible only while no image is picked, that is, while the URI is
        // null.
        if (avatarUri != null) {
            GlideLoader.loadBitmap(avatarImage.getContext(), avatarUri).into(avatarImage);
            cameraIcon.setVisibility(View.GONE);
        } else {
            avatarImage.setImageResource(R.drawable.default_avatar);
            cameraIcon.setVisibility(View.VISIBLE);
        }
    }
}
