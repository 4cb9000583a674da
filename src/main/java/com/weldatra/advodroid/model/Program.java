/*
 * Gson-mapped program as returned by the API: identity, brand, feature flags, comment and
 * email-preference URLs, a nested Theme of colours and image URLs, note card colours, hidden
 * profile fields, GDPR settings and an assistant bootstrap. @Keep stops shrinkers from removing or
 * renaming these members, which matters because Gson fills fields by reflection under the
 * SerializedName keys. No setters exist, so values only come from parsing. Keys missing from the
 * JSON leave Java defaults: null for objects, false for booleans, zero for brandId.
 */
package com.weldatra.advodroid.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

import java.util.List;

@Keep
public class Program {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * brand_id is read as a primitive int, so a missing key gives 0 rather than null.
     */
    @Expose
    @SerializedName("brand_id")
    private int brandId;

    @Expose
    @SerializedName("default_content_channel_id")
    private String defaultContentChannelId;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("auto_publish_submitted_content")
    private boolean autoPublishSubmittedContent;

    @Expose
    @SerializedName("allow_mobile_content_submission")
    private boolean allowMobileContentSubmission;

    @Expose
    @SerializedName("native_login")
    private boolean nativeLogin;

    @Expose
    @SerializedName("content_viewed_enabled")
    private boolean contentViewedEnabled;

    @Expose
    @SerializedName("biometric_login_enabled")
    private boolean biometricLoginEnabled;

    @Expose
    @SerializedName("brand_name")
    private String brandName;

    /**
     * The JSON key root_url fills commentsRootUrl, and email_preference_url fills emailPrefsUrl;
     * the SerializedName key sets the mapping, not the field name.
     */
    @Expose
    @SerializedName("root_url")
    private String commentsRootUrl;

    @Expose
    @SerializedName("email_preference_url")
    private String emailPrefsUrl;

    @Expose
    @SerializedName("theme")
    private Theme theme;

    @SerializedName("note_card_colors")
    private List<String> noteCardColors;

    @SerializedName("hidden_profile_values")
    private List<String> hiddenProfileFields;

    @Expose
    @SerializedName("gdpr_compliance_enabled")
    private boolean gdprComplianceEnabled;

    @Expose
    @SerializedName("hide_program_name_on_login")
    private boolean hideProgramNameOnLogin;

    @SerializedName("assistant")
    private AssistantBootStrap asisstantBootstrap;

    @SerializedName("gdpr_compliance_contacts")
    private List<String> gdprContacts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getSlug() {
        return slug;
    }

    public String getDefaultContentChannelId() {
        return defaultContentChannelId;
    }

    public boolean getAutoPublishSubmittedContent() {
        return autoPublishSubmittedContent;
    }

    public boolean getAllowMobileContentSubmission() {
        return allowMobileContentSubmission;
    }

    public boolean getNativeLogin() {
        return nativeLogin;
    }

    public boolean getContentViewedEnabled() {
        return contentViewedEnabled;
    }

    public boolean getBiometricLoginEnabled() {
        return biometricLoginEnabled;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCommentsRootUrl() {
        return commentsRootUrl;
    }

    public String getEmailPreferenceUrl() {
        return emailPrefsUrl;
    }

    public Theme getTheme() {
        return theme;
    }

    /**
     * Returns an empty string when no theme was parsed, but it can still return null when a theme
     * exists without side_menu_header_image_url.
     */
    public String getNavMenuUrl() {
        return theme != null ? theme.getSideMenuImageUrl() : "";
    }

    /**
     * Same null handling as getNavMenuUrl: empty string without a theme, and the raw
     * icon_image_url value, possibly null, otherwise.
     */
    public String getIconImageUrl() {
        return theme != null ? theme.getIconImage() : "";
    }


    /**
     * Returns the parsed list itself, which is null when note_card_colors was absent.
     */
    public List<String> getNoteCardColors() {
        return noteCardColors;
    }

    public List<String> getHiddenProfileFields() {
        return hiddenProfileFields;
    }

    public boolean getGdprComplianceEnabled() {
        return gdprComplianceEnabled;
    }

    public boolean getHideProgramNameOnLogin() {
        return hideProgramNameOnLogin;
    }

    public AssistantBootStrap getAsisstantBootstrap() {
        return asisstantBootstrap;
    }

    public List<String> getGDPRContacts() {
        return gdprContacts;
    }

    /**
     * Theme values as sent by the API. Colours stay strings and are not parsed here, and each
     * image URL is returned unchanged by its getter.
     */
    public class Theme {
        @Expose
        @SerializedName("primary_color")
        private String primaryColor;

        @Expose
        @SerializedName("secondary_color")
        private String secondaryColor;

        @Expose
        @SerializedName("icon_image_url")
        private String iconImage;

        @Expose
        @SerializedName("wallpaper_image_url")
        private String wallpaperImageUrl;

        /**
         * Filled from blurred_wallpaper_image_url and returned by getBlurredWallpaperImageUrl.
         */
        @Expose
        @SerializedName("blurred_wallpaper_image_url")
        private String blurredwallpaperImageUrl;


        @Expose
        @SerializedName("side_menu_header_image_url")
        private String sideMenuImageUrl;

        public String getSecondaryColor() {
            return secondaryColor;
        }

        public String getPrimaryColor() {
            return primaryColor;
        }

        public String getIconImage() {
            return iconImage;
        }

        public String getWallpaperImageUrl() {
            return wallpaperImageUrl;
        }

        public String getBlurredWallpaperImageUrl() {
            return blurredwallpaperImageUrl;
        }

        public String getSideMenuImageUrl() {
            return sideMenuImageUrl;
        }
    }
}
