package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** D7: the notification settings, opened from the home menu, switch a workstream's notifications on the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends AppTestSupport {

    @Test
    public void switchingOffAWorkstreamsThreadNotificationsIsSavedAndShownAfterReload() throws Exception {
        MainActivity main = settings();
        Switch threads = waitFor(() -> notificationSwitch(main, "Powertrain", "Threads"));
        saveScreen(main, "D7-settings");
        assertTrue(threads.isChecked());
        assertTrue(notificationSwitch(main, "General", "Announcements").isChecked());

        threads.performClick();
        waitFor(() -> !notificationSwitch(main, "Powertrain", "Threads").isChecked());
        assertEquals(0, serverStatus("2", "Threads"));
        assertEquals("the other workstreams keep theirs", 1, serverStatus("1", "Threads"));
        assertTrue(notificationSwitch(main, "Powertrain", "Chat").isChecked());
    }

    @Test
    public void switchGoesBackWhenTheChangeCannotBeSaved() throws Exception {
        MainActivity main = settings();
        Switch chat = waitFor(() -> notificationSwitch(main, "Electrical", "Chat"));
        server.stop();
        chat.performClick();
        waitFor(chat::isChecked);
    }

    private MainActivity settings() throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
        main.findViewById(R.id.notify_tvTitleLeft).performClick();
        Dialog menu = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        menu.findViewById(R.id.dialog_notification_action_tv_settings).performClick();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof SettingsFragment);
        assertFalse(menu.isShowing());
        return main;
    }

    /** The switch of a content type's notification in the settings row with this title, as its adapters bind it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Switch notificationSwitch(MainActivity main, String rowTitle, String contentType) {
        RecyclerView rows = main.findViewById(R.id.settings_recycleView);
        RecyclerView.Adapter outer = rows.getAdapter();
        for (int i = 0; outer != null && i < outer.getItemCount(); i++) {
            RecyclerView.ViewHolder row = outer.createViewHolder(rows, outer.getItemViewType(i));
            outer.bindViewHolder(row, i);
            if (!rowTitle.contentEquals(((TextView) row.itemView.findViewById(R.id.item_settings_ws_tv_title)).getText())) continue;
            RecyclerView items = row.itemView.findViewById(R.id.item_settings_ws_rv);
            RecyclerView.Adapter inner = items.getAdapter();
            for (int j = 0; j < inner.getItemCount(); j++) {
                RecyclerView.ViewHolder item = inner.createViewHolder(items, inner.getItemViewType(j));
                inner.bindViewHolder(item, j);
                TextView type = item.itemView.findViewById(R.id.item_settings_ws_notification_tv_type);
                if (type.getVisibility() == View.VISIBLE && contentType.contentEquals(type.getText()))
                    return item.itemView.findViewById(R.id.item_settings_ws_notification_switch);
            }
        }
        return null;
    }

    private int serverStatus(String workstreamId, String contentType) throws Exception {
        JSONArray data = api("/forum/GetWorkstreamsSettings?userId=101&domainId=1").getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            if (!data.getJSONObject(i).getString("workstreamId").equals(workstreamId)) continue;
            JSONArray messages = data.getJSONObject(i).getJSONArray("messages");
            for (int j = 0; j < messages.length(); j++)
                if (messages.getJSONObject(j).getString("contentType").equals(contentType))
                    return messages.getJSONObject(j).getJSONArray("notifications").getJSONObject(0).getInt("status");
        }
        throw new AssertionError("no " + contentType + " setting for workstream " + workstreamId);
    }

    private JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery.replaceFirst("^/", "")).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
