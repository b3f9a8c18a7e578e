package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.EscalationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** H3: working an escalation: its detail, completing it with notes, adding and removing escalated users. */
@RunWith(RobolectricTestRunner.class)
public class EscalationDetailActivityTest extends AppTestSupport {
    private final LocalDate due = LocalDate.now().plusDays(4);

    @Test
    public void detailShowsTheEscalationAndCompletingItNeedsNotes() throws Exception {
        escalate();
        post("forum/AddEscalationChat", "threadId", "801", "userId", "102", "content", "Check the coil packs");
        EscalationDetailActivity detail = detail();
        waitFor(() -> "Intermittent misfire at idle".equals(text(detail, R.id.esDetail_thread_tv_thread_title)));
        assertEquals("Due date: " + due.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), text(detail, R.id.esDetail_form_tv_due_date));
        assertEquals("Check the coil packs", text(detail, R.id.esDetail_chat_tv_msg));
        assertEquals("Jordan Lee", text(detail, R.id.layout_profile2_tv_user_name));
        assertFalse("the recent reply shows its time", text(detail, R.id.layout_profile2_tv_date).isEmpty());
        assertEquals(2, strip(detail).getAdapter().getItemCount());

        detail.findViewById(R.id.esDetail_complete_rl).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.esDetail_rl_complete_notes).getVisibility());
        detail.findViewById(R.id.esDetail_esc_complete_rl_complete).performClick();
        assertEquals("Please enter notes", ShadowToast.getTextOfLatestToast());
        ((TextView) detail.findViewById(R.id.esDetail_esc_complete_et_notes)).setText("Replaced coil pack 3");
        detail.findViewById(R.id.esDetail_esc_complete_rl_complete).performClick();
        waitFor(detail::isFinishing);
        assertEquals("Escalation Completed Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue("the list switches to completed escalations", EscalationFragment.bCallCompletedEscalation);
        EscalationFragment.bCallCompletedEscalation = false;
        String now = post("forum/getEscalateThreadsDetailAPI", "threadId", "801", "userId", "101");
        assertTrue(now, now.contains("\"completedNotes\":\"Replaced coil pack 3\""));
    }

    @Test
    public void addedUserJoinsTheEscalationAndCanBeRemovedAgain() throws Exception {
        escalate();
        EscalationDetailActivity detail = detail();
        waitFor(() -> strip(detail).getAdapter() != null);

        detail.findViewById(R.id.esDetail_user_iv_add_user).performClick();
        Dialog picker = waitFor(() -> dialogWith(R.id.dialog_esc_user_list_rvDirectory));
        View sam = waitFor(() -> row(picker.findViewById(R.id.dialog_esc_user_list_rvDirectory), "Sam Rivera"));
        sam.findViewById(R.id.item_dialog_esc_user_list_checkBox).performClick();
        picker.findViewById(R.id.dialog_esc_user_list_ll_add).performClick();
        waitFor(() -> strip(detail).getAdapter().getItemCount() == 3);
        assertTrue(post("forum/EscalationUsersList", "threadId", "801", "userId", "101", "searchText", "Sam").contains("\"isSelected\":1"));

        row(strip(detail), "Jordan Lee").findViewById(R.id.item_profile_ll_ProfileClick).performClick();
        Dialog manager = dialogWith(R.id.dialog_esc_user_rl_remove);
        assertEquals("the manager it was escalated to stays", View.GONE, manager.findViewById(R.id.dialog_esc_user_rl_remove).getVisibility());
        manager.findViewById(R.id.dialog_esc_user_iv_close).performClick();

        row(strip(detail), "Sam Rivera").findViewById(R.id.item_profile_ll_ProfileClick).performClick();
        dialogWith(R.id.dialog_esc_user_rl_remove).findViewById(R.id.dialog_esc_user_rl_remove).performClick();
        waitFor(() -> strip(detail).getAdapter().getItemCount() == 2);
        assertTrue(post("forum/EscalationUsersList", "threadId", "801", "userId", "101", "searchText", "Sam").contains("\"isSelected\":0"));
    }

    @Test
    public void completedEscalationShowsItsNotesAndTakesNoChanges() throws Exception {
        escalate();
        post("forum/completeEscalationAPI", "threadId", "801", "userId", "102", "description", "Coil pack replaced");
        EscalationDetailActivity detail = detail();
        waitFor(() -> "Coil pack replaced".equals(text(detail, R.id.esDetail_complete_tv_notes)));
        assertEquals("Escalation Completed Notes", text(detail, R.id.esDetail_complete_tv_complete));
        assertTrue(text(detail, R.id.esDetail_tv_thread_escalated).startsWith("Escalation completed on "));
        assertEquals(View.GONE, detail.findViewById(R.id.esDetail_user_iv_add_user).getVisibility());
        detail.findViewById(R.id.esDetail_complete_rl).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.esDetail_rl_complete_notes).getVisibility());
    }

    @Test
    public void editedFormShowsWhenItWasEdited() throws Exception {
        escalate();
        post("forum/SaveEscalationForm", "threadId", "801", "userId", "101", "escalationNotes", "More detail", "escalationStatus", "4");
        EscalationDetailActivity detail = detail();
        TextView edited = detail.findViewById(R.id.esDetail_form_tv_date);
        waitFor(() -> edited.getVisibility() == View.VISIBLE);
        assertTrue(edited.getText().toString(), edited.getText().toString().matches("Edited on \\w{3} \\d{2}, \\d{4} .+"));
    }

    private void escalate() throws Exception {
        post("forum/SaveEscalationForm", "threadId", "801", "userId", "101", "userManagerId", "102", "escalationNotes", "Misfire persists",
                "dateDeadline", due.toString(), "escalationStatus", "1");
    }

    private static EscalationDetailActivity detail() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        Intent intent = new Intent().putExtra("thread_id", "801").putExtra("post_id", "").putExtra("make", "Ford")
                .putExtra("model", "F-150").putExtra("EscalationType", 1);
        return Robolectric.buildActivity(EscalationDetailActivity.class, intent).setup().visible().get();
    }

    private static RecyclerView strip(Activity activity) {
        return activity.findViewById(R.id.esDetail_user_rv);
    }

    private static Dialog dialogWith(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    /** A row of a list, bound by its adapter, that holds a text view with exactly this text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (has(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String post(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("?apiKey=dG9wZml4MTIz&domainId=1");
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + q).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), "UTF-8");
            assertTrue(body, body.contains("Success"));
            return body;
        }
    }
}
