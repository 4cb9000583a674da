/*
 * Each test starts on the crew program's login screen, opened the way the app reaches it through
 * AssetsLoadingActivity, and ends with Screens.closeAll. The tests cover a wrong password, an
 * empty email, an unconfirmed account, the password-reset link and joining. Most checks wait for
 * texts on the one login activity held in mLogin.
 */
package com.weldatra.advodroid.login.authentication;

import static com.weldatra.advodroid.login.Screens.click;
import static com.weldatra.advodroid.login.Screens.openKeyboard;
import static com.weldatra.advodroid.login.Screens.openNext;
import static com.weldatra.advodroid.login.Screens.shows;
import static com.weldatra.advodroid.login.Screens.type;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.login.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Activity mLogin;

    @Before
    public void openLoginOfCrew() {
        Application app = RuntimeEnvironment.getApplication();
        // Opening the assets screen with a program_id leads the app to start LoginActivity, which
        // openNext then opens.
        Screens.open(AssetsLoadingActivity.class, new Intent(app, AssetsLoadingActivity.class).putExtra("program_id", TestSession.PROGRAM_ID));
        mLogin = openNext(LoginActivity.class);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Waits for Forgot password? as the sign that the form is ready, then fills the visible fields
     * from the top in the given order, email first and then password.
     */
    private void signIn(String... credentials) {
        TestSession.waitFor(() -> shows(mLogin, "Forgot password?"));
        type(mLogin, credentials);
        openKeyboard(mLogin);
        click(mLogin, "Sign in");
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        signIn(TestSession.EMAIL, "Wrong1234");
        // The message comes from the server's reply, not from the app's strings.
        TestSession.waitFor(() -> shows(mLogin, "The email or password is incorrect"));
    }

    @Test
    public void emptyEmailIsNotSent() {
        signIn("", TestSession.PASSWORD);
        // The error shown is the app's own invalid_email string.
        TestSession.waitFor(() -> shows(mLogin, mLogin.getString(R.string.invalid_email)));
    }

    @Test
    public void unconfirmedUserIsAskedToCheckTheirEmail() {
        signIn("new@weldatra.example", "Fresh2024");
        TestSession.waitFor(() -> shows(mLogin, "Check your email"));
        click(mLogin, "Back to sign in");
        // Back to sign in must bring the form back and remove the confirmation message.
        TestSession.waitFor(() -> shows(mLogin, "Forgot password?") && !shows(mLogin, "Check your email"));
    }

    @Test
    public void passwordResetLinkIsSentAndLeadsBackToSignIn() {
        click(mLogin, "Forgot password?");
        TestSession.waitFor(() -> shows(mLogin, "Reset your password"));
        // The reset form has one visible field, so only the email is typed.
        type(mLogin, TestSession.EMAIL);
        click(mLogin, "Send link");
        TestSession.waitFor(() -> shows(mLogin, "Link sent"));
        click(mLogin, "Back to sign in");
        TestSession.waitFor(() -> shows(mLogin, "Forgot password?") && !shows(mLogin, "Link sent"));
    }

    @Test
    public void newAccountIsAskedToConfirmItsEmail() {
        click(mLogin, "Join");
        TestSession.waitFor(() -> shows(mLogin, "We will send you an email to confirm your address."));
        // the keyboard's done key submits the form
        type(mLogin, "joiner@weldatra.example", "Joining2024").onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSession.waitFor(() -> shows(mLogin, "Check your email"));
    }
}
