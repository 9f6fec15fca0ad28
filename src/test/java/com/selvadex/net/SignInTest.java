package com.selvadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.selvadex.net.backend.Backend;
import com.selvadex.net.backend.Host;
import com.selvadex.net.ui.activities.ChangePasswordActivity;
import com.selvadex.net.ui.activities.ForgotPasswordActivity;
import com.selvadex.net.ui.activities.MobileNumberVerificationActivity;
import com.selvadex.net.ui.activities.NewDashboardActivity;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in, forgot password and change password against the backend stand-in. */
public class SignInTest extends AppTestBase {

    /**
     * Reaches sign-in the way a signed-out user would, through the offline row in the drawer
     * header. It returns whatever activity that click started, so the cast throws
     * ClassCastException if the click started any other screen.
     */
    private MobileNumberVerificationActivity openSignIn() throws Exception {
        NewDashboardActivity dashboard = dashboard();
        click(((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getHeaderView(0)
                .findViewById(R.id.rl_offline));
        return (MobileNumberVerificationActivity) launchNext();
    }

    /**
     * Sets the text directly on the EditText with the given id under the screen's root view. It
     * throws ClassCastException if that view is not an EditText.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the error message shown on the field, or null if none is set. Callers call toString
     * on it, so a missing error fails the test with a NullPointerException.
     */
    private static CharSequence error(View screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    /** Opens sign-in from the drawer and signs in with the number and password. */
    private MobileNumberVerificationActivity signInAs(String number, String password) throws Exception {
        MobileNumberVerificationActivity signIn = openSignIn();
        View screen = signIn.getWindow().getDecorView();
        type(screen, R.id.et_mobile_number, number);
        type(screen, R.id.et_password, password);
        // Only clicks, without waiting for the server, so each caller waits on its own condition
        // afterwards.
        click(screen.findViewById(R.id.btn_sign_in));
        return signIn;
    }

    /**
     * Reads a password straight from the backend's users array by 0-based index, so password(1) is
     * the second seeded user. A password change on the server shows up here without going through
     * the app.
     */
    private String password(int user) throws JSONException {
        return backend.data.getJSONArray("users").getJSONObject(user).getString("password");
    }

    @Test
    public void signInFromDrawerStoresSessionAndShowsOnlineHeader() throws Exception {
        MobileNumberVerificationActivity signIn = signInAs("2025550143", "ravi1234");
        // The screen finishes only after the login answer is handled on the main looper, so the
        // test idles until then.
        Backend.waitFor(signIn::isFinishing);
        assertEquals("1", prefs.getUserId());
        // The number was typed as ten digits, but the test expects it stored with a +1 prefix.
        assertEquals("+12025550143", prefs.getUserPhoneNumber());
        assertEquals("1", prefs.isExpert());
        Intent next = nextStarted();
        // Checks the flag bit with a mask, because other flags may be set on the intent as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The dashboard is built from the intent sign-in started, after the session was stored, so
        // its header must show the online state.
        NewDashboardActivity dashboard = (NewDashboardActivity) Host.launch(next);
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getHeaderView(0);
        assertEquals("Ravi", ((TextView) header.findViewById(R.id.tv_profile_name)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        signInAs("2025550143", "wrong");
        // The error dialog appears only once the 401 answer arrives, so the test waits until its
        // text view is present.
        Backend.waitFor(() -> dialogText(R.id.tv_login_error) != null);
        assertEquals("Invalid mobile number or password", dialogText(R.id.tv_login_error));
        // A failed sign-in must leave no session stored.
        assertNull(prefs.getUserId());
    }

    @Test
    public void emptyOrShortFieldsAreRefusedWithoutRequest() throws Exception {
        MobileNumberVerificationActivity signIn = openSignIn();
        View screen = signIn.getWindow().getDecorView();
        type(screen, R.id.et_password, "ravi1234");
        // The number field is still empty here, so only the number gets an error.
        click(screen.findViewById(R.id.btn_sign_in));
        assertEquals("Invalid mobile number", error(screen, R.id.et_mobile_number).toString());
        type(screen, R.id.et_mobile_number, "2025550143");
        // Two spaces count as no password, so the password check must ignore whitespace.
        type(screen, R.id.et_password, "  ");
        click(screen.findViewById(R.id.btn_sign_in));
        assertEquals("Invalid password", error(screen, R.id.et_password).toString());
        // Runs any queued work first, so an empty request list proves that no login call was ever
        // made.
        idle();
        assertTrue(backend.requestsContaining("login.php").isEmpty());
    }

    @Test
    public void forgotPasswordResetsPasswordWithSentOtp() throws Exception {
        MobileNumberVerificationActivity signIn = openSignIn();
        // A number typed on sign-in is passed on as the "mobile" extra with +1 added, and the
        // forgot-password screen masks all but its last four digits.
        type(signIn.getWindow().getDecorView(), R.id.et_mobile_number, "2025550188");
        click(signIn.findViewById(R.id.tv_forgot_password));
        Intent forgotIntent = nextStarted();
        assertEquals("+12025550188", forgotIntent.getStringExtra("mobile"));
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, forgotIntent).setup().get();
        View screen = forgot.getWindow().getDecorView();
        assertEquals("*******0188)", ((TextView) screen.findViewById(R.id.tv_phone_number)).getText().toString());
        TextView requestOtp = screen.findViewById(R.id.tv_request_otp);

        // Six digits are too few, so the check fails locally before any request.
        type(screen, R.id.et_mobile_number, "202555");
        click(requestOtp);
        assertEquals("Invalid mobile number", error(screen, R.id.et_mobile_number).toString());

        type(screen, R.id.et_mobile_number, "2025550188");
        click(requestOtp);
        // After a successful OTP request the link turns into a countdown.
        Backend.waitFor(() -> requestOtp.getText().toString().startsWith("Seconds Remaining"));
        // The backend makes a random four-digit OTP, so the test reads the one that was sent
        // instead of assuming a value.
        String otp = backend.sentOtps.get("+12025550188");
        idleFor(30);
        // Once the countdown has run out, the same link offers a resend.
        assertEquals("Resend OTP", requestOtp.getText().toString());
        click(requestOtp);
        Backend.waitFor(() -> requestOtp.getVisibility() == View.GONE);
        // Backend.sendOtp keeps the OTP it already made when the action is resend_otp, so the otp
        // captured above stays valid after this resend.
        assertEquals(1, backend.requestsContaining("resend_otp").size());

        click(screen.findViewById(R.id.btn_submit_forgot_password));
        // An empty OTP field is refused before the passwords are checked.
        assertEquals("Invalid OTP", error(screen, R.id.et_otp).toString());
        type(screen, R.id.et_otp, otp);
        type(screen, R.id.et_new_password, "fresh5678");
        type(screen, R.id.et_confirm_new_password, "fresh");
        click(screen.findViewById(R.id.btn_submit_forgot_password));
        // Here "fresh" does not equal "fresh5678", so the confirm field is flagged.
        assertEquals("Password not matching", error(screen, R.id.et_confirm_new_password).toString());
        type(screen, R.id.et_confirm_new_password, "fresh5678");

        // The server checks the OTP it sent; a wrong one changes nothing and the screen stays.
        type(screen, R.id.et_otp, otp.equals("0000") ? "1111" : "0000");
        // The backend's changePassword compares the OTP with sentOtps, because the request has no
        // old_password, and answers 401.
        click(screen.findViewById(R.id.btn_submit_forgot_password));
        Backend.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());
        // User 1 is the account for 2025550188, and its password is still the seeded one.
        assertEquals("meena1234", password(1));
        type(screen, R.id.et_otp, otp);
        click(screen.findViewById(R.id.btn_submit_forgot_password));
        Backend.waitFor(forgot::isFinishing);
        assertEquals("fresh5678", password(1));
    }

    @Test
    public void forgotPasswordForUnknownNumberShowsServerMessage() throws Exception {
        // Built without an intent, so no number is carried over and the field starts empty.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View screen = forgot.getWindow().getDecorView();
        type(screen, R.id.et_mobile_number, "2025550999");
        click(screen.findViewById(R.id.tv_request_otp));
        Backend.waitFor(() -> "This mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // The link keeps its request text after an error, so no countdown has started.
        assertEquals("Request OTP", ((TextView) screen.findViewById(R.id.tv_request_otp)).getText().toString());
    }

    @Test
    public void changePasswordRefusesBadInputAndChangesOnServer() throws Exception {
        // Stores a session for user 2 directly, without going through the sign-in screen.
        signIn("2", "+12025550188", "Meena", "0");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View screen = change.getWindow().getDecorView();
        View button = screen.findViewById(R.id.btn_change_password);
        click(button);
        // Only the old-password check puts an error on its field; the checks after it report by
        // toast.
        assertEquals("Password is empty", error(screen, R.id.et_old_password).toString());
        type(screen, R.id.et_old_password, "meena1234");
        click(button);
        assertEquals("New Password is empty", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_new_password, "new5678");
        type(screen, R.id.et_confirm_new_password, "other");
        click(button);
        assertEquals("Password not matching", ShadowToast.getTextOfLatestToast());
        idle();
        // None of the three refusals above reached the server.
        assertTrue(backend.requestsContaining("change_password.php").isEmpty());

        // This input passes the local checks, so the server decides and answers 401 for the wrong
        // old password.
        type(screen, R.id.et_old_password, "wrong");
        type(screen, R.id.et_confirm_new_password, "new5678");
        click(button);
        Backend.waitFor(() -> dialogText(R.id.tv_login_error) != null);
        assertEquals("Old password is wrong", dialogText(R.id.tv_login_error));
        // Closes the error dialog before the next attempt.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_invalid_otp_ok));

        type(screen, R.id.et_old_password, "meena1234");
        click(button);
        // Two requests are expected, the wrong-password one and this one. A hidden progress view
        // shows the answer has been handled.
        Backend.waitFor(() -> backend.requestsContaining("change_password.php").size() == 2
                && screen.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("new5678", password(1));

        // With the server stopped, the request fails instead of getting an answer, and the app
        // shows its own message rather than one from the server.
        backend.stop();
        type(screen, R.id.et_old_password, "new5678");
        click(button);
        Backend.waitFor(() -> dialogText(R.id.tv_login_error) != null);
        assertEquals("Password not changed: the server could not be reached", dialogText(R.id.tv_login_error));
    }
}
