/*
 * Helpers for user-facing views and text: checking a profile id against the stored one, building
 * empty-list views bound to an EmptyListDataModel, tinting an avatar box drawable, formatting
 * names, parsing profile timestamps, listing password rules, and blocking actions for guest or
 * registering sessions with a toast. The empty-view overloads all go through the six-argument one,
 * which sets defaults that the nine-argument one then overwrites.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.color.UtilColor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class UserUtils {

    public static boolean isCurrentUser(final String profileId, final Context context) {
        return StringUtils.equals(profileId, StateManager.getProfileId(context));
    }

    /**
     * Shared by every parseDateForProfile call, so the time zone set there stays on this one
     * instance.
     */
    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    public static CommonEmptyViewBinding getEmptyView(Context mContext, int emptyDrawableImage, String primaryText, String secondaryText, boolean showSecondaryText) {
        // Passes a null promote text, so only the secondary text shows when showSecondaryText is
        // true.
        return getEmptyView(mContext, emptyDrawableImage, primaryText, secondaryText, null, showSecondaryText);
    }

    public static CommonEmptyViewBinding getEmptyView(Context mContext, int emptyDrawableImage, boolean hideImage, String primaryText, String secondaryText, boolean showSecondaryText, String buttonText, ApplicationConstants.LocationCode location, int backgroundResourceId) {
        // Starts from the defaults (empty button text, background -1, UNKNOWN location) and
        // replaces them with the given values; the promote text stays null.
        CommonEmptyViewBinding emptyViewItem = getEmptyView(mContext, emptyDrawableImage, primaryText, secondaryText, null, showSecondaryText);
        EmptyListDataModel model = emptyViewItem.getData();
        model.setButtonText(buttonText);
        model.setLocationCode(location);
        model.setBackGroundResourceId(backgroundResourceId);
        model.setHideImage(hideImage);
        emptyViewItem.setData(model);
        return emptyViewItem;
    }

    public static CommonEmptyViewBinding getEmptyView(Context mContext, int emptyDrawableImage, String primaryText, String secondaryText, String promoteText, boolean showSecondaryText) {
        CommonEmptyViewBinding emptyViewItem = CommonEmptyViewBinding.inflate(LayoutInflater.from(mContext));
        EmptyListDataModel model = new EmptyListDataModel();
        model.setEmptyImage(emptyDrawableImage);
        model.setPrimaryText(primaryText);
        // When showSecondaryText is false, both the secondary and the promote text are left unset
        // on the model.
        if (showSecondaryText) {
            model.setSecondaryText(secondaryText);
            model.setPromoteText(promoteText);
        }
        model.setButtonText("");
        model.setBackGroundResourceId(-1);
        model.setLocationCode(ApplicationConstants.LocationCode.UNKNOWN);
        emptyViewItem.setData(model);
        return emptyViewItem;
    }

    public static Drawable getAvatarDrawable(Context mContext, int color) {
        Drawable shapeDrawable = ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_white_box);
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        UIUtil.tintDrawable(shapeDrawable.mutate(), color);
        return shapeDrawable;
    }

    public static Drawable getAvatarDrawable(Context mContext, Random randomGenerator) {
        Drawable shapeDrawable = ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_white_box);
        // Same as above, with the colour chosen by UtilColor from the caller's generator.
        UIUtil.tintDrawable(shapeDrawable.mutate(), UtilColor.getRandomBackgroundColor(randomGenerator, mContext));
        return shapeDrawable;
    }


    /**
     * Gets an properly constructed or fallback user name from an {@link ReactionsResponse.Reaction}.
     *
     * @param reaction The reaction holding user information.
     * @param shortName set to true to contain the user's name to first name and first letter of lastname
     * @return A {@link String}.
     */
    public static String getUserName(final ReactionsResponse.Reaction reaction, final boolean shortName) {
        final StringBuilder sb = new StringBuilder();
        if (reaction != null) {
            if (StringUtils.isNotBlank(reaction.getFirstName())) {
                sb.append(reaction.getFirstName());
                sb.append(" ");
            }
            if (StringUtils.isNotBlank(reaction.getLastName())) {

                // Example: first "Ana", last "lopez" gives "Ana L" when shortName is true and "Ana
                // lopez" when false. A first name alone keeps a trailing space. isNotBlank ensures
                // substring has at least one character.
                sb.append(shortName ? reaction.getLastName().substring(0,1).toUpperCase(Locale.getDefault()) : reaction.getLastName());
            }
        }

        String name = sb.toString();

        // Return unknown if not found.
        if (StringUtils.isBlank(name)) {
            // A null reaction or blank names fall back to the unknown_user_name string.
            name = WeldaTraApplication.getInstance().getResources().getString(R.string.unknown_user_name);
        }
        sb.setLength(0);
        return name;
    }

    /**
     * Parse Date for user profile status input
     *
     */
    public static Date parseDateForProfile(String dateString) {

        // The device default zone is set on each call, so the quoted Z in the pattern is matched
        // as a literal and the time is read as local wall-clock time.
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        try {
            return DATE_FORMATTER.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the text does not match the pattern or any other exception is thrown,
        // such as for null input.
        return null;
    }

    /**
     * Guest sessions are checked before registering ones, and both return false. A short toast
     * appears only for LIKE, SHARE, LIKES_LIST and COMMENTS; other event types are blocked without
     * a message.
     */
    public static boolean canPerformUserAction(ApplicationConstants.UpdateEventType event) {
        boolean canPerformAction = true;
        Context mContext = WeldaTraApplication.getInstance();

        if (SessionManager.isSessionGuest(mContext)) {
            if (event.equals(ApplicationConstants.UpdateEventType.LIKE)) {
                ToastUtil.show(mContext, mContext.getString(R.string.guest_mode_like_tap), Toast.LENGTH_SHORT);
            } else if (event.equals(ApplicationConstants.UpdateEventType.SHARE)) {
                ToastUtil.show(mContext, mContext.getString(R.string.guest_mode_share_tap), Toast.LENGTH_SHORT);
            } else if (event.equals(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                ToastUtil.show(mContext, mContext.getString(R.string.guest_mode_likes_list), Toast.LENGTH_SHORT);
            } else if (event.equals(ApplicationConstants.UpdateEventType.COMMENTS)) {
                ToastUtil.show(mContext, mContext.getString(R.string.guest_mode_comments), Toast.LENGTH_SHORT);
            }
            canPerformAction = false;
        } else if (SessionManager.isSessionRegistering(mContext)) {
            if (event.equals(ApplicationConstants.UpdateEventType.LIKE)) {
                ToastUtil.show(mContext, mContext.getString(R.string.registering_mode_like_tap), Toast.LENGTH_SHORT);
            } else if (event.equals(ApplicationConstants.UpdateEventType.SHARE)) {
                ToastUtil.show(mContext, mContext.getString(R.string.registering_mode_share_tap), Toast.LENGTH_SHORT);
            } else if (event.equals(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                ToastUtil.show(mContext, mContext.getString(R.string.registering_mode_likes_list), Toast.LENGTH_SHORT);
            } else if (event.equals(ApplicationConstants.UpdateEventType.COMMENTS)) {
                ToastUtil.show(mContext, mContext.getString(R.string.registering_mode_comments), Toast.LENGTH_SHORT);
            }
            canPerformAction = false;
        }
        return canPerformAction;
    }

    public static String getPasswordRules(List<String> rules) {

        StringBuilder rulesResultString = null;

        // A null or empty list yields null, not an empty string.
        if (rules != null && rules.size() > 0) {
            rulesResultString = new StringBuilder();
            rulesResultString.append(WeldaTraApplication.getInstance().getResources().getString(R.string.password_rules_header) + "\n");
            for (String rule : rules) {
                // Example: rules "8 chars" and "1 digit" give the header, then "\n\n\t- 8
                // chars\n\t- 1 digit", so a blank line separates the header from the list.
                rulesResultString.append("\n" + "\t" + "- " + rule);
            }
        }

        if (rulesResultString == null)
            return null;
        else
            return rulesResultString.toString();
    }

    /**
     * Joins first and last name with a space. A first name alone keeps a trailing space, and if
     * both are blank the result is "". profileDetails must be non-null.
     */
    public static String getReadableUserName(ProfileData profileDetails) {
        StringBuilder sb = new StringBuilder();

        if(StringUtils.isNotBlank(profileDetails.getName())){
            sb.append(profileDetails.getName());
            sb.append(" ");
        }
        if(StringUtils.isNotBlank(profileDetails.getLastName())){
            sb.append(profileDetails.getLastName());
        }
        String name = sb.toString();
        if(StringUtils.isBlank(name)) name="";
        sb.setLength(0);
        return name;
    }

}
