/*
 * Shared helpers: API level checks, URL and date parsing and formatting, network state, relative
 * time and size text, cache temp files and their sharing uris, and bitmap saving. They also start
 * the background feed sync, copy program and membership fields into StateManager, and log out.
 * Server dates are parsed in UTC against several patterns in turn, while profile dates are
 * formatted in the device time zone. Logout clears the database, both in-memory caches and shared
 * preferences, then starts WelcomeActivity in a fresh task.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.service.WeldaTraIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class Util {

    private static final String FILE_PROVIDER_AUTHORITY = "com.weldatra.ebic.android.googleplay.fileprovider";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Tried in this order: with milliseconds, without them, then date only.
     */
    private static final String[] SERVER_DATE_PARSE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", SERVER_DATE_FORMAT, "yyyy-MM-dd"};

    public static boolean isLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isValidUrl(String url) {
        return StringUtils.isNotBlank(url) && URLUtil.isValidUrl(url);
    }

    public static boolean isLink2AnimatedImage(String url) {
        if (StringUtils.isBlank(url)) {
            return false;
        }
        // Only the path is checked, so a query string cannot hide the extension: ".../a.GIF?w=100"
        // has path "/a.GIF", which lower-cases to end in ".gif".
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.US).endsWith(".gif");
    }

    public static URI URIFromString(String url) {
        try {
            return new URI(url);
        } catch (URISyntaxException | NullPointerException e) {
            Timber.e(e, "Invalid uri %s", url);
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network means not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Checks the network and, when offline, shows the offline message if asked to.
     */
    public static boolean isConnectedToNetwork(Context context, boolean showOfflineMessage, boolean finishActivity) {
        boolean connected = isNetworkConnected(context);
        if (!connected && showOfflineMessage) {
            // finishActivity is passed on to the snackbar.
            SnackBarUtils.showOfflineSnackBar(context, finishActivity);
        }
        return connected;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the package info cannot be found.
            return "";
        }
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers such as a themed context until an Activity appears; an
        // application context ends the chain and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void renderHtmlTextView(TextView textView, String html) {
        if (html == null) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(html));
        // LinkMovementMethod makes links in the rendered HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Date parseDate(String dateString) {
        if (StringUtils.isBlank(dateString)) {
            return null;
        }
        for (String format : SERVER_DATE_PARSE_FORMATS) {
            // A new formatter is built on each pass because SimpleDateFormat is not thread-safe.
            // UTC is set because 'Z' is quoted as a literal, so no offset is read from the text.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // parse(String) needs only a matching prefix, so "yyyy-MM-dd" would accept a full
                // timestamp and drop its time; that is why the longer patterns are tried first.
                // For example, "2020-01-02T03:04:05Z" fails the millisecond pattern and matches
                // the second.
                return dateFormat.parse(dateString);
            } catch (ParseException e) {
                // try the next format
            }
        }
        Timber.w("Could not parse date %s", dateString);
        return null;
    }

    public static String formatCurrentTime() {
        // The current time, in the same pattern and zone as server dates.
        SimpleDateFormat dateFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date());
    }

    // profile dates are read back in the default time zone (UserUtils.parseDateForProfile)
    public static String getFormattedDateString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    public static String timeDiffAsString(Context context, String publishedAt) {
        Date date = parseDate(publishedAt);
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // A publish time in the future is clamped to now, so it reads as just published. Minute
        // resolution with abbreviated output gives text like "5 min. ago".
        return DateUtils.getRelativeTimeSpanString(Math.min(date.getTime(), now), now,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // Same scale as FileUtil.getFileSizeWithUnits but with "kB": 5,242,880 gives 2 groups and
        // prints "5 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static File getCacheDir(Context context) {
        return CacheUtil.getCacheDirFile(context);
    }

    public static File createImageTempFile(Context context, String name) throws IOException {
        File file = new File(CacheUtil.getCacheDirFile(context), name + ".jpg");
        // createNewFile returns false when the file already exists, and that existing file is
        // returned as is.
        file.createNewFile();
        return file;
    }

    public static File createVideoTempFile(Context context, String name) {
        return new File(CacheUtil.getCacheDir(context) + name);
    }

    public static void deleteIfTemp(Uri uri) {
        // Only the path is passed on; FileUtil.deleteIfTempFile decides whether it lies in a cache
        // directory.
        if (uri != null && uri.getPath() != null) {
            FileUtil.deleteIfTempFile(uri.getPath());
        }
    }

    // from Nougat on, files are handed to other apps through the app's FileProvider
    public static Uri getUriFromFile(File file) {
        if (isNougatOrHigher()) {
            // From Nougat on the result is a content uri through the FileProvider authority;
            // earlier versions get a plain file uri.
            return FileProvider.getUriForFile(WeldaTraApplication.getInstance(), FILE_PROVIDER_AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. Errors are only logged, so callers check the file themselves.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.e(e, "Could not save bitmap to %s", file);
        }
    }

    /**
     * Stores the drawable shown on a card as a file so it can be shared or shown without reloading.
     *
     * @return the file uri as a string, or null when the drawable could not be stored
     */
    public static String setBackgroundImagePath(Context context, Drawable drawable, String feedItemId) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        // A BitmapDrawable's bitmap is used directly. Other drawables are drawn into a new ARGB
        // bitmap at their intrinsic size, and drawables without one, which report -1, return null.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        // The name comes from the feed item id, so storing the same item again overwrites its
        // file.
        File file = new File(CacheUtil.getCacheDirFile(context), "feed_" + feedItemId + ".jpg");
        saveBitmapToFile(bitmap, file);
        // The existence check stands in for an error result, because saveBitmapToFile only logs
        // failures.
        return file.exists() ? Uri.fromFile(file).toString() : null;
    }

    public static void disableDeathOnFileUriExposureViaVmPolicy() {
        // A builder with nothing enabled yields a policy with no VM checks, replacing any policy
        // set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    public static void setDisableDeathOnFileUriExposure() {
        if (isNougatOrHigher()) {
            try {
                // The method is looked up by reflection because it is not in the public SDK; any
                // failure is logged and ignored.
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                Timber.e(e, "Could not disable death on file uri exposure");
            }
        }
    }

    /**
     * Starts the background feed sync of {@link WeldaTraIntentService}.
     */
    public static void fetchFeedFromServer(Context context, String olderThanId, String newerThanId, String channelId,
                                           boolean fetchOlder, boolean forceRefresh, boolean syncProgramList) {
        Intent intent = new Intent(context, WeldaTraIntentService.class);
        // The action and extras are read back by WeldaTraIntentService. JobIntentService requires
        // the same job id, here 2, on every enqueue for a given service class.
        intent.setAction("com.weldatra.get_feed");
        intent.putExtra("older_than_id", olderThanId);
        intent.putExtra("newer_than_id", newerThanId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("fetch_older", fetchOlder);
        intent.putExtra("force_refresh", forceRefresh);
        intent.putExtra("sync_program_list", syncProgramList);
        JobIntentService.enqueueWork(context, WeldaTraIntentService.class, 2, intent);
    }

    public static void initProgramMembership(ProgramMembership programMembership) {
        // A null membership leaves the previously stored state untouched.
        if (programMembership == null) {
            return;
        }
        Context context = WeldaTraApplication.getInstance();
        StateManager.setCurrentProgramMembershipId(context, programMembership.getId());
        StateManager.setProgramMembershipStatus(context, programMembership.getstatus());
        StateManager.setProfileId(context, programMembership.getAdvocateId());
        StateManager.setProgramFeedFilters(programMembership.getFeedFilters());
        StateManager.setAlternateIdentifier(programMembership.getAlternateIdentifier());
        StateManager.setPrivateUserDialogShowState(context, programMembership.getHidePrivateProfileWarning());
    }

    public static void setProgramInfoStateManager(Context context, Program program) {
        if (program == null) {
            return;
        }
        StateManager.setCurrentProgramId(context, program.getId());
        StateManager.setProgramName(context, program.getName());
        StateManager.setBrandName(context, program.getBrandName());
        // The numeric brand id is stored as a string.
        StateManager.setBrandId(context, String.valueOf(program.getBrandId()));
        StateManager.setHomeChannelId(context, program.getDefaultContentChannelId());
        StateManager.setAutoPublishStatus(context, program.getAutoPublishSubmittedContent());
        StateManager.setAllowSubmitContent(context, program.getAllowMobileContentSubmission());
        StateManager.setNativeLoginEnabled(context, program.getNativeLogin());
        StateManager.setContentViewedFlag(context, program.getContentViewedEnabled());
        StateManager.setBiometricAuthEnabled(context, program.getBiometricLoginEnabled());
        StateManager.setCommentsRootUrl(context, program.getCommentsRootUrl());
        StateManager.setEmailPreferenceUrl(context, program.getEmailPreferenceUrl());
        StateManager.setProgramColors(program.getTheme(), context);
        StateManager.setNavMenuImageUrl(context, program.getNavMenuUrl());
        StateManager.setProgramIconUrl(context, program.getIconImageUrl());
        StateManager.setGDPREnabledState(context, program.getGdprComplianceEnabled());
        StateManager.setHideProgramNameOnLogin(context, program.getHideProgramNameOnLogin());
        StateManager.setNoteCardColors(program.getNoteCardColors());
        // Hidden fields and the assistant bootstrap are written only when present, so a null keeps
        // the earlier stored value. The bootstrap is stored as a JSON string.
        if (program.getHiddenProfileFields() != null) {
            StateManager.setProfileHiddenFields(context, program.getHiddenProfileFields());
        }
        StateManager.setGDPRContactEmails(program.getGDPRContacts());
        if (program.getAsisstantBootstrap() != null) {
            StateManager.setAssistantBootstrap(JsonUtil.objToString(program.getAsisstantBootstrap()));
        }
    }

    /**
     * Drops the session and every locally kept user data, then goes back to the start screen.
     */
    public static void clearLocalDataLogout(Context context) {
        WeldaTraApplication application = WeldaTraApplication.get(context);
        // Local data is cleared before the welcome screen starts, so that screen opens with no
        // user left.
        application.clearDbData();
        CacheManager.getInstance().cleareAllCache();
        Cache.getInstance().getLru().evictAll();
        StateManager.clearSharedPref(context);

        Intent intent = new Intent(context, WelcomeActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK removes the old back
        // stack, so back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
