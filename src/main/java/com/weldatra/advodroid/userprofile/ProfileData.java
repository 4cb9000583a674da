package com.weldatra.advodroid.userprofile;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.util.UserUtils;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * A Room row in table "profile" and the Gson model of the API at once. JSON names differ from
 * field names, e.g. "first_name" fills name.
 */
@Entity(tableName = "profile")
public class ProfileData implements Cloneable {

    /**
     * The id is the primary key, and Room needs it to be non-null.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("first_name")
    private String name;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone_number")
    private String phone;
    @Expose
    @SerializedName("job_title")
    private String jobTitle;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("birthdate")
    private String birthDay;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("private_profile")
    private boolean privateProfile;
    /**
     * The avatar's columns are stored in the same row, each column name prefixed with "avatar_".
     */
    @Embedded(prefix = "avatar_")
    @Expose
    @SerializedName("avatar")
    private AvatarInfo userAvatarInfo;

    public ProfileData() {
    }

    @Ignore
    public ProfileData(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    public void setPrivateProfile(boolean privateProfile) {
        this.privateProfile = privateProfile;
    }

    public AvatarInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public void setUserAvatarInfo(AvatarInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }

    // start date is shown as a year, birthday as month and day
    public String getFormattedStartDate() {
        return formatDate(startDate, DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    public String getFormattedBirthDate() {
        return formatDate(birthDay, DateUtils.FORMAT_NO_YEAR);
    }

    /**
     * A blank string, or one that parseDateForProfile cannot parse, gives "" rather than null, so
     * views can bind the result directly. Formatting uses the application context.
     */
    private static String formatDate(String dateString, int flags) {
        if (StringUtils.isBlank(dateString)) {
            return "";
        }
        Date date = UserUtils.parseDateForProfile(dateString);
        return date != null ? DateUtils.formatDateTime(WeldaTraApplication.getInstance(), date.getTime(), flags) : "";
    }

    /**
     * True when any text field holds non-whitespace text or the profile is private. The id and
     * avatar do not count.
     */
    public boolean isNotEmpty() {
        return StringUtils.isNotBlank(name) || StringUtils.isNotBlank(lastName)
                || StringUtils.isNotBlank(displayName) || StringUtils.isNotBlank(email)
                || StringUtils.isNotBlank(phone) || StringUtils.isNotBlank(jobTitle)
                || StringUtils.isNotBlank(startDate) || StringUtils.isNotBlank(birthDay)
                || StringUtils.isNotBlank(postalCode) || privateProfile;
    }

    /**
     * Returns true when the given profile differs from this one in any editable field.
     */
    public boolean compareProfile(ProfileData other) {
        // A null other counts as different. The id and avatar are not compared, so profiles that
        // differ only in avatar compare equal.
        return other == null
                || !StringUtils.equals(name, other.name)
                || !StringUtils.equals(lastName, other.lastName)
                || !StringUtils.equals(displayName, other.displayName)
                || !StringUtils.equals(email, other.email)
                || !StringUtils.equals(phone, other.phone)
                || !StringUtils.equals(jobTitle, other.jobTitle)
                || !StringUtils.equals(startDate, other.startDate)
                || !StringUtils.equals(birthDay, other.birthDay)
                || !StringUtils.equals(postalCode, other.postalCode)
                || privateProfile != other.privateProfile;
    }

    /**
     * This is a shallow copy, so the clone and the original share one AvatarInfo object.
     */
    @Override
    public ProfileData clone() throws CloneNotSupportedException {
        return (ProfileData) super.clone();
    }
}
