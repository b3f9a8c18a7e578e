/*
 * Covers the notification settings screen, reached from the Menu tab (tab 4) and from the
 * notifications tab's title menu. Each workstream is a row that holds its own RecyclerView of
 * content types, with a switch on each. notificationSwitch finds one switch by row title and
 * content type. serverStatus reads the same setting back from the server, so a toggle is checked
 * at both ends. The second test stops the server before toggling, so the save fails and the switch
 * has to return to on.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The notification settings, opened from the Menu tab or the home menu, switch a workstream's notifications on the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends AppTestSupport {

    @Test
    public void switchingOffAWorkstreamsThreadNotificationsIsSavedAndShownAfterReload() throws Exception {
        signIn("101");
        MainActivity main = startTab(4);
        // The label's parent is clicked rather than the label itself, as the whole entry is the
        // tap target.
        click((View) waitFor(() -> onScreen(main, "Settings")).getParent());
        assertTrue(waitFor(() -> shownFragment(main)) instanceof SettingsFragment);
        Switch threads = waitFor(() -> notificationSwitch(main, "Powertrain", "Threads"));
        assertTrue(threads.isChecked());
        assertTrue(notificationSwitch(main, "General", "Announcements").isChecked());

        click(threads);
        waitFor(() -> !notificationSwitch(main, "Powertrain", "Threads").isChecked());
        // The switch just turned off reads status 0 for workstream 2, while workstream 1 keeps
        // status 1.
        assertEquals(0, serverStatus("2", "Threads"));
        assertEquals("the other workstreams keep theirs", 1, serverStatus("1", "Threads"));
        // Other content types in the same row keep their switches on.
        assertTrue(notificationSwitch(main, "Powertrain", "Chat").isChecked());
    }

    @Test
    public void switchGoesBackWhenTheChangeCannotBeSaved() {
        signIn("101");
        MainActivity main = startTab(0);
        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
        // The left title text opens a menu dialog whose settings item leads to SettingsFragment.
        click(main.findViewById(R.id.notify_tvTitleLeft));
        Dialog menu = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        click(menu.findViewById(R.id.dialog_notification_action_tv_settings));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof SettingsFragment);
        // Opening the settings screen must also close the menu dialog.
        assertFalse(menu.isShowing());

        Switch chat = waitFor(() -> notificationSwitch(main, "Electrical", "Chat"));
        // With the server down the toggle's request fails, and the wait below requires the switch
        // to come back on.
        server.stop();
        click(chat);
        waitFor(chat::isChecked);
    }

    /** The switch of a content type's notification in the settings row with this title, as the list shows it. */
    private static Switch notificationSwitch(MainActivity main, String rowTitle, String contentType) {
        // Returns null while the row is off screen, so callers can wait on it.
        View row = onScreen(main, rowTitle);
        if (row == null) return null;
        RecyclerView items = row.findViewById(R.id.item_settings_ws_rv);
        // The inner list can hold more items than fit on screen, so each position is scrolled into
        // view before its holder is looked up. The adapter null check ends the loop at once when
        // no adapter is set yet.
        for (int j = 0; items.getAdapter() != null && j < items.getAdapter().getItemCount(); j++) {
            items.scrollToPosition(j);
            // Scrolling can rebind the outer row, so the row and its inner list are looked up
            // again after every scroll.
            row = onScreen(main, rowTitle);
            items = row.findViewById(R.id.item_settings_ws_rv);
            RecyclerView.ViewHolder item = items.findViewHolderForAdapterPosition(j);
            // A position that has no laid-out holder is skipped rather than ending the search.
            if (item == null) continue;
            TextView type = item.itemView.findViewById(R.id.item_settings_ws_notification_tv_type);
            // Only a visible type label counts, so hidden items carrying the same text are
            // ignored.
            if (type.getVisibility() == View.VISIBLE && contentType.contentEquals(type.getText()))
                return item.itemView.findViewById(R.id.item_settings_ws_notification_switch);
        }
        return null;
    }

    private int serverStatus(String workstreamId, String contentType) throws Exception {
        // Each data entry is one workstream of user 101 in domain 1, with a messages array per
        // content type.
        JSONArray data = api("forum/GetWorkstreamsSettings", "userId", "101", "domainId", "1").getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            if (!data.getJSONObject(i).getString("workstreamId").equals(workstreamId)) continue;
            JSONArray messages = data.getJSONObject(i).getJSONArray("messages");
            for (int j = 0; j < messages.length(); j++)
                if (messages.getJSONObject(j).getString("contentType").equals(contentType))
                    return messages.getJSONObject(j).getJSONArray("notifications").getJSONObject(0).getInt("status");
        }
        // Thrown when either the workstream or its content type is absent from the response.
        throw new AssertionError("no " + contentType + " setting for workstream " + workstreamId);
    }
}
