/*
 * Checks the home screen's notification action sheet (mute, clear all, settings), the title bar's
 * New thread, and the upgrade prompt. openHome signs in user 101 and waits until the notification
 * fragment shows a given text. latestDialog and upgradeDialog poll for a showing dialog, and
 * upgradeDialog accepts one only if it has the upgrade title. installedVersionCode must run before
 * openHome so the start sees the changed build. The mute state and the prompt's dismissal are read
 * back from UniversalPreferences.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The notification menu (mute, clear all, settings; the title bar's New thread) and the update prompt on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends AppTestSupport {

    @Test
    public void menuMutesAndUnmutesPushesAndOpensSettings() {
        MainActivity main = openHome("Welcome Alex Morgan");
        // Both the title's left label and the clear icon open the same sheet, and the test reaches
        // it both ways.
        click(main.findViewById(R.id.notify_tvTitleLeft));
        Dialog sheet = latestDialog();
        assertEquals("MUTE", text(sheet, R.id.dialog_notification_action_tv_push_mute));
        // With an empty feed the Clear entry is drawn at half alpha, and its click leaves the
        // sheet open.
        assertEquals(0.5f, sheet.findViewById(R.id.dialog_notification_action_tv_clear).getAlpha(), 0.01);
        click(sheet.findViewById(R.id.dialog_notification_action_tv_clear));
        assertTrue("clear does nothing while the feed is empty", sheet.isShowing());
        click(sheet.findViewById(R.id.dialog_notification_action_tv_push));
        assertFalse(sheet.isShowing());
        // The default passed to get is the opposite of the expected value, so the check fails if
        // the key was never written.
        assertEquals(true, UniversalPreferences.getInstance().get("SharedPref_Push_Mute", false));

        click(main.findViewById(R.id.notify_ivClear));
        sheet = latestDialog();
        // The label now reflects the mute just saved.
        assertEquals("UNMUTE", text(sheet, R.id.dialog_notification_action_tv_push_mute));
        click(sheet.findViewById(R.id.dialog_notification_action_tv_push));
        assertEquals(false, UniversalPreferences.getInstance().get("SharedPref_Push_Mute", true));

        click(main.findViewById(R.id.notify_tvTitleLeft));
        click(latestDialog().findViewById(R.id.dialog_notification_action_tv_settings));
        waitFor(() -> shownFragment(main) instanceof SettingsFragment);
    }

    @Test
    public void newThreadInTheTitleBarOpensTheNewThreadScreen() {
        MainActivity main = openHome("Welcome Alex Morgan");
        tap(onScreen(main, "New thread"));
        assertEquals(NewThreadActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearAllEmptiesTheFeedOnScreenAndOnServer() throws Exception {
        // One follow by user 102 puts a row in the feed, so Clear is fully opaque and acts.
        api("forum/userfollows?userId=102&domainId=1&follower_id=101&action=follow");
        MainActivity main = openHome("Jordan Lee started following you");
        click(main.findViewById(R.id.notify_ivClear));
        Dialog sheet = latestDialog();
        assertEquals(1f, sheet.findViewById(R.id.dialog_notification_action_tv_clear).getAlpha(), 0.01);
        click(sheet.findViewById(R.id.dialog_notification_action_tv_clear));
        waitFor(() -> main.findViewById(R.id.no_notifications_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutDisplayNotification).getVisibility());
        // The server's display list must be empty too, so clearing reaches beyond the screen.
        assertEquals(0, api("ForumNewVersion/DisplayNotificationMobile?userId=101&domainId=1").getJSONArray("datainfo").length());
    }

    @Test
    public void anOlderBuildIsPromptedWithNotesBadgedAndRememberedWhenClosed() {
        installedVersionCode(100); // older than the server's release (101), still supported
        MainActivity main = openHome("Welcome Alex Morgan");
        Dialog upgrade = upgradeDialog();
        assertEquals("What's new", text(upgrade, R.id.dialog_upgrade_tv_title));
        assertTrue(visibleText(upgrade.findViewById(R.id.dialog_upgrade_ll_moreInfoNotes)).contains("Bug fixes and improvements"));
        // Tab 4 carries a badge of 1 for the pending release.
        assertTrue(visibleText(main.bottombar.getTabAtPosition(4)).contains("1"));
        click(upgrade.findViewById(R.id.dialog_upgrade_iv_close));
        assertFalse(upgrade.isShowing());
        assertFalse(main.isFinishing());
        // The activity keeps running because this build is still supported, and the dismissal is
        // stored under SharedPref_UpgradePopup.
        assertEquals(true, UniversalPreferences.getInstance().get("SharedPref_UpgradePopup", false));
    }

    @Test
    public void anUnsupportedBuildCannotCloseThePromptAndUpdateNowOpensTheStore() {
        installedVersionCode(99); // older than the oldest build the server supports (100)
        MainActivity main = openHome("Welcome Alex Morgan");
        Dialog upgrade = upgradeDialog();
        // For a build below the supported range the close icon is INVISIBLE, leaving Update now as
        // the only way on.
        assertEquals(View.INVISIBLE, upgrade.findViewById(R.id.dialog_upgrade_iv_close).getVisibility());
        click(upgrade.findViewById(R.id.dialog_upgrade_updateNow));
        // Update now both finishes the activity and starts a VIEW intent for the store listing.
        assertTrue(main.isFinishing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.misarel.collabtic"));
    }

    // ---- helpers
    /** Home of the seed technician, once it shows the given text. */
    private static MainActivity openHome(String shown) {
        signIn("101");
        MainActivity main = startMain(new Intent());
        waitFor(() -> shownFragment(main) instanceof NotificationFragment && shows(main.getWindow().getDecorView(), shown));
        return main;
    }

    /** The build installed on the device, which the app sends with its profile request. */
    private static void installedVersionCode(int code) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info changes the versionCode the PackageManager reports
        // for this app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    private static Dialog upgradeDialog() {
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Requiring the upgrade title view keeps any other dialog from being taken for the
            // prompt.
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_upgrade_tv_title) != null ? d : null;
        });
    }

    private static Dialog latestDialog() {
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dismissed dialog can still be the latest one recorded, so isShowing keeps a closed
            // sheet from being returned.
            return d != null && d.isShowing() ? d : null;
        });
    }
}
