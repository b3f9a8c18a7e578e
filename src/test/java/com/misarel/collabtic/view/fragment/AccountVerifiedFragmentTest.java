/*
 * Tests the e-mail verification and manager-approval flow for a newly signed-up user. Before each
 * test a user is created through the accounts API, marked as having seen the what's-new screen,
 * and signed in. Each test then reaches AccountVerifiedFragment or the blocking verification
 * popup, either through a verifyemail link opened with openLink or by starting MainActivity
 * directly. emailedCode rebuilds the link code from the user id and EMAIL, and the @After method
 * resets the static that holds a link's code so it cannot leak into the next test.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.links.DeepLinkActivityTest.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** A newly signed-up user verifies the e-mail address, picks a manager and waits for approval. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerifiedFragmentTest extends AppTestSupport {
    /**
     * Used for the sign-up, inside the link code, and as the text the popup must show once it has
     * loaded.
     */
    private static final String EMAIL = "nina@example.com";
    private String userId;
    private MainActivity main;

    /** A sign-up as the server records it: unverified, no manager. */
    @Before
    public void signUp() throws Exception {
        // Step 3 of checkValidUser creates the account and returns its id under Userid; getString
        // throws if the key is missing.
        userId = api("accounts/checkValidUser", "step", "3", "email", EMAIL, "password", "Passw0rd!", "firstname", "Nina", "lastname", "Park").getString("Userid");
        markWhatsNewSeen(userId);
        signIn(userId);
    }

    /** The verification link's code stays in a static for every later home screen of the process. */
    @After
    public void forgetVerificationLink() {
        // Reset to "" so the next test's home screen does not act on this test's link.
        NotificationFragment.mEncodedUserId = "";
    }

    @Test
    public void emailedLinkVerifiesThenUserPicksManagerAndWaitsForApproval() throws Exception {
        main = openLink(Uri.parse("https://forum.company.example/verifyemail").buildUpon().appendQueryParameter("id", emailedCode()).build());

        waitFor(() -> shownFragment(main) instanceof AccountVerifiedFragment);
        // The server now reports the user as verified, not just the screen.
        assertEquals(1, api("accounts/getverified", "domainId", "1", "userId", userId).getInt("isVerified"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_account_verify_tv_manager).getVisibility());
        click(main.findViewById(R.id.frag_account_verify_tv_manager));
        Dialog sheet = waitFor(() -> shownDialogWith(R.id.dialog_listview_listview));
        ListView managers = sheet.findViewById(R.id.dialog_listview_listview);
        // Waits for the adapter to hold exactly one manager, so the click below picks that one.
        waitFor(() -> managers.getAdapter() != null && managers.getAdapter().getCount() == 1);
        // performItemClick gets a view built for position 0 with id 0, as a tap on the first row
        // would.
        managers.performItemClick(managers.getAdapter().getView(0, null, managers), 0, 0);
        assertEquals("Jordan Lee", ((TextView) main.findViewById(R.id.frag_account_verify_tv_manager)).getText().toString());

        click(main.findViewById(R.id.frag_account_verify_rl_next));
        Dialog notified = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_ok));
        assertEquals("Your manager Jordan Lee was notified", ((TextView) notified.findViewById(R.id.dialog_success_tv_1)).getText().toString());
        click(notified.findViewById(R.id.dialog_success_tv_ok));
        // After OK, the approval panel shows and the manager picker section is hidden.
        waitFor(() -> main.findViewById(R.id.frag_account_verify_rl_approval).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.frag_account_verify_ll_manager).getVisibility());
        // The chosen manager, user 102, receives a notification naming the new user.
        assertTrue(notificationsOf("102").contains("Nina Park selected you as manager"));
    }

    @Test
    public void cutLinkLeavesTheUserUnverifiedAndSaysSo() throws Exception {
        // Integer division keeps the first half of the code, so for example a 20-character code
        // becomes its first 10 characters and no longer matches.
        main = openLink(Uri.parse("https://forum.company.example/verifyemail").buildUpon().appendQueryParameter("id", emailedCode().substring(0, emailedCode().length() / 2)).build());
        Dialog popup = verificationPopup();
        click(popup.findViewById(R.id.textViewContinue));
        waitFor(() -> "Invalid verification link".equals(ShadowToast.getTextOfLatestToast()));
        // The popup stays open after the refusal, so the user remains blocked.
        assertTrue(popup.isShowing());
        assertEquals(0, api("accounts/getverified", "domainId", "1", "userId", userId).getInt("isVerified"));
    }

    @Test
    public void unverifiedUserCanResendTheEmailButNotContinue() throws Exception {
        // Starts MainActivity with no link, so the unverified user meets the popup on the home
        // screen.
        main = startMain(new Intent());
        Dialog popup = verificationPopup();
        click(popup.findViewById(R.id.textViewVerificationEmail));
        Dialog sent = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_ok));
        assertEquals("A verification email was sent to " + EMAIL, ((TextView) sent.findViewById(R.id.dialog_success_tv_1)).getText().toString());
        click(sent.findViewById(R.id.dialog_success_tv_ok));

        // The popup returns after the sent dialog, and Continue is still refused while the address
        // is unverified.
        Dialog again = verificationPopup();
        click(again.findViewById(R.id.textViewContinue));
        waitFor(() -> "Please verify your email address".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        // The home fragment stays NotificationFragment, so the flow did not move on.
        assertTrue(shownFragment(main) instanceof NotificationFragment);
    }

    @Test
    public void userWaitingForApprovalCanReturnToLogin() throws Exception {
        // Puts the server into the waiting state before any screen opens: verified with the full
        // code, manager 102 chosen, and the popup marked as updated.
        api("accounts/EmailVerificationStatus", "domainId", "1", "userId", userId, "encodeUserString", emailedCode());
        api("accounts/updateUerSignupInfo", "domainId", "1", "userManagerId", "102", "userId", userId);
        api("accounts/EmailVerificationStatus", "domainId", "1", "popupUpdate", "1", "userId", userId);
        main = startMain(new Intent());
        waitFor(() -> shownFragment(main) instanceof AccountVerifiedFragment
                && main.findViewById(R.id.frag_account_verify_rl_approval).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.frag_account_verify_rl_approve_continue));
        // Continue while approval is pending only closes dialogs; the assertion below checks the
        // screen stays.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue("still waiting: the screen stays", shownFragment(main) instanceof AccountVerifiedFragment);

        click(main.findViewById(R.id.frag_account_verify_tv_return_login));
        // The lambda returns null for started intents that do not target MainActivity, so waitFor
        // keeps going until the restart intent appears.
        Intent restart = waitFor(() -> {
            Intent i = nextStartedActivity();
            return i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        // Returning to login clears the stored user id.
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        // The relaunched home with no user opens on BusinessFragment.
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }

    // ---- helpers
    /** The blocking popup of an unverified user, once its profile part has loaded. */
    private Dialog verificationPopup() {
        Dialog popup = waitFor(() -> shownDialogWith(R.id.textViewContinue));
        // The e-mail text is filled in only after the profile part loads, so callers get a popup
        // that is ready to use.
        waitFor(() -> EMAIL.equals(((TextView) popup.findViewById(R.id.textViewEmail)).getText().toString()));
        return popup;
    }

    /** The code in the verification e-mail's link. */
    private String emailedCode() {
        // Base64 of "userId:email" in UTF-8 with NO_WRAP, the same form the link's id parameter
        // carries.
        return Base64.encodeToString((userId + ":" + EMAIL).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private String notificationsOf(String user) throws Exception {
        JSONArray rows = api("ForumNewVersion/DisplayNotificationMobile", "domainId", "1", "userId", user).getJSONArray("datainfo");
        StringBuilder titles = new StringBuilder();
        // Each row's notificationTitle goes on its own line, so contains() can find one title
        // among all the user's notifications.
        for (int i = 0; i < rows.length(); i++) titles.append(rows.getJSONObject(i).getJSONObject("notification").getString("notificationTitle")).append('\n');
        return titles.toString();
    }

}
