package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;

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

/** C6: editing one's reply on a thread: the reply menu of the thread screen, then ReplyPostActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReplyPostActivityTest extends AppTestSupport {
    private static final String OLD = "Swap coil 3 with coil 1 and see if the misfire moves.";

    @Test
    public void replyWriterEditsFromTheThreadMenuAndTheServerKeepsTheNewText() throws Exception {
        MenuItem editItem = replyMenuItem("102", "2", R.id.menu_thread_item_edit);
        assertTrue(editItem.isVisible());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(editItem);
        Intent next = nextStartedActivity();
        assertEquals("851", next.getStringExtra("reply_post_id"));
        ReplyPostActivity edit = Robolectric.buildActivity(ReplyPostActivity.class, next).setup().visible().get();
        EditText text = edit.findViewById(R.id.editText_Reply_Description);
        waitFor(() -> OLD.equals(text.getText().toString().trim()));

        text.setText("Swap coil 3 with coil 1; the misfire followed the coil.");
        edit.findViewById(R.id.textViewReplyPost).performClick();
        option(R.id.dialog_owner_fix_tv_reply).performClick();

        waitFor(edit::isFinishing);
        JSONObject post = replyOnServer();
        assertEquals("<p>Swap coil 3 with coil 1; the misfire followed the coil.</p>", post.getString("content"));
        assertEquals(1, post.getInt("edit_updated_on_flag"));
    }

    @Test
    public void emptyTextIsRefusedAndTheReplyStays() throws Exception {
        ReplyPostActivity edit = editReply851();
        EditText text = edit.findViewById(R.id.editText_Reply_Description);
        waitFor(() -> OLD.equals(text.getText().toString().trim()));

        text.setText("");
        edit.findViewById(R.id.textViewReplyPost).performClick();
        option(R.id.dialog_owner_fix_tv_reply).performClick();

        assertEquals("Description should not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("<p>" + OLD + "</p>", replyOnServer().getString("content"));
    }

    @Test
    public void replyMenuOffersNoEditToOtherUsers() throws Exception {
        assertFalse(replyMenuItem("101", "3", R.id.menu_thread_item_edit).isVisible());
    }

    /** The item of the popup menu that reply 851's menu icon opens in thread 801's screen. */
    private MenuItem replyMenuItem(String userId, String roleId, int itemId) throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", userId);
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", roleId);
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(ThreadContentFragment.newInstance("801"), true, false);
        waitFor(() -> reply(main, OLD)).findViewById(R.id.layout_profile_iv_menu).performClick();
        return waitFor(ShadowPopupMenu::getLatestPopupMenu).getMenu().findItem(itemId);
    }

    /** The reply row of the thread screen's list showing this text. */
    private static View reply(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.frag_thread_det_rv);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            TextView content = holder.itemView.findViewById(R.id.item_thread_reply_tv_content);
            if (content != null && text.equals(content.getText().toString().trim())) return holder.itemView;
        }
        return null;
    }

    /** Reply 851 on thread 801 (by Sam, 103), opened for editing by its writer Jordan (102), as the thread menu does. */
    private static ReplyPostActivity editReply851() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "102");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "2");
        p.put("SharedPref_DisplayType", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyPostActivity.class)
                .putExtra("reply_thread_id", "801").putExtra("reply_post_id", "851").putExtra("thread_owner_id", "103");
        return Robolectric.buildActivity(ReplyPostActivity.class, intent).setup().visible().get();
    }

    private static View option(int id) {
        Dialog sheet = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
        });
        return sheet.findViewById(id);
    }

    private JSONObject replyOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "forum/post?api_key=dG9wZml4MTIz&thread_id=801&user_id=102&domain_id=1&post_id=851").openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getJSONArray("post").getJSONObject(0);
        }
    }
}
