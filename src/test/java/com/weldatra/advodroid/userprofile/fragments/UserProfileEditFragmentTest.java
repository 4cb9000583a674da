/*
 * Exercises the profile edit screen against the backend. Each test signs in, opens the profile
 * tab, starts the edit screen from the own profile card and drives its data-bound form. Results
 * are checked in up to three places: the profile list on screen, the profile cache, and the
 * profile the backend returns over HTTP. The static helpers at the end are used in this order:
 * openProfileTab, openEditScreen, form. backendProfile can be read at any point after sign-in.
 */
package com.weldatra.advodroid.userprofile.fragments;

import static com.weldatra.advodroid.ScreenViews.shows;
import static com.weldatra.advodroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModel;
import com.weldatra.advodroid.databinding.UserProfileCardViewModel;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserProfileEditFragmentTest {

    @Test
    public void editedNameJobTitleAndStartDateAreSavedAndShown() throws Exception {
        Activity main = FeedCards.signInToFeed();
        RecyclerView profile = openProfileTab(main);
        Activity edit = openEditScreen(profile);
        ProfileEditFragmentViewModel form = form(edit);
        // Edits start only once the form shows the stored first name, so they go into a loaded
        // form.
        waitFor(() -> "Ada".contentEquals(form.inputFirstName.getText()));
        form.inputFirstName.setText("Adeline");
        form.inputJobTitle.setText("Welding Lead");
        form.startDate.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 is March: the button then shows March 2018 and the backend
        // date starts with 2018-03.
        picker.updateDate(2018, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "March 2018".contentEquals(form.startDate.getText()));

        // Saving finishes the edit screen; waiting for that orders the profile tab checks after
        // the save.
        shadowOf(edit).clickMenuItem(R.id.action_save_profile);
        waitFor(edit::isFinishing);
        // the profile tab shows the saved row of Room's profile table; the profile cache holds it too
        waitFor(() -> shows(profile, "Adeline Lovelace") && shows(profile, "Welding Lead • March 2018"));
        assertEquals("Welding Lead", CacheManager.getInstance().getProfileData().getJobTitle());
        JsonObject stored = backendProfile("101");
        assertEquals("Adeline", stored.get("first_name").getAsString());
        assertEquals("Welding Lead", stored.get("job_title").getAsString());
        // Only the first seven characters, year and month, are compared.
        assertEquals("2018-03", stored.get("start_date").getAsString().substring(0, 7));
    }

    @Test
    public void emptyDisplayNameAndRefusedEmailAreNotSaved() throws Exception {
        Activity edit = openEditScreen(openProfileTab(FeedCards.signInToFeed()));
        ProfileEditFragmentViewModel form = form(edit);
        waitFor(() -> "ada.l".contentEquals(form.inputDisplayName.getText()));
        // the display name takes letters, digits, "_" and "." only, and is required
        form.inputDisplayName.append(" x");
        assertEquals("Display name contains characters that are not allowed.", ShadowToast.getTextOfLatestToast());
        form.inputDisplayName.setText("");
        shadowOf(edit).clickMenuItem(R.id.action_save_profile);
        // An empty name is caught on save, as an error set on the field itself rather than a
        // toast.
        assertEquals("Display name is required", form.inputDisplayName.getError().toString());

        // the backend refuses a malformed email: its message is shown and the screen stays open
        form.inputDisplayName.setText("ada.l");
        form.inputEmail.setText("ada-at-weldatra");
        shadowOf(edit).clickMenuItem(R.id.action_save_profile);
        waitFor(() -> shows(edit.findViewById(android.R.id.content), "Please enter a valid email address"));
        assertFalse(edit.isFinishing());
        assertEquals(TestSession.EMAIL, backendProfile("101").get("email").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnTheProfile() throws Exception {
        RecyclerView profile = openProfileTab(FeedCards.signInToFeed());
        // The avatar URL before the edit; the test later waits until the backend returns a
        // different one.
        String before = backendProfile("101").getAsJsonObject("avatar").get("url").getAsString();
        Activity edit = openEditScreen(profile);
        form(edit).addPhoto.performClick();
        // the app explains the storage permission, then asks the system; the user allows it
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(edit).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
        // Only the first requested permission is checked: writing to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric records the request without answering it, so the grant is set on the shadow
        // application and the result is delivered to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // "choose from gallery", then the crop screen
        waitFor(() -> ShadowDialog.getLatestDialog() != rationale);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A real 40 by 40 PNG is written to external storage so the picked Uri points at an image
        // that can be decoded.
        File photo = new File(Environment.getExternalStorageDirectory(), "ada.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the picked image comes back, the edit screen starts the crop screen for a result.
        waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        CropFragmentActivity crop = Robolectric.buildActivity(CropFragmentActivity.class, cropIntent).setup().get();
        // Done is tapped only after the crop screen enables it.
        waitFor(() -> shadowOf(crop).getOptionsMenu().findItem(R.id.crop_done_menu_item).isEnabled());
        shadowOf(crop).clickMenuItem(R.id.crop_done_menu_item);
        waitFor(crop::isFinishing);
        // The crop screen's result code and data are passed back to the edit screen as the answer
        // to its crop request.
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        shadowOf(edit).clickMenuItem(R.id.action_save_profile);
        waitFor(() -> !before.equals(backendProfile("101").getAsJsonObject("avatar").get("url").getAsString()));
        String uploaded = backendProfile("101").getAsJsonObject("avatar").get("url").getAsString();
        // the profile reloads after the upload: a tap on its avatar shows the new picture
        UserProfileCardViewModel card = DataBindingUtil.getBinding(profile.getChildAt(0));
        waitFor(() -> {
            // Each poll moves the clock 2 seconds on and taps the avatar again until the opened
            // viewer carries the uploaded URL; 2 seconds is more than either tap interval checked
            // in SessionManagerTest.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            card.userAvatar.performClick();
            Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return viewer != null && uploaded.equals(viewer.getStringExtra("image_url"));
        });
    }

    /**
     * Switches the bottom navigation to index 4 and waits for the own name, so the profile card is
     * bound before openEditScreen reads child 0.
     */
    static RecyclerView openProfileTab(Activity main) {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        RecyclerView profile = main.findViewById(R.id.userdata);
        waitFor(() -> shows(profile, "Ada Lovelace"));
        return profile;
    }

    /** Taps "edit profile" on the own profile card and opens the screen it starts. */
    static Activity openEditScreen(RecyclerView profile) {
        UserProfileCardViewModel card = DataBindingUtil.getBinding(profile.getChildAt(0));
        card.button.performClick();
        // The click only records the start intent; the edit activity is built from it and set up
        // here, and the built instance is returned.
        return Robolectric.buildActivity(UserProfileActivity.class,
                TestSession.nextStarted(UserProfileActivity.class)).setup().get();
    }

    /**
     * Returns the binding of the fragment in root_container, the form the tests type into; the
     * activity must be a UserProfileActivity.
     */
    static ProfileEditFragmentViewModel form(Activity edit) {
        return DataBindingUtil.getBinding(((UserProfileActivity) edit).getSupportFragmentManager()
                .findFragmentById(R.id.root_container).getView());
    }

    /** The profile as the backend replacement now serves it (the next GET v2/profiles/{id}). */
    static JsonObject backendProfile(String id) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "v2/profiles/" + id + "?program=1").openConnection();
            // The request carries the signed-in user's session id in the app's auth header, so it
            // must run after sign-in.
            c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\""
                    + StateManager.getSessionId(RuntimeEnvironment.getApplication()) + "\"");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // The response wraps profiles in an array; the first one is returned.
                return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("profiles").get(0).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // An I/O failure fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
