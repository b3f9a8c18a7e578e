package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;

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

/** C6: editing one's reply on a thread (ReplyPostActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReplyPostActivityTest extends AppTestSupport {
    private static final String OLD = "Swap coil 3 with coil 1 and see if the misfire moves.";

    @Test
    public void replyOwnerChangesTheTextAndTheServerKeepsIt() throws Exception {
        ReplyPostActivity edit = editReply851();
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
