package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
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

/** C11: a thread is shared as a link (clipboard, other apps) or into a chat (ThreadContentFragment, ShareChatFragment). */
@RunWith(RobolectricTestRunner.class)
public class ThreadShareTest extends AppTestSupport {

    @Test
    public void copyLinkPutsTheThreadLinkOnTheClipboard() {
        MainActivity main = openThread("101", "801");
        row(main, 0).findViewById(R.id.item_thread_det_ll_share).performClick();
        assertEquals("Thread ID# 801", ((TextView) shareSheet().findViewById(R.id.dialog_share_thread_tv_id)).getText().toString());
        shareSheet().findViewById(R.id.dialog_share_thread_tv_copy).performClick();

        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("has shared Thread ID# 801"));
        assertTrue(copied, copied.contains("https://forum.company.example/threads/view/801/0/1/0/1"));
        assertTrue(copied, !copied.contains("https://https"));
    }

    @Test
    public void shareToOtherAppsSendsTheLink() {
        MainActivity main = openThread("101", "801");
        row(main, 0).findViewById(R.id.item_thread_det_ll_share).performClick();
        shareSheet().findViewById(R.id.dialog_share_thread_tv_other).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/threads/view/801/"));
    }

    @Test
    public void shareIntoChatPostsTheThreadToThatChat() throws Exception {
        MainActivity main = openThread("101", "801");
        row(main, 0).findViewById(R.id.item_thread_det_ll_share).performClick();
        shareSheet().findViewById(R.id.dialog_share_thread_tv_chat).performClick();

        RecyclerView chats = waitFor(() -> {
            View sheet = fragmentView(main, ShareChatFragment.class);
            RecyclerView rv = sheet == null ? null : sheet.findViewById(R.id.dialog_chat_share_recycler_view);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        View serviceTeam = chatRow(chats, "Service Team");
        serviceTeam.findViewById(R.id.item_chat_chat_ll_main).performClick();

        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment);
        JSONObject last = waitFor(() -> {
            org.json.JSONArray l = api("forum/GetChatListing?userId=101&domainId=1&offset=0&limit=10").optJSONArray("messages");
            JSONObject m = l == null ? null : l.optJSONObject(0);
            return m != null && m.optString("groupName").equals("Service Team") && m.optInt("shareType") == 1 ? m : null;
        });
        JSONObject shared = new JSONObject(last.getString("shareData"));
        assertEquals("801", shared.getString("threadId"));
        assertEquals("Intermittent misfire at idle", shared.getString("threadTitle"));
    }

    // ---- helpers
    private static Dialog shareSheet() {
        return waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.dialog_share_thread_tv_id) != null) return d;
            return null;
        });
    }

    private static View fragmentView(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    private static View chatRow(RecyclerView rv, String groupName) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            rv.getAdapter().bindViewHolder(h, i);
            if (visibleText(h.itemView).contains(groupName)) return h.itemView;
        }
        throw new AssertionError("no chat " + groupName);
    }

    /** Row `position` of the thread list (0 the thread, then the replies), scrolled into view; null if absent. */
    private static View row(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.frag_thread_det_rv);
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Logs the user in as the app keeps it (prefs), who has seen the "what's new" screen before, opens the thread,
     * and waits for the home screen's profile answer that the app keeps too (user name, share link host).
     */
    private MainActivity openThread(String userId, String threadId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && row(main, 0) != null
                && !prefs.get("SharedPref_SubDomainUrl", "").isEmpty());
        return main;
    }

    /** A call to the server outside the app, to read the state a job changed. */
    private JSONObject api(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
