/*
 * Backs the edit profile form, holding the profile, display strings for the two dates and the set
 * of hidden field names as bindable properties. launchDatePicker opens a DatePickerFragment seeded
 * from the profile's stored dates. It posts the result on EventBus rather than writing it back
 * here, so the picked date reaches the form only through EventBus subscribers. setAvatarImage
 * chooses between the remote avatar, a colored default and a plain default.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The profile being edited, with the displayed start date and birthday and the fields the program hides.
 */
public class UserEditProfileDataModel extends BaseObservable {

    private ProfileData mProfileData;
    private String mStartDate;
    private String mBirthDay;
    private Set<String> mHiddenFields;

    @Bindable
    public ProfileData getProfileData() {
        return mProfileData;
    }

    public void setProfileData(ProfileData profileData) {
        mProfileData = profileData;
        // notifyChange makes bindings re-read every property, not only profileData.
        notifyChange();
    }

    @Bindable
    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
        notifyPropertyChanged(BR.startDate);
    }

    @Bindable
    public String getBirthDay() {
        return mBirthDay;
    }

    public void setBirthDay(String birthDay) {
        mBirthDay = birthDay;
        notifyPropertyChanged(BR.birthDay);
    }

    @Bindable
    public Set<String> getHiddenFields() {
        return mHiddenFields;
    }

    public void setHiddenFields(Set<String> hiddenFields) {
        mHiddenFields = hiddenFields;
        notifyPropertyChanged(BR.hiddenFields);
    }

    /**
     * @param pickerCode 1000 for the start date, 1001 for the birthday; the picked date is posted as a DatePickerEvent
     */
    public void launchDatePicker(View view, int pickerCode, FragmentManager fragmentManager) {
        // The keyboard of a focused text field is closed before the picker opens.
        UIUtil.hideKeyboard(view);
        // Any code other than 1001 reads the start date, not only 1000; mProfileData must be set
        // before this is called.
        String date = pickerCode == 1001 ? mProfileData.getBirthDay() : mProfileData.getStartDate();
        // A value longer than ten characters, such as a date followed by a time part, is cut to
        // its first ten; null or shorter values pass unchanged.
        if (date != null && date.length() > 10) {
            date = date.substring(0, 10);
        }
        DatePickerFragment.createFragment(pickerCode, date, datePickerEvent -> EventBus.getDefault().post(datePickerEvent))
                .show(fragmentManager, "DatePickerFragment");
    }

    public static void setAvatarImage(ImageView avatarImage, UserEditProfileDataModel dataModel) {
        AvatarInfo avatarInfo = dataModel != null && dataModel.getProfileData() != null
                ? dataModel.getProfileData().getUserAvatarInfo() : null;
        // A valid URL wins over a color: an avatar with an invalid URL but a non-blank color takes
        // the next branch.
        if (avatarInfo != null && Util.isValidUrl(avatarInfo.getUrl())) {
            GlideLoader.load(avatarImage.getContext(), avatarInfo.getUrl(), R.color.article_card_overlay, avatarImage);
        } else if (avatarInfo != null && StringUtils.isNotBlank(avatarInfo.getColor())) {
            avatarImage.setBackgroundColor(UtilColor.getColorFromString(avatarInfo.getColor(), R.color.article_card_overlay, avatarImage.getContext()));
            avatarImage.setImageResource(R.drawable.default_avatar);
        } else {
            avatarImage.setBackgroundColor(ContextCompat.getColor(avatarImage.getContext(), R.color.article_card_overlay));
            avatarImage.setImageResource(R.drawable.default_avatar);
        }
    }
}
