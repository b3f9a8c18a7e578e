package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** C9: the owner closes, reopens and deletes a thread; a reply gets deleted (ThreadContentFragment). */
@RunWith(RobolectricTestRunner.class)
public class ThreadCloseDeleteTest extends AppTestSupport {
    private static final String TITLE = "Intermittent misfire at idle";

    @Test
    public void ownerClosesThreadFromMenuThenReopensIt() throws Exception {
        MainActivity main = openThread("103", "3", "801");
        Menu menu = threadMenu(main);
        assertTrue(menu.findItem(R.id.item_close).isVisible());
        assertFalse(menu.findItem(R.id.item_reopen).isVisible());
        menu.performIdentifierAction(R.id.item_close, 0);
        clickInLatestDialog(R.id.dialog_exit_rl_yes);
        waitFor(() -> lastRowText(main).contains("Thread Closed on"));
        assertEquals(1, threadOnServer("103", "801").getInt("closeStatusFlag"));

        menu = threadMenu(main);
        assertFalse(menu.findItem(R.id.item_close).isVisible());
        assertTrue(menu.findItem(R.id.item_reopen).isVisible());
        menu.performIdentifierAction(R.id.item_reopen, 0);
        clickInLatestDialog(R.id.btnOk);
        waitFor(() -> threadOnServer("103", "801").optInt("closeStatusFlag") == 0);
        waitFor(() -> !lastRowText(main).contains("Thread Closed on") && rowText(main, 0).contains(TITLE));
    }

    @Test
    public void closingWithUnsentTextPostsTheReplyFirst() throws Exception {
        MainActivity main = openThread("103", "3", "801");
        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Replaced coil 3, misfire gone");
        threadMenu(main).performIdentifierAction(R.id.item_close, 0);
        clickInLatestDialog(R.id.dialog_exit_rl_yes);
        clickInLatestDialog(R.id.dialog_owner_fix_tv_reply);
        waitFor(() -> rowText(main, 2).contains("Replaced coil 3, misfire gone") && rowText(main, 2).contains("Thread Closed on"));
        assertTrue(api("Forum/PostListAPI?userId=103&domainId=1&threadId=801").toString().contains("Replaced coil 3"));
    }

    @Test
    public void ownerDeletesThread() throws Exception {
        MainActivity main = openThread("103", "3", "801");
        threadMenu(main).performIdentifierAction(R.id.item_delete, 0);
        assertEquals("Delete thread?", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.delete_thread_popup_tv_title)).getText().toString());
        clickInLatestDialog(R.id.delete_thread_popup_ll_yes);
        waitFor(() -> "Thread ID # 801 Deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Failure", api("forum/ViewContentDetails?userId=103&domainId=1&threadId=801").getString("status"));
        assertFalse(shownFragment(main) instanceof ThreadContentFragment);
    }

    @Test
    public void managerDeletesAReply() throws Exception {
        MainActivity main = openThread("102", "2", "801");
        waitFor(() -> rowText(main, 1).contains("Swap coil 3 with coil 1"));
        row(main, 1).findViewById(R.id.layout_profile_iv_menu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertTrue(menu.findItem(R.id.menu_thread_item_delete).isVisible());
        menu.performIdentifierAction(R.id.menu_thread_item_delete, 0);
        clickInLatestDialog(R.id.delete_thread_popup_ll_yes);
        waitFor(() -> "Reply deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.frag_thread_det_rv)).getAdapter().getItemCount() == 1);
        assertFalse(screenText(main).contains("Swap coil 3 with coil 1"));
        assertEquals(0, api("Forum/PostListAPI?userId=102&domainId=1&threadId=801").getJSONObject("data").getInt("total"));
    }

    // ---- helpers
    /** Logs the user in as the app keeps it (prefs), who has seen the "what's new" screen before, and opens the thread. */
    private MainActivity openThread(String userId, String roleId, String threadId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", roleId);
        prefs.put("SharedPref_DisplayType", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && screenText(main).contains(TITLE));
        return main;
    }

    private static String screenText(MainActivity main) {
        return String.join("\n", visibleText(main.getWindow().getDecorView()));
    }

    private static Menu threadMenu(MainActivity main) {
        main.findViewById(R.id.toolbar_common_iv_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup.getMenu();
    }

    private static void clickInLatestDialog(int id) {
        Dialog dialog = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
        });
        dialog.findViewById(id).performClick();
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

    private static String lastRowText(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.frag_thread_det_rv);
        return rowText(main, rv.getAdapter().getItemCount() - 1);
    }

    private static String rowText(MainActivity main, int position) {
        View row = row(main, position);
        return row == null ? "" : String.join("\n", visibleText(row));
    }

    private JSONObject threadOnServer(String userId, String threadId) {
        return api("forum/ViewContentDetails?userId=" + userId + "&domainId=1&threadId=" + threadId).optJSONObject("dataInfo");
    }

    /** A second call to the server, outside the app, to read the state the job changed. */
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
