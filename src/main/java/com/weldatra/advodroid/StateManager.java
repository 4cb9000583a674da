/*
 * Persists the app's session, program, branding, security and feature-flag state in the private
 * "SCSTATE" SharedPreferences file, plus one bootstrap payload in a separate "SCBOOTLOADER" file.
 * Most accessors open the file through the passed Context, while the context-free ones reach the
 * same "SCSTATE" file through the application instance, so both styles read and write one shared
 * store. Identifiers, session data and cached JSON go through getDecryptedString and
 * setEncryptedString, which use the application's key spec; all other values are stored as plain
 * preference entries. List-valued settings are serialized to JSON with the shared Gson instance
 * and parsed back with a TypeToken. Every write uses apply(), so the in-memory value changes at
 * once and the disk write happens later.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArraySet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.preferences.EncryptPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * Stateless holder of static accessors; each getter supplies its own default for an absent key, so
 * that default is what callers see after clearSharedPref or on a fresh install.
 */
public class StateManager {

    /**
     * Generic boolean read from the same "SCSTATE" file used by the Context-based methods; an
     * absent key yields false.
     */
    public static boolean getBoolean(String prefKey) {
        return preferences().getBoolean(prefKey, false);
    }

    /**
     * Generic boolean write through editor(), so it lands in "SCSTATE" and is visible to the
     * Context-based getters as well.
     */
    public static void putBoolean(String prefKey, boolean val) {
        editor().putBoolean(prefKey, val).apply();
    }

    /**
     * Returns null, not an empty set, when no list has been stored, so callers must check for null
     * before iterating.
     */
    public static Set getPushNotificationList(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getStringSet("sc_notifications", null);
    }

    /**
     * The raw Set is stored as a string set, so its elements are expected to be Strings.
     */
    public static void setPushNotificationList(Context context, Set set) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("sc_notifications", set);
        editor.apply();
    }


    /**
     * Stored encrypted; returns null when nothing was stored, because the null default
     * short-circuits decryption in getDecryptedString.
     */
    public static String getCurrentProgramId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("program_id", settings, null);
    }
    /**
     * Encrypts before storing; if encryption throws, the plain id is written instead, and
     * getDecryptedString then returns it unchanged after its own decryption attempt fails.
     */
    public static void setCurrentProgramId(Context context, String programId) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("program_id", programId, settings);
    }
    /**
     * Encrypted like the program id; null when no session has been saved.
     */
    public static String getSessionId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("session_id", settings, null);
    }
    public static void setSessionId(Context context, String sessionId) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("session_id", sessionId, settings);
    }
    /**
     * Defaults to "email" when no type is stored; because the stored value is compared to that
     * default first, an absent key returns "email" without any decryption.
     */
    public static String getSessionType(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("session_type", settings, "email");
    }
    public static void setSessionType(Context context, String sessionType) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("session_type", sessionType, settings);
    }
    /**
     * Encrypted value; null until a membership id has been set.
     */
    public static String getCurrentProgramMembershipId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("program_membership_id", settings, null);
    }
    public static void setCurrentProgramMembershipId(Context context, String membershipId) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("program_membership_id", membershipId, settings);
    }
    /**
     * Encrypted value; null until a home channel id has been set.
     */
    public static String getHomeChannelId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("home_channel_id", settings, null);
    }
    public static void setHomeChannelId(Context context, String homeChannelId) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("home_channel_id", homeChannelId, settings);
    }

    /**
     * Written as a plain boolean; no getter for this key exists here, so readers go through
     * getBoolean with the same key, which defaults to false.
     */
    public static void setShowOnBoarding(Context context, boolean showOnBoarding) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("show_on_boarding", showOnBoarding);
        editor.apply();
    }
    /**
     * Records whether push registration was completed with the server, as a plain boolean.
     */
    public static void setRegisteredPushNotification(Context context, boolean registeredPushNotification) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("registered_push_notification_with_server", registeredPushNotification);
        editor.apply();
    }

    /**
     * False when absent, so a fresh install or a cleared store reads as not yet registered.
     */
    public static boolean getRegisteredPushNotification(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("registered_push_notification_with_server", false);
    }

    /**
     * Plain, unencrypted string; null until a token has been saved.
     */
    public static String getDeviceToken(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("device_token", null);
    }
    public static void setDeviceToken(Context context, String deviceToken) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("device_token", deviceToken);
        editor.apply();
    }
    /**
     * Returns 0 when no version has been recorded, so any positive stored version compares greater
     * than a fresh install.
     */
    public static int getCurrentVersion(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getInt("version", 0);
    }

    public static void setCurrentVersion(Context context, int _version) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("version", _version);
        editor.apply();
    }

    /**
     * Defaults to true, so only an explicit setIsFirstLoad(false) turns the first-load path off;
     * clearSharedPref turns it back on.
     */
    public static boolean getIsFirstLoad(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("first_load", true);
    }

    public static void setIsFirstLoad(Context context, boolean isFirstLoad) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("first_load", isFirstLoad);
        editor.apply();
    }

    /**
     * No getter exists for this key here; it can be read with getBoolean("auto_publish"), which
     * defaults to false.
     */
    public static void setAutoPublishStatus(Context context, boolean status) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("auto_publish", status);
        editor.apply();
    }

    /**
     * Branding strings in this group default to an empty string rather than null, so callers can
     * use them without a null check.
     */
    public static String getBrandName(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("brand_name", "");
    }
    public static void setBrandName(Context context, String val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("brand_name", val);
        editor.apply();
    }

    /**
     * Plain string, empty when absent.
     */
    public static String getBrandId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("brand_id", "");
    }

    public static void setBrandId(Context context, String val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("brand_id", val);
        editor.apply();
    }

    /**
     * Plain string, empty when absent.
     */
    public static String getProgramName(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("program_name", "");
    }
    public static void setProgramName(Context context, String val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("program_name", val);
        editor.apply();
    }

    /**
     * Plain string, empty when absent.
     */
    public static String getNavMenuImageUrl(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("nav_menu_url", "");
    }
    public static void setNavMenuImageUrl(Context context, String val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("nav_menu_url", val);
        editor.apply();
    }

    /**
     * Plain string, empty when absent.
     */
    public static String getTitleImageUrl(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("title_img_url", "");
    }
    public static void setTitleImageUrl(Context context, String val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("title_img_url", val);
        editor.apply();
    }

    /**
     * Read-only here; no setter for "program_url" is in this class, so the value is only non-empty
     * if another writer stores it under that key.
     */
    public static String getProgramUrl(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("program_url", "");
    }

    // marks whether a feed fetch is currently running
    public static void setFeedFetchInProgress(Context context, boolean flag) {
        // Stored as a plain boolean that can be observed through a listener registered with
        // registerSharedPreferenceListener.
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("started_fetching_feed", flag);
        editor.apply();
    }

    /**
     * Removes every key in "SCSTATE", including the encrypted session data and the generated
     * unique id, but leaves the "SCBOOTLOADER" file and its bootstrap JSON untouched.
     */
    public static synchronized void clearSharedPref(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * SharedPreferences keeps registered listeners only weakly, so the caller must hold a strong
     * reference or the callbacks can stop; only changes to "SCSTATE" are reported.
     */
    public static synchronized void registerSharedPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        settings.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Must be given the same listener instance that was registered for the unregistration to take
     * effect.
     */
    public static synchronized void unRegisterSharedPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        settings.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Defaults to true, so content submission stays allowed unless it is explicitly turned off.
     */
    public static boolean getAllowSubmitContent(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("allow_submit_content", true);
    }

    public static void setAllowSubmitContent(Context context, boolean value) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("allow_submit_content", value);
        editor.apply();
    }

    /**
     * Defaults to true when absent.
     */
    public static boolean getNativeLoginEnabled(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("native_login_enabled", true);
    }
    public static void setNativeLoginEnabled(Context context, boolean value) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("native_login_enabled", value);
        editor.apply();
    }

    /**
     * Encrypted value; defaults to "unknown", which, like the session type default, is returned
     * directly when the key is absent.
     */
    public static String getProgramMembershipStatus(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("program_membership_status", settings, "unknown");
    }
    public static void setProgramMembershipStatus(Context context, String value) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("program_membership_status", value, settings);
    }

    /**
     * Defaults to true when absent.
     */
    public static boolean getContentViewedFlag(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("content_viewed_server_status", true);
    }

    public static void setContentViewedFlag(Context context, boolean flag) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("content_viewed_server_status", flag);
        editor.apply();
    }
    /**
     * Encrypted value; null until a profile id has been set.
     */
    public static String getProfileId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("profile_id", settings, null);
    }
    public static void setProfileId(Context context, String profileId) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("profile_id", profileId, settings);
    }
    /**
     * Uses the separate "SCBOOTLOADER" file, so the cached bootstrap survives clearSharedPref;
     * returns null when none has been stored.
     */
    public static String getBootstrapJson(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCBOOTLOADER", Context.MODE_PRIVATE);
        return getDecryptedString("bootstrap_json", settings, null);
    }

    /**
     * Stored encrypted in "SCBOOTLOADER"; the whole JSON document is passed through
     * setEncryptedString as one string.
     */
    public static void setBootstrapJson(Context context, String data) {
        final SharedPreferences settings = context.getSharedPreferences("SCBOOTLOADER", Context.MODE_PRIVATE);
        setEncryptedString("bootstrap_json", data, settings);
    }

    /**
     * Encrypted program JSON in "SCSTATE"; getProgramResponseObject parses this same value.
     */
    public static String getProgramJson(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("program_response", settings, null);
    }
    public static void setProgramJson(Context context, String data) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("program_response", data, settings);
    }

    /**
     * Encrypted, comma-separated lookup string; getProgramLookupData splits it into an array.
     */
    public static String getProgramLookupInfo(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return getDecryptedString("program_lookup", settings, null);
    }
    public static void setProgramLookupInfo(Context context, String data) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        setEncryptedString("program_lookup", data, settings);
    }

    /**
     * Re-reads and re-parses the bootstrap JSON on every call instead of caching the result.
     */
    public static boolean getIsMultitenant(Context context) {
        final String bootstrap = getBootstrapJson(context);
        final BootStrapResponse bootStrapResponse = JsonUtil.parseJSON(bootstrap, BootStrapResponse.class);

        // Falls back to false when the parsed bootstrap or its mobile-app section is null, so a
        // missing bootstrap reads as single-tenant.
        return bootStrapResponse != null && bootStrapResponse.getMobileApp() != null ? bootStrapResponse.getMobileApp().getIsMultitenant() : false;
    }


    /**
     * A null theme writes nothing and keeps any earlier colors; both colors are written through
     * one editor, so they are applied together.
     */
    public static void setLoginColors(Program.Theme theme, Context context) {
        if (theme != null) {
            final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = settings.edit();
            editor.putString("login_primary_color", theme.getPrimaryColor());
            editor.putString("login_secondary_color", theme.getSecondaryColor());
            editor.apply();
        }

    }
    /**
     * Null when no login theme has been saved, so callers need their own fallback color.
     */
    public synchronized static String getLoginPrimaryColor(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("login_primary_color",null);
    }
    public synchronized static String getLoginSecondaryColor(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("login_secondary_color",null);
    }

    /**
     * Same rules as setLoginColors, but under separate keys, so login and program themes can
     * differ.
     */
    public static void setProgramColors(Program.Theme theme, Context context) {
        if (theme != null) {
            final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = settings.edit();
            editor.putString("program_primary_color", theme.getPrimaryColor());
            editor.putString("program_secondary_color", theme.getSecondaryColor());
            editor.apply();
        }
    }

    /**
     * Null until setProgramColors has stored a theme.
     */
    public synchronized static String getProgramPrimaryColor(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("program_primary_color",null);
    }

    public synchronized static String getProgramSecondaryColor(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("program_secondary_color",null);
    }

    /**
     * Empty string when no icon URL has been stored.
     */
    public static String getProgramIconUrl(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("program_icon","");
    }
    public static void setProgramIconUrl(Context context,String programIcon) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("program_icon",programIcon);
        editor.apply();
    }


    /**
     * Defaults to false, so the guard is off until explicitly enabled.
     */
    public static boolean getSessionGuardState(Context context){
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("session_guard_enabled", false);
    }

    // changing the session guard state also clears any fingerprint lockout
    public static void setSessionGuardState(Context context, boolean val) {
        // Both keys are put in the same editor, so the new guard state and the reset lockout are
        // applied as one change.
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("session_guard_enabled", val);
        editor.putBoolean("fingerprint_lockout", false);
        editor.apply();
    }

    /**
     * Defaults to true when absent.
     */
    public static boolean getRemindMeLaterSessionGuard(Context context){
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("session_guard_remind", true);
    }

    public static void setRemindMeLaterSessionGuard(Context context, boolean val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("session_guard_remind", val);
        editor.apply();
    }

    /**
     * Defaults to false, so biometric authentication must be explicitly turned on.
     */
    public static boolean getBiometricAuthEnabled(Context context){
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("biometric_auth", false);
    }

    public static void setBiometricAuthEnabled(Context context, boolean val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("biometric_auth", val);
        editor.apply();
    }

    /**
     * False when absent; also reset to false by every call to setSessionGuardState.
     */
    public static boolean getFingerPrintLockoutState(Context context){
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("fingerprint_lockout", false);
    }

    public static void setFingerPrintLockoutState(Context context, boolean val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("fingerprint_lockout", val);
        editor.apply();
    }

    /**
     * Defaults to false when absent.
     */
    public static boolean getGDPREnabledState(Context context){
        final SharedPreferences sharedPreferences = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("enable_gdpr", false);
    }

    public static void setGDPREnabledState(Context context, boolean val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("enable_gdpr", val);
        editor.apply();
    }

    /**
     * Null until a comments root URL has been stored.
     */
    public synchronized static String getCommentsRootUrl(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("comments_root_url",null);
    }

    public static void setCommentsRootUrl(Context context, String val){
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("comments_root_url",val);
        editor.apply();
    }

    /**
     * Plain string; onLogin resets it to an empty string, the same value the getter returns when
     * the key is absent.
     */
    public static void setLoginLookupEmail(Context context, String val) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("program_email_lookup",val);
        editor.apply();
    }
    public static String getLoginLookupEmail(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("program_email_lookup", "");
    }

    // lookup data is stored as a comma separated list
    public static String[] getProgramLookupData(Context context) {
        // StringUtils.split drops empty tokens and returns null for null input, so "a,,b" yields
        // ["a", "b"] and a missing lookup value yields null rather than an empty array.
        return StringUtils.split(getProgramLookupInfo(context), ",");
    }

    /**
     * Parses the decrypted program JSON on each call; what comes back for a missing value depends
     * on JsonUtil.parseJSON.
     */
    public static ProgramResponse getProgramResponseObject(Context context) {
        return JsonUtil.parseJSON(getProgramJson(context), ProgramResponse.class);
    }

    /**
     * Copying the list into an ArraySet drops duplicates and does not keep the list order; for
     * example ["email", "phone", "email"] is stored as a set of two entries.
     */
    public static void setProfileHiddenFields(final Context context, final List<String> profileHiddenFields) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("profile_hidden_fields", new ArraySet<>(profileHiddenFields));
        editor.apply();

    }

    /**
     * The flag is stored as passed, so true means the dialog should not be shown; an absent key
     * reads as false.
     */
    public static void setPrivateUserDialogShowState(final Context context, final boolean  dontShowDialog) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        settings.edit().putBoolean("dont_show_private_user_dialog", dontShowDialog).apply();

    }

    public static boolean getPrivateUserDialogShowState(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("dont_show_private_user_dialog", false);
    }

    /**
     * Returns a new empty set when nothing is stored; a stored set comes back as the set
     * SharedPreferences holds, so callers should copy it before changing it.
     */
    public static Set<String> getProfileHiddenFields(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getStringSet("profile_hidden_fields", new ArraySet<String>());
    }

    /**
     * Null until an email preference URL has been stored.
     */
    public synchronized static String getEmailPreferenceUrl(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getString("email_preference_url",null);
    }

    public static void setEmailPreferenceUrl(Context context, String val){
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("email_preference_url",val);
        editor.apply();
    }



    /**
     * Null is ignored and leaves the previous filters in place; an empty list is stored as an
     * empty JSON array.
     */
    public static void setProgramFeedFilters(final List<FeedFilter> feedFilters){
        if(feedFilters != null){
            final String json = JsonUtil.objToString(feedFilters);
            editor().putString("feed_filters", json).apply();
        }
    }

    /**
     * Reads through preferences(), so it needs the application instance to exist but no Context.
     */
    public static List<FeedFilter> getProgramFeedFilters(){
        final SharedPreferences sharedPreferences = preferences();
        List<FeedFilter> models = null;
        String json = sharedPreferences.getString("feed_filters", null);
        // Blank or absent JSON skips parsing, so models stays null and falls through to the
        // empty-list default below.
        if(StringUtils.isNotBlank(json)){
            final TypeToken<List<FeedFilter>> typeToken = new TypeToken<List<FeedFilter>>() {};
            final Gson  gson = JsonUtil.getGson();
            models = gson.fromJson(json, typeToken.getType());
        }

        // Returns an immutable empty list instead of null, so callers can iterate safely but
        // cannot add to the result.
        return models == null ? Collections.<FeedFilter>emptyList() : models;
    }

    /**
     * Blank input is ignored, so an existing identifier cannot be cleared through this method.
     */
    public static void setAlternateIdentifier(final String alternateIdentifier){
        if(StringUtils.isNotBlank(alternateIdentifier)){
            editor().putString("alternate_identifier", alternateIdentifier).apply();
        }
    }

    /**
     * Returns the literal "n/a" when no identifier has been stored.
     */
    public static String getAlternateIdentifier(){
        final SharedPreferences sharedPreferences = preferences();
        return sharedPreferences.getString("alternate_identifier", "n/a");
    }

    /**
     * Resets the stored lookup email to an empty string, which matches the getter's own default.
     */
    public static void onLogin(final Context context){
        setLoginLookupEmail(context, "");
    }

    /**
     * Parses the stored JSON list of colors, following the same pattern as getProgramFeedFilters.
     */
    public static List<String> getNoteCardColors(){
        final SharedPreferences sharedPreferences = preferences();
        List<String> models = null;
        String json = sharedPreferences.getString("note_card_colors", null);
        if(StringUtils.isNotBlank(json)){
            final TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {};
            final Gson  gson = JsonUtil.getGson();
            models = gson.fromJson(json, typeToken.getType());
        }

        // The fallback is a fixed-size list backed by the default color array, so callers cannot
        // add to or remove from it.
        return models == null ? Arrays.asList(ApplicationConstants.NOTE_CARD_DEFAULT_COLORS) : models;
    }

    /**
     * Null is ignored and keeps the earlier colors.
     */
    public static void setNoteCardColors(final List<String> colors){
        if(colors != null){
            final String json = JsonUtil.objToString(colors);
            editor().putString("note_card_colors", json).apply();
        }
    }


    /**
     * Stored unencrypted through editor(); no getter for this key is in this class.
     */
    public static void setAssistantBootstrap(String bootstrap){
        editor().putString("assistant_bootstrap", bootstrap).apply();
    }

    /**
     * Reads the key "display_program_title_login" and defaults to false when absent.
     */
    public static boolean getHideProgramNameOnLogin(Context context) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        return settings.getBoolean("display_program_title_login", false);
    }
    /**
     * Writes the passed flag under the same key the getter reads.
     */
    public static void setHideProgramNameOnLogin(Context context,boolean hideProgramName) {
        final SharedPreferences settings = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("display_program_title_login",hideProgramName);
        editor.apply();
    }

    /**
     * A null list is stored as an empty string, which the getter treats as blank and skips when
     * parsing.
     */
    public static void setGDPRContactEmails(final List<String> contactEmails){
        String json = "";
        if(contactEmails != null){
            json = JsonUtil.objToString(contactEmails);
        }

        editor().putString("gdpr_contact_emails", json).apply();
    }

    /**
     * Starts from a mutable list so the fixed support address can be appended even when nothing is
     * stored.
     */
    public static String[] getGDPRContactEmails(){
        final SharedPreferences sharedPreferences = preferences();
        List<String> emails = new ArrayList<>();
        String json = sharedPreferences.getString("gdpr_contact_emails", null);
        if(StringUtils.isNotBlank(json)){
            final TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {};
            final Gson  gson = JsonUtil.getGson();
            emails = gson.fromJson(json, typeToken.getType());
        }

        // The support address is always appended last, so stored ["a@x"] returns two entries and
        // an empty or absent store returns just that one address.
        emails.add("support@vendor.example");
        return emails.toArray(new String[]{});
    }

    //----- PRIVATE GENERIC METHODS THAT SHOULD NOT BE PUBLIC --------------------------------------------------------------------------------------------------------------------------------
    // values other than the default are stored encrypted; on decryption failure the stored value is returned
    private static String getDecryptedString(String key, SharedPreferences prefs, String defValue) {
        // An absent key returns defValue unchanged.
        String res = prefs.getString(key, defValue);
        // Decryption runs only when the stored value differs from the default, so a missing key
        // never reaches the cipher; StringUtils.equals treats two nulls as equal.
        if(!StringUtils.equals(res, defValue)) {
            try {
                // Reads the raw stored string again and decrypts it with the application's key
                // spec; any exception leaves res as the raw value, which covers values that
                // setEncryptedString stored in plain text.
                res = EncryptPreference.decrypt(WeldaTraApplication.getInstance().getKeySpec(), prefs.getString(key, null));
            } catch (Exception e) {
            }
        }
        return res;
    }
    // on encryption failure the plain value is stored
    private static void setEncryptedString(String key, String val, SharedPreferences prefs) {
        // Opens its own editor, so each encrypted write is applied on its own and is not batched
        // with other puts.
        final SharedPreferences.Editor editor = prefs.edit();
        String valToSet = val;
        try {
            // If encryption throws, valToSet keeps the plain input; a null val is then stored as
            // null, which SharedPreferences treats as removing the key.
            valToSet = EncryptPreference.encrypt(WeldaTraApplication.getInstance().getKeySpec(), val);
        } catch (Exception e) {
        }
        // Either the ciphertext or, after a failure, the plain value is stored under the same key;
        // getDecryptedString can read both forms back.
        editor.putString(key, valToSet);
        editor.apply();
    }

    /**
     * Creates a random UUID on first use and stores it, so later calls return the same id until
     * clearSharedPref removes it and a new one is generated.
     */
    public static String getUniqueId(final Context  context) {
        final SharedPreferences prefs = context.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
        String id = prefs.getString("unique_id", "");
        // An empty string is the "not yet generated" marker, since it is the default passed to
        // getString.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("unique_id", id);
            editor.apply();
        }

        return id;
    }

    /**
     * Resolves the same "SCSTATE" file through the application instance, so the context-free
     * methods share data with the Context-based ones.
     */
    private static SharedPreferences preferences() {
        return WeldaTraApplication.getInstance().getSharedPreferences("SCSTATE", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call, so every chained put here needs its own apply().
     */
    private static SharedPreferences.Editor editor () {
        return preferences().edit();
    }
}
