/*
 * Follows the password-reset link flow. openResetLink asks the server for a reset code and builds
 * the reset URL with it as the id parameter. It opens that URL through
 * DeepLinkActivityTest.openLink and keeps the resulting activity in main. ResetPasswordFragment
 * then shows one of three sections, chosen by who is signed in: the reset form, the same-account
 * panel or the different-account panel. Outcomes are checked against the server by logging in
 * through the API, not only on screen.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.links.DeepLinkActivityTest.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The e-mailed reset link opens the reset screen, which sets a new password, or tells a logged-in user whose
 * account the link is for.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFragmentTest extends AppTestSupport {
    private MainActivity main;

    @Test
    public void newPasswordFromTheLinkReplacesTheOldOne() throws Exception {
        // Nobody is signed in, so the reset form section is the one shown.
        openResetLink("tech@example.com");
        type(R.id.frag_reset_edit_Text_New_PassWord, "N3w!Passw0rd");
        type(R.id.frag_reset_edit_Text_Confirm_Password, "N3w!Passw0rd");
        click(main.findViewById(R.id.frag_reset_rl_send));

        // The success dialog is found by its OK button and appears only after the server has
        // accepted the new password.
        Dialog done = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_ok));
        assertEquals("Your password has been reset", ((TextView) done.findViewById(R.id.dialog_success_tv_1)).getText().toString());
        click(done.findViewById(R.id.dialog_success_tv_ok));
        waitFor(() -> shownFragment(main) instanceof BusinessFragment);
        // The new password must log in and the previous one must fail, so the change really
        // reached the server.
        assertEquals("Success", login("tech@example.com", "N3w!Passw0rd"));
        assertEquals("Failure", login("tech@example.com", "Passw0rd!"));
    }

    @Test
    public void weakOrMismatchedPasswordIsRefusedBeforeSending() throws Exception {
        openResetLink("tech@example.com");
        type(R.id.frag_reset_edit_Text_New_PassWord, "N3w!Passw0rd");
        // The confirmation differs only in its last character, so the mismatch error lands on the
        // confirmation field.
        type(R.id.frag_reset_edit_Text_Confirm_Password, "N3w!Passw0rx");
        click(main.findViewById(R.id.frag_reset_rl_send));
        assertEquals("New password and confirmation do not match",
                String.valueOf(((EditText) main.findViewById(R.id.frag_reset_edit_Text_Confirm_Password)).getError()));

        // This pair matches but misses the password rule, so the complaint appears in the alert
        // view rather than as a field error.
        type(R.id.frag_reset_edit_Text_New_PassWord, "weakpassword");
        type(R.id.frag_reset_edit_Text_Confirm_Password, "weakpassword");
        click(main.findViewById(R.id.frag_reset_rl_send));
        TextView alert = main.findViewById(R.id.frag_reset_tv_pwd_alert);
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals(main.getString(R.string.password_alert_uc_sc), alert.getText().toString());
        // Together with the unchanged password still logging in below, this shows neither attempt
        // reached the server.
        assertTrue("a request would show its progress", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("Success", login("tech@example.com", "Passw0rd!"));
    }

    @Test
    public void loggedInUserOpeningAnotherAccountsLinkCanLogOut() throws Exception {
        // User 101 owns the first test account, while the link opened here is for a different
        // account.
        signIn("101");
        openResetLink("sam@example.com");

        // Only the different-account panel may show; the form and the same-account panel stay
        // gone.
        waitFor(() -> main.findViewById(R.id.frag_reset_rl_diffAccount).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.frag_reset_rl_sameAccount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frag_reset_rl_resetPwd).getVisibility());
        click(main.findViewById(R.id.frag_reset_logout));

        // The lambda returns null for intents without a component or for other classes, so those
        // starts are consumed until the restart of MainActivity turns up.
        Intent restart = waitFor(() -> {
            Intent i = nextStartedActivity();
            return i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        // Logging out clears both the user id and the domain id, so the restarted activity has no
        // business selected.
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        assertEquals("", UniversalPreferences.getInstance().get("_SharedPref_domainId", ""));
        // The restart intent is built into a fresh activity to check where a logged-out app lands.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }

    @Test
    public void ownLinkLeadsToChangePassword() throws Exception {
        signIn("101");
        openResetLink("tech@example.com");

        waitFor(() -> main.findViewById(R.id.frag_reset_rl_sameAccount).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.frag_reset_change_password));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ChangePasswordFragment);
    }

    /** Asks the server for the reset e-mail, as the forgot-password screen does, and opens the link that it carries. */
    private void openResetLink(String email) throws Exception {
        // Written before the link opens, since the opened activity is expected to show
        // ResetPasswordFragment straight away.
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        // The server hands the code back in resetLink, and it becomes the id query parameter of
        // the opened link.
        String code = api("accounts/ResetpasswordApp", "email", email, "subdomainId", "1").getString("resetLink");
        main = openLink(Uri.parse("https://forum.company.example/resetpassword").buildUpon().appendQueryParameter("id", code).build());
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ResetPasswordFragment);
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private String login(String email, String password) throws Exception {
        // Logs in through the API at step 2 and reports only the status string, "Success" or
        // "Failure" in these tests.
        return api("accounts/loginApi", "step", "2", "email", email, "password", password).getString("status");
    }

}
