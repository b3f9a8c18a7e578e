package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** C4, C5 and C6 (thread): reading a thread with its replies (v2 screen), replying to it, editing it. */
@RunWith(RobolectricTestRunner.class)
public class ThreadContentFragmentTest extends AppTestSupport {

    @Test
    public void threadShowsContentAndRepliesAndTakesANewReply() throws Exception {
        MainActivity main = openThread("101", "801").get();
        waitFor(() -> row(main, "Intermittent misfire at idle"));
        assertNotNull(waitFor(() -> row(main, "Swap coil 3 with coil 1 and see if the misfire moves.")));

        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Coil 3 was cracked, replaced it.");
        main.findViewById(R.id.frag_thread_det_reply_iv_send).performClick();
        option(R.id.dialog_owner_fix_tv_reply).performClick();

        waitFor(() -> row(main, "Coil 3 was cracked, replaced it."));
        assertEquals("", ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).getText().toString());
        JSONObject thread = threadOnServer("801");
        assertEquals(2, thread.getInt("comment"));
    }

    @Test
    public void emptyReplyIsRefusedWithAMessage() throws Exception {
        MainActivity main = openThread("101", "801").get();
        waitFor(() -> row(main, "Intermittent misfire at idle"));
        main.findViewById(R.id.frag_thread_det_reply_iv_send).performClick();
        assertEquals("Please enter a Reply to Post", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerConfirmingAFixMarksTheThreadFixed() throws Exception {
        MainActivity main = openThread("103", "801").get();
        waitFor(() -> row(main, "Intermittent misfire at idle"));
        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Cracked coil 3 was the cause.");
        main.findViewById(R.id.frag_thread_det_reply_iv_send).performClick();
        assertEquals("the owner is not offered a proposed fix", View.GONE,
                option(R.id.dialog_owner_fix_tv_proposed_fix).getVisibility());
        option(R.id.dialog_owner_fix_tv_confirm_fix).performClick();

        waitFor(() -> row(main, "Cracked coil 3 was the cause."));
        assertEquals("Fixed", threadOnServer("801").getString("threadStatus"));
    }

    @Test
    public void unsentReplyIsKeptAsDraftForTheNextVisit() throws Exception {
        ActivityController<MainActivity> first = openThread("101", "802");
        waitFor(() -> row(first.get(), "Battery drains overnight"));
        ((EditText) first.get().findViewById(R.id.frag_thread_det_et_reply)).setText("Check the glovebox light switch");
        first.pause().stop();

        MainActivity again = openThread("101", "802").get();
        waitFor(() -> "Check the glovebox light switch".equals(
                ((EditText) again.findViewById(R.id.frag_thread_det_et_reply)).getText().toString()));
    }

    @Test
    public void ownerEditsTheThreadTitleFromItsMenu() throws Exception {
        MainActivity main = openThread("103", "801").get();
        waitFor(() -> row(main, "Intermittent misfire at idle"));
        main.findViewById(R.id.toolbar_common_iv_menu).performClick();
        PopupMenu menu = waitFor(ShadowPopupMenu::getLatestPopupMenu);
        MenuItem edit = menu.getMenu().findItem(R.id.item_edit);
        assertTrue(edit.isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(edit);
        NewThreadActivity form = Robolectric.buildActivity(NewThreadActivity.class, nextStartedActivity()).setup().visible().get();
        TextView next = form.findViewById(R.id.activity_new_thread_tv_next);

        waitFor(() -> row(form, "1FTFW1E50KFA00001"));
        next.performClick();
        EditText title = waitFor(() -> editText(form.getWindow().getDecorView(), "Intermittent misfire at idle"));
        title.setText("Misfire at idle on cylinder 3");
        next.performClick();
        waitFor(() -> "Post".contentEquals(next.getText()));
        next.performClick();

        waitFor(() -> "Thread updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Misfire at idle on cylinder 3", threadOnServer("801").getString("threadTitle"));
    }

    private static EditText editText(View view, String text) {
        if (view instanceof EditText && text.equals(((EditText) view).getText().toString())) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private ActivityController<MainActivity> openThread(String userId, String threadId) throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", userId);
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        controller.get().switchFragment(ThreadContentFragment.newInstance(threadId), true, false);
        return controller;
    }

    /** An option of the reply-type bottom sheet now showing. */
    private static View option(int id) {
        Dialog sheet = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
        });
        return sheet.findViewById(id);
    }

    private JSONObject threadOnServer(String threadId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "search/threadwithWorkstreams?apiKey=dG9wZml4MTIz"
                + "&userId=101&domainId=1&offset=0&limit=1&isThreadDetail=1&threadId=" + threadId).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getJSONArray("thread").getJSONObject(0);
        }
    }

    /** The row of a shown list (bound by its adapter, nested lists too) holding a text view with this text. */
    static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView) {
            for (View item : items((RecyclerView) view)) if (hasText(item, text)) return item;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static java.util.List<View> items(RecyclerView list) {
        java.util.List<View> out = new java.util.ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    private static boolean hasText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof RecyclerView) {
            for (View item : items((RecyclerView) view)) if (hasText(item, text)) return true;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
