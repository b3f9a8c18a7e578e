package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A8: a newly signed-up user verifies the e-mail address, picks a manager and waits for approval. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerifiedFragmentTest extends AppTestSupport {
    private static final String EMAIL = "nina@example.com";
    private String userId;
    private MainActivity main;

    /** A sign-up (A7) as the server records it: unverified, no manager. */
    @Before
    public void signUp() throws Exception {
        userId = api("accounts/checkValidUser?step=3&email=" + EMAIL + "&password=Passw0rd%21&firstname=Nina&lastname=Park").getString("Userid");
        api("accounts/appFeaturesPopup?action=update&domainId=1&userId=" + userId);
    }

    @Test
    public void verifiedUserPicksManagerAndWaitsForApproval() throws Exception {
        openHome();
        Dialog popup = verificationPopup();
        api("accounts/EmailVerificationStatus?domainId=1&userId=" + userId + "&encodeUserString=" + emailedCode());
        popup.findViewById(R.id.textViewContinue).performClick();

        waitFor(() -> shownFragment(main) instanceof AccountVerifiedFragment);
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_account_verify_tv_manager).getVisibility());
        main.findViewById(R.id.frag_account_verify_tv_manager).performClick();
        Dialog sheet = waitFor(() -> shownDialogWith(R.id.dialog_listview_listview));
        ListView managers = sheet.findViewById(R.id.dialog_listview_listview);
        waitFor(() -> managers.getAdapter() != null && managers.getAdapter().getCount() == 1);
        managers.performItemClick(managers.getAdapter().getView(0, null, managers), 0, 0);
        assertEquals("Jordan Lee", ((TextView) main.findViewById(R.id.frag_account_verify_tv_manager)).getText().toString());

        main.findViewById(R.id.frag_account_verify_rl_next).performClick();
        Dialog notified = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_ok));
        assertEquals("Your manager Jordan Lee was notified", ((TextView) notified.findViewById(R.id.dialog_success_tv_1)).getText().toString());
        notified.findViewById(R.id.dialog_success_tv_ok).performClick();
        waitFor(() -> main.findViewById(R.id.frag_account_verify_rl_approval).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.frag_account_verify_ll_manager).getVisibility());
        saveScreen(main, "A8-waiting-for-approval");
        assertTrue(notificationsOf("102").contains("Nina Park selected you as manager"));
    }

    @Test
    public void unverifiedUserCanResendTheEmailButNotContinue() throws Exception {
        openHome();
        Dialog popup = verificationPopup();
        popup.findViewById(R.id.textViewVerificationEmail).performClick();
        Dialog sent = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_ok));
        assertEquals("A verification email was sent to " + EMAIL, ((TextView) sent.findViewById(R.id.dialog_success_tv_1)).getText().toString());
        sent.findViewById(R.id.dialog_success_tv_ok).performClick();

        Dialog again = verificationPopup();
        again.findViewById(R.id.textViewContinue).performClick();
        waitFor(() -> "Please verify your email address".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        assertTrue(shownFragment(main) instanceof NotificationFragment);
    }

    @Test
    public void userWaitingForApprovalCanReturnToLogin() throws Exception {
        api("accounts/EmailVerificationStatus?domainId=1&userId=" + userId + "&encodeUserString=" + emailedCode());
        api("accounts/updateUerSignupInfo?domainId=1&userManagerId=102&userId=" + userId);
        api("accounts/EmailVerificationStatus?domainId=1&popupUpdate=1&userId=" + userId);
        openHome();
        waitFor(() -> shownFragment(main) instanceof AccountVerifiedFragment
                && main.findViewById(R.id.frag_account_verify_rl_approval).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.frag_account_verify_rl_approve_continue).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue("still waiting: the screen stays", shownFragment(main) instanceof AccountVerifiedFragment);

        main.findViewById(R.id.frag_account_verify_tv_return_login).performClick();
        Intent restart = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }

    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers
    private void openHome() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("SharedPref_IntroScreen", true);
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The blocking popup of an unverified user, once its profile part has loaded. */
    private Dialog verificationPopup() {
        Dialog popup = waitFor(() -> shownDialogWith(R.id.textViewContinue));
        waitFor(() -> EMAIL.equals(((TextView) popup.findViewById(R.id.textViewEmail)).getText().toString()));
        return popup;
    }

    /** The code in the verification e-mail's link. */
    private String emailedCode() {
        return Base64.encodeToString((userId + ":" + EMAIL).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP).replace("=", "%3D");
    }

    private String notificationsOf(String user) throws Exception {
        JSONArray rows = api("ForumNewVersion/DisplayNotificationMobile?domainId=1&userId=" + user).getJSONArray("datainfo");
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) titles.append(rows.getJSONObject(i).getJSONObject("notification").getString("notificationTitle")).append('\n');
        return titles.toString();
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
