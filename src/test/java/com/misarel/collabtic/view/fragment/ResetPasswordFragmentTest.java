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

/** A10: the screen of the e-mailed reset link sets a new password, or tells a logged-in user whose account the link is for. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFragmentTest extends AppTestSupport {
    private MainActivity main;

    @Test
    public void newPasswordFromTheLinkReplacesTheOldOne() throws Exception {
        openLink(resetLink("tech@example.com"));
        type(R.id.frag_reset_edit_Text_New_PassWord, "N3w!Passw0rd");
        type(R.id.frag_reset_edit_Text_Confirm_Password, "N3w!Passw0rd");
        main.findViewById(R.id.frag_reset_rl_send).performClick();

        Dialog done = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_ok));
        saveScreen(main, "A10-reset-done");
        assertEquals("Your password has been reset", ((TextView) done.findViewById(R.id.dialog_success_tv_1)).getText().toString());
        done.findViewById(R.id.dialog_success_tv_ok).performClick();
        waitFor(() -> shownFragment(main) instanceof BusinessFragment);
        assertEquals("Success", login("tech@example.com", "N3w!Passw0rd"));
        assertEquals("Failure", login("tech@example.com", "Passw0rd!"));
    }

    @Test
    public void weakOrMismatchedPasswordIsRefusedBeforeSending() throws Exception {
        openLink(resetLink("tech@example.com"));
        type(R.id.frag_reset_edit_Text_New_PassWord, "N3w!Passw0rd");
        type(R.id.frag_reset_edit_Text_Confirm_Password, "N3w!Passw0rx");
        main.findViewById(R.id.frag_reset_rl_send).performClick();
        assertEquals("New password and confirmation do not match",
                String.valueOf(((EditText) main.findViewById(R.id.frag_reset_edit_Text_Confirm_Password)).getError()));

        type(R.id.frag_reset_edit_Text_New_PassWord, "weakpassword");
        type(R.id.frag_reset_edit_Text_Confirm_Password, "weakpassword");
        main.findViewById(R.id.frag_reset_rl_send).performClick();
        TextView alert = main.findViewById(R.id.frag_reset_tv_pwd_alert);
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals(main.getString(R.string.password_alert_uc_sc), alert.getText().toString());
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals("Success", login("tech@example.com", "Passw0rd!"));
    }

    @Test
    public void loggedInUserOpeningAnotherAccountsLinkCanLogOut() throws Exception {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        openLink(resetLink("sam@example.com"));

        waitFor(() -> main.findViewById(R.id.frag_reset_rl_diffAccount).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.frag_reset_rl_sameAccount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frag_reset_rl_resetPwd).getVisibility());
        saveScreen(main, "A10-reset-other-account");
        main.findViewById(R.id.frag_reset_logout).performClick();

        Intent restart = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        assertEquals("", prefs.get("_SharedUserId", ""));
        assertEquals("", prefs.get("_SharedPref_domainId", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }

    /** ButterKnife re-enables clicks (a static flag) from a posted task: let it run before the next test. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers
    private void openLink(String encodedUserId) {
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(ResetPasswordFragment.newInstance(encodedUserId), true, true);
        waitFor(() -> shownFragment(main) instanceof ResetPasswordFragment);
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** The user id the reset e-mail's link carries. */
    private String resetLink(String email) throws Exception {
        return api("accounts/ResetpasswordApp?email=" + email + "&subdomainId=1").getString("resetLink");
    }

    private String login(String email, String password) throws Exception {
        return api("accounts/loginApi?step=2&email=" + email + "&password=" + password.replace("!", "%21")).getString("status");
    }

    private static Dialog shownDialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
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
