/*
 * Checks the two-step login on LoginFragment, reached through BusinessLoginFragmentTest.openLogin.
 * An e-mail is submitted first, and only a known one reveals the password field; the password is
 * then checked on the device for length and by the server. Success is judged by
 * NotificationFragment showing and by the user and domain ids stored in UniversalPreferences.
 * Refusals are judged by toasts, a field error and an empty stored user id. The last test builds
 * the login request directly to inspect where the password goes.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in in two steps (e-mail, then password); wrong or unknown credentials are refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends AppTestSupport {
    /**
     * Set by openLogin at the start of each test; the helpers below read it, so they work only
     * after openLogin has run.
     */
    private MainActivity main;

    private void openLogin() {
        main = BusinessLoginFragmentTest.openLogin(false);
    }

    private EditText field(int id) {
        return main.findViewById(id);
    }

    private void next() {
        click(main.findViewById(R.id.frag_login_rl_next));
    }

    /** Step 1: the e-mail is checked and the password field appears. */
    private void enterEmail(String email) {
        // The password field stays hidden until the server has accepted the e-mail.
        assertFalse("no password field before the e-mail is known", field(R.id.input_password).isShown());
        field(R.id.input_email).setText(email);
        next();
    }

    private void enterPassword(String password) {
        // The field appears only after the e-mail step is answered, so it is waited for before
        // typing.
        waitFor(() -> field(R.id.input_password).isShown());
        field(R.id.input_password).setText(password);
        next();
    }

    private static String userId() {
        // Read with "" as the default; the tests use an empty id to mean that no login was stored.
        return (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
    }

    /** The Next button's word is tapped: "Next" at the e-mail step, then "Login", its word at the password step. */
    @Test
    public void emailThenPasswordOpensHome() {
        openLogin();
        field(R.id.input_email).setText("tech@example.com");
        tap(onScreen(main, "Next"));
        waitFor(() -> field(R.id.input_password).isShown());
        field(R.id.input_password).setText("Passw0rd!");
        tap(onScreen(main, "Login"));

        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
        assertEquals("101", userId());
        // The stored domain id "1" is the seeded business the login screen was opened for.
        assertEquals("1", UniversalPreferences.getInstance().get("_SharedPref_domainId", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        openLogin();
        enterEmail("tech@example.com");
        enterPassword("Wrong-pass1");

        assertEquals("Invalid password. Please try again.", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(shownFragment(main) instanceof LoginFragment);
        assertEquals("", userId());
    }

    @Test
    public void unknownEmailIsRefusedAtTheFirstStep() {
        openLogin();
        enterEmail("nobody@example.com");

        assertEquals("The email address is not registered", waitFor(ShadowToast::getTextOfLatestToast));
        // An unknown e-mail stops at the first step, so the password field is never revealed.
        assertFalse(field(R.id.input_password).isShown());
    }

    @Test
    public void shortPasswordIsNotSent() {
        openLogin();
        enterEmail("tech@example.com");
        enterPassword("abc");

        // "abc" has three characters and is rejected on the device with the passwrodError text as
        // the field's error, so no login request succeeds and no user id is stored.
        assertEquals(main.getString(R.string.passwrodError), field(R.id.input_password).getError().toString());
        assertTrue(shownFragment(main) instanceof LoginFragment);
        assertEquals("", userId());
    }

    /** The password goes in the request's form body, not in its address (kept in server and proxy logs). */
    @Test
    public void passwordTravelsInTheBodyNotTheAddress() throws Exception {
        // The call's request() is only read, not executed, so nothing is sent; the returned
        // request shows the URL and body that would go out.
        okhttp3.Request request = ApiModuleService.provideApiService().loginApi(IAPIServiceInterface.APIKEY,
                "tech@example.com", "tech@example.com", "secret1", "2", "", "", "", "").request();
        okio.Buffer body = new okio.Buffer();
        request.body().writeTo(body);

        assertFalse(request.url().toString().contains("secret1"));
        // The whole form body is exactly "password=secret1", and the URL never contains the
        // password.
        assertEquals("password=secret1", body.readUtf8());
    }
}
