/*
 * Exercises the password-change screen against the test server. Each test starts as user 101 on
 * the change-password fragment opened from the Menu tab, fills the three fields through change or
 * type, and reads the result dialog. The login helper then calls the login API directly, so each
 * test confirms which password the server now accepts, independently of the UI. The main field is
 * shared by the helpers and is set in the @Before method, so every helper depends on it having
 * run.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** A logged-in user changes the password from the Menu tab's "Change password" row; success logs out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest extends AppTestSupport {
    /**
     * This is set by openChangePassword before every test; change, type and the assertions all
     * look views up through it.
     */
    private MainActivity main;

    @Before
    public void openChangePassword() {
        signIn("101");
        main = startTab(4);
        // The "Change password" label is found by its text, and the click goes to its parent, the
        // row view.
        click((View) waitFor(() -> onScreen(main, "Change password")).getParent());
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ChangePasswordFragment);
    }

    @Test
    public void newPasswordIsSavedAndLogsOut() throws Exception {
        Dialog answer = change("Passw0rd!", "N3w!Passw0rd", "N3w!Passw0rd");
        assertEquals("Your password has been changed", text(answer, R.id.dialog_login_tv_url));
        click(answer.findViewById(R.id.dialog_login_tv_ok));

        // Success logs out by starting MainActivity again, so the wait holds until a started
        // intent names that class.
        waitFor(() -> {
            Intent i = nextStartedActivity();
            return i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // An empty stored user id shows the session was cleared. The two logins show that the
        // server now accepts the new password and rejects the old one.
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        assertEquals("Success", login("N3w!Passw0rd"));
        assertEquals("Failure", login("Passw0rd!"));
    }

    @Test
    public void wrongCurrentPasswordIsReportedAndKeepsTheUserIn() throws Exception {
        Dialog answer = change("Wr0ng!pass", "N3w!Passw0rd", "N3w!Passw0rd");
        assertEquals("The current password is incorrect", text(answer, R.id.dialog_login_tv_url));
        click(answer.findViewById(R.id.dialog_login_tv_ok));
        // Dismissing the error must leave the user on the same screen, with the session and the
        // old password unchanged.
        assertFalse(answer.isShowing());
        assertTrue(shownFragment(main) instanceof ChangePasswordFragment);
        assertEquals("101", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        assertEquals("Success", login("Passw0rd!"));
    }

    @Test
    public void mismatchedConfirmationIsMarkedWithoutSending() throws Exception {
        type(R.id.editTextOldPassword, "Passw0rd!");
        type(R.id.edit_Text_New_PassWord, "N3w!Passw0rd");
        type(R.id.edit_Text_Confirm_Password, "N3w!Passw0rx");
        click(main.findViewById(R.id.buttonSaveClick));
        // The mismatch is caught locally: the error is set on the confirmation field, and the old
        // password still working shows nothing reached the server.
        assertEquals("New password and confirmation do not match",
                String.valueOf(((EditText) main.findViewById(R.id.edit_Text_Confirm_Password)).getError()));
        assertEquals("Success", login("Passw0rd!"));
    }

    @Test
    public void screenOpenedOfflineSavesOnceTheNetworkIsBack() throws Exception {
        // The menu is reopened with no active network, and the network is restored before saving,
        // to check that a screen opened offline can still save.
        main.onBackPressed();
        waitFor(() -> shownFragment(main) instanceof MenuFragment);
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back after the offline opening.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        click((View) waitFor(() -> onScreen(main, "Change password")).getParent());
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ChangePasswordFragment);
        network.setActiveNetworkInfo(online);

        Dialog answer = change("Passw0rd!", "N3w!Passw0rd", "N3w!Passw0rd");
        assertEquals("Your password has been changed", text(answer, R.id.dialog_login_tv_url));
    }

    private Dialog change(String old, String password, String confirm) {
        type(R.id.editTextOldPassword, old);
        type(R.id.edit_Text_New_PassWord, password);
        type(R.id.edit_Text_Confirm_Password, confirm);
        click(main.findViewById(R.id.buttonSaveClick));
        return waitFor(() -> {
            // Both the success and the error dialog carry this message view, so the first showing
            // dialog that has it is the answer; other dialogs are skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_login_tv_url) != null) return d;
            return null;
        });
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private String login(String password) throws Exception {
        // Step 2 of the login API is called with the seed technician's account, and only its
        // status, "Success" or "Failure", is returned.
        return api("accounts/loginApi", "step", "2", "email", "tech@example.com", "password", password).getString("status");
    }
}
