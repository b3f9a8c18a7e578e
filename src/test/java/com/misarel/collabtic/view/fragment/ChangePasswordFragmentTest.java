package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A11: a logged-in user changes the password (reached from the reset link of the own account); success logs out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest extends AppTestSupport {
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("SharedPref_IntroScreen", true);
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void ownResetLinkLeadsToChangePasswordWhichLogsOut() throws Exception {
        String link = api("accounts/ResetpasswordApp?email=tech@example.com&subdomainId=1").getString("resetLink");
        main.switchFragment(ResetPasswordFragment.newInstance(link), true, true);
        waitFor(() -> main.findViewById(R.id.frag_reset_rl_sameAccount) != null
                && main.findViewById(R.id.frag_reset_rl_sameAccount).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.frag_reset_change_password).performClick();
        waitFor(() -> shownFragment(main) instanceof ChangePasswordFragment);

        Dialog answer = change("Passw0rd!", "N3w!Passw0rd", "N3w!Passw0rd");
        saveScreen(main, "A11-password-changed");
        assertEquals("Your password has been changed", text(answer, R.id.dialog_login_tv_url));
        answer.findViewById(R.id.dialog_login_tv_ok).performClick();

        Intent restart = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        assertEquals("Success", login("N3w!Passw0rd"));
        assertEquals("Failure", login("Passw0rd!"));
    }

    @Test
    public void wrongCurrentPasswordIsReportedAndKeepsTheUserIn() throws Exception {
        openChangePassword();
        Dialog answer = change("Wr0ng!pass", "N3w!Passw0rd", "N3w!Passw0rd");
        assertEquals("The current password is incorrect", text(answer, R.id.dialog_login_tv_url));
        answer.findViewById(R.id.dialog_login_tv_ok).performClick();
        waitFor(() -> true);
        assertTrue(shownFragment(main) instanceof ChangePasswordFragment);
        assertEquals("101", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        assertEquals("Success", login("Passw0rd!"));
    }

    @Test
    public void mismatchedConfirmationIsMarkedWithoutSending() {
        openChangePassword();
        type(R.id.editTextOldPassword, "Passw0rd!");
        type(R.id.edit_Text_New_PassWord, "N3w!Passw0rd");
        type(R.id.edit_Text_Confirm_Password, "N3w!Passw0rx");
        main.findViewById(R.id.buttonSaveClick).performClick();
        assertEquals("New password and confirmation do not match",
                String.valueOf(((EditText) main.findViewById(R.id.edit_Text_Confirm_Password)).getError()));
    }

    /** ButterKnife re-enables clicks (a static flag) from a posted task: let it run before the next test. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers
    private void openChangePassword() {
        main.switchFragment(ChangePasswordFragment.newInstance(), true, true);
        waitFor(() -> shownFragment(main) instanceof ChangePasswordFragment);
    }

    private Dialog change(String old, String password, String confirm) {
        type(R.id.editTextOldPassword, old);
        type(R.id.edit_Text_New_PassWord, password);
        type(R.id.edit_Text_Confirm_Password, confirm);
        main.findViewById(R.id.buttonSaveClick).performClick();
        return waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_login_tv_url) != null) return d;
            return null;
        });
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String login(String password) throws Exception {
        return api("accounts/loginApi?step=2&email=tech@example.com&password=" + password.replace("!", "%21")).getString("status");
    }

    /** A second call to the server, outside the app. */
    private JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
