/*
 * Bindable model behind the user profile header card: setProfileData copies a ProfileData into
 * observable name, position, duration, location, birthday, photo URL and privacy fields, but only
 * when updateProfileData reports a change. Static helpers then bind values into views: the work
 * line joining job title and start date, the name with an optional edit icon, the avatar from a
 * URL or a color, the edit button's stroke and the shimmer loading state. maxWorkPositionLength is
 * static and read from a resource integer in the constructor, so it is 0 until an instance has
 * been created.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import org.apache.commons.lang3.StringUtils;

public class UserProfileCardModel extends BaseUserProfileCardModel {
    private ProfileData profileData;
    private String mName,mPosition,mDuration, mLiving,mBday,mPhotoUrl;
    private boolean mPrivateProfile;
    /**
     * Shared by all instances; each constructor overwrites it with the same resource value.
     */
    private static int maxWorkPositionLength;

    public UserProfileCardModel(ApplicationConstants.ShortListType shortLisType) {
        this.mShortLisType = shortLisType;
        maxWorkPositionLength = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_profile_work_position_length);
    }

    public static void initEditProfileColors(LinearLayout editProfileContainer, UserProfileCardModel profileCardData) {
        GradientDrawable editProfileBG = (GradientDrawable)editProfileContainer.getBackground();
        GradientDrawable mutateDrawable = (GradientDrawable) editProfileBG.mutate();
        // mutate() keeps the 3 px stroke from changing other drawables built from the same
        // background resource; the cast requires the container background to be a
        // GradientDrawable.
        mutateDrawable.setStroke(3, ContextCompat.getColor(editProfileContainer.getContext(), R.color.white_30_fade));
    }

    @Override
    public String getCardType() {
        return null;
    }

    /**
     * The text comes from the model's position and duration, not from the two string parameters.
     */
    public static void initPosition(TextView workTextView, String itemProfilePosition, String itemProfileDuration, UserProfileCardModel profileCardData) {

        StringBuilder positionTextBuilder = new StringBuilder();
        String positionText = "";
        positionTextBuilder.append(StringUtils.defaultString(profileCardData.getPosition()));
        // Truncation and the separator apply only when both position and duration are present.
        // Example with a limit of 20: "Senior Software Engineer II" and "2 years" give "Senior
        // Software Engi... • 2 years". A position without a duration is not truncated.
        if (StringUtils.isNotBlank(positionTextBuilder.toString()) &&
                StringUtils.isNotBlank(profileCardData.getDuration())) {

            if (positionTextBuilder.length() > maxWorkPositionLength) {
                positionTextBuilder.setLength(maxWorkPositionLength);
                positionTextBuilder.append("...");
            }
            positionTextBuilder.append(" \u2022 ");
        }

        positionTextBuilder.append(profileCardData.getDuration());
        positionText = positionTextBuilder.toString();
        positionTextBuilder.setLength(0);
        // A blank result hides the view with GONE, so it takes no layout space.
        if (StringUtils.isNotBlank(positionText)) {
            workTextView.setText(positionText);
            workTextView.setVisibility(View.VISIBLE);
        }
        else {
            workTextView.setVisibility(View.GONE);
        }
    }

    public static void initUserName(TextView nameTextView, String itemProfileName, boolean showEdit) {
        if(showEdit) {
            // With showEdit the white-tinted edit drawable sits at the start of the name;
            // otherwise any compound drawable is removed.
            Drawable drawableEditPassword = ContextCompat.getDrawable(nameTextView.getContext(), R.drawable.login_password_editor);
            UIUtil.tintDrawable(drawableEditPassword, ContextCompat.getColor(nameTextView.getContext(), R.color.white));
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(drawableEditPassword, null, null, null);
        } else {
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        nameTextView.setText(itemProfileName);

    }


    public static void stopLoadingAnimation(SCMultiStateView multiState, boolean isLoaded) {
        // If the loading view has no shimmer layout, nothing changes, not even the view state.
        View shimmerView = multiState.getView(SCMultiStateView.VIEW_STATE_LOADING).findViewById(R.id.shimmerLayout);
        if(shimmerView != null) {
            // Loaded: stop the shimmer and switch to content. Not loaded: keep shimmering and
            // leave the state as it is.
            if (isLoaded) {
                ((ShimmerFrameLayout) shimmerView).stopShimmerAnimation();
                multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
            } else {
                ((ShimmerFrameLayout) shimmerView).startShimmerAnimation();
            }
        }
    }

    public static void loadAvatar(ImageView avatarImage, UserProfileCardModel avatarCardModel, String loadAvatar) {

        AvatarInfo avatarInfo = avatarCardModel.getProfileData().getUserAvatarInfo();

        // Priority: a valid avatar URL is loaded with Glide; else a non-blank avatar color fills
        // the background behind the default avatar; else, as with no avatar info, the overlay
        // color and the default avatar are used.
        if(avatarInfo != null) {
            if (StringUtils.isNotBlank(avatarInfo.getUrl())
                    && Util.isValidUrl(avatarInfo.getUrl())) {
                GlideLoader.load(avatarImage.getContext(), avatarInfo.getUrl(), R.color.article_card_overlay, avatarImage );

            } else if (avatarInfo.getColor() != null
                    && StringUtils.isNotBlank(avatarInfo.getColor()) ) {
                avatarImage.setBackgroundColor(UtilColor.getColorFromString(avatarInfo.getColor(), R.color.article_card_overlay, avatarImage.getContext()));
                avatarImage.setImageResource(R.drawable.default_avatar);
            }
            else {
                avatarImage.setBackgroundColor(ContextCompat.getColor(avatarImage.getContext(), R.color.article_card_overlay));
                avatarImage.setImageResource(R.drawable.default_avatar);
            }
        } else {
            avatarImage.setBackgroundColor(ContextCompat.getColor(avatarImage.getContext(), R.color.article_card_overlay));
            avatarImage.setImageResource(R.drawable.default_avatar);
        }
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    public void setProfileData(ProfileData profileData) {
        // An unchanged profile sends no notifications. A null profile clears the text fields,
        // while the photo URL and the private flag keep their previous values.
        if(updateProfileData(profileData)) {
            this.profileData = profileData;
            if(profileData!=null) {
                setName(UserUtils.getReadableUserName(profileData));
                setPosition(profileData.getJobTitle());
                setDuration(profileData.getFormattedStartDate());
                setLiving(profileData.getPostalCode());
                setBday(profileData.getFormattedBirthDate());
                setPhotoUrl(getProfileUrl(profileData));
                setPrivateProfile(profileData.isPrivateProfile());
            } else {
                setName("");
                setPosition("");
                setDuration("");
                setLiving("");
                setBday("");
            }
        }
    }

    /**
     * Returns an empty string rather than null when there is no avatar or URL.
     */
    public String getProfileUrl(ProfileData profileData) {
        return (profileData.getUserAvatarInfo() != null && profileData.getUserAvatarInfo().getUrl() != null) ?
                profileData.getUserAvatarInfo().getUrl() : "";
    }

    /**
     * True, meaning apply the update, when either profile is null or any compared field differs.
     * Because compareAvatarInfo is false whenever either avatar info is null, two profiles without
     * avatars always count as changed. Example: identical data except a new avatar URL makes
     * compareAvatarInfo false, so this returns true.
     */
    public boolean updateProfileData(ProfileData newProfileData) {
        return profileData == null || newProfileData == null ||
                !(StringUtils.equals(newProfileData.getName(), profileData.getName()) &&
                        StringUtils.equals(newProfileData.getLastName(), profileData.getLastName()) &&
                        StringUtils.equals(newProfileData.getEmail(), profileData.getEmail()) &&
                        StringUtils.equals(newProfileData.getJobTitle(), profileData.getJobTitle()) &&
                        StringUtils.equals(newProfileData.getPhone(), profileData.getPhone()) &&
                        StringUtils.equals(newProfileData.getPostalCode(), profileData.getPostalCode()) &&
                        StringUtils.equals(newProfileData.getStartDate(), profileData.getStartDate()) &&
                        StringUtils.equals(newProfileData.getBirthDay(), profileData.getBirthDay()) &&
                        compareAvatarInfo(profileData, newProfileData) &&
                        (newProfileData.isPrivateProfile() == profileData.isPrivateProfile()));
    }

    /**
     * True only when both profiles and both avatar infos exist and their URLs are equal; null URLs
     * on both sides count as equal under StringUtils.equals.
     */
    private boolean compareAvatarInfo(ProfileData profileData, ProfileData newProfileData) {
        return newProfileData != null && profileData != null &&
                newProfileData.getUserAvatarInfo() != null && profileData.getUserAvatarInfo() != null &&
                StringUtils.equals(newProfileData.getUserAvatarInfo().getUrl(), profileData.getUserAvatarInfo().getUrl());
    }

    public String getName() {
        return mName;
    }
    /**
     * Each setter stores its value and notifies its BR id so bound layouts refresh; setProfileData
     * drives them all.
     */
    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(BR.name);
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }
    public void setPhotoUrl(String photoUrl) {
        this.mPhotoUrl = photoUrl;
        notifyPropertyChanged(BR.photoUrl);
    }

    public String getPosition() {
        return mPosition;
    }
    public void setPosition(String position) {
        this.mPosition = position;
        notifyPropertyChanged(BR.position);
    }


    public String getDuration() {
        return mDuration;
    }
    public void setDuration(String duration) {
        this.mDuration = duration;
        notifyPropertyChanged(BR.duration);
    }

    public String getLiving() {
        return mLiving;
    }
    public void setLiving(String living) {
        this.mLiving = living;
        notifyPropertyChanged(BR.living);
    }


    public String getBday() {
        return mBday;
    }
    public void setBday(String bday) {
        this.mBday = bday;
        notifyPropertyChanged(BR.bday);
    }

    public boolean getPrivateProfile() {
        return mPrivateProfile;
    }
    public void setPrivateProfile(boolean privateProfile) {
        this.mPrivateProfile = privateProfile;
        notifyPropertyChanged(BR.privateProfile);
    }
}
