package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** C14: media picked in the attachment screens (here a link) comes back to the reply box and is uploaded with the reply. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentActivityTest extends AppTestSupport {

    @Test
    public void linkPickedForAReplyIsPostedWithIt() throws Exception {
        MainActivity main = openThread("101", "801");
        main.findViewById(R.id.frag_thread_det_reply_rl_attach).performClick();
        ShadowActivity.IntentForResult toAttach = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AttachmentActivity.class.getName(), toAttach.intent.getComponent().getClassName());

        AttachmentActivity attach = Robolectric.buildActivity(AttachmentActivity.class, toAttach.intent).setup().get();
        Intent linkResult = pickLink(attach, "example.com/manual");
        shadowOf(attach).receiveResult(linkIntent, Activity.RESULT_OK, linkResult);
        assertEquals(View.GONE, attach.findViewById(R.id.attachment_tv_no_data).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        attach.findViewById(R.id.toolbar_done).performClick();

        assertTrue(attach.isFinishing());
        @SuppressWarnings("unchecked")
        List<Addfiles> picked = (List<Addfiles>) shadowOf(attach).getResultIntent().getSerializableExtra("ThreadImages");
        assertEquals(1, picked.size());
        assertEquals(6, picked.get(0).getFlag());
        assertEquals("https://example.com/manual", picked.get(0).getFilePathUrl());

        shadowOf(main).receiveResult(toAttach.intent, Activity.RESULT_OK, shadowOf(attach).getResultIntent());
        TextView badge = main.findViewById(R.id.frag_thread_det_reply_tv_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("See the service manual");
        main.findViewById(R.id.frag_thread_det_reply_iv_send).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_owner_fix_tv_reply) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_owner_fix_tv_reply).performClick();

        JSONObject reply = waitFor(() -> newestReply("See the service manual"));
        JSONArray uploads = reply.getJSONArray("uploadContents");
        assertEquals(1, uploads.length());
        assertEquals("https://example.com/manual", uploads.getJSONObject(0).getString("filePath"));
        assertEquals(6, uploads.getJSONObject(0).getInt("flagId"));
    }

    @Test
    public void emptyLinkIsDroppedFromTheList() {
        AttachmentActivity attach = Robolectric.buildActivity(AttachmentActivity.class, attachIntent()).setup().get();
        Intent linkResult = pickLink(attach, "");
        shadowOf(attach).receiveResult(linkIntent, Activity.RESULT_OK, linkResult);

        assertEquals(View.VISIBLE, attach.findViewById(R.id.attachment_tv_no_data).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        attach.findViewById(R.id.toolbar_done).performClick();
        assertTrue(((List<?>) shadowOf(attach).getResultIntent().getSerializableExtra("ThreadImages")).isEmpty());
    }

    @Test
    public void captionWithoutALinkIsRefused() {
        ArrayList<Addfiles> link = new ArrayList<>();
        link.add(new Addfiles("", 6, "", false, "", "", "", "", "", "", "", "", 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentActivity2.class)
                .putExtra("KEY_ATTACHMENT", link).putExtra("KEY_ATTACHMENT_URI", "").putExtra("KEY_ATTACHMENT_POSITION", 0);
        AttachmentActivity2 edit = Robolectric.buildActivity(AttachmentActivity2.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.attachment2_et_caption)).setText("Wiring diagram");
        edit.findViewById(R.id.iv_upload).performClick();

        assertEquals("Please enter link", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---- helpers
    private Intent linkIntent;

    /** Taps "link" in the attachment screen and enters `url` in the link screen it opens; returns that screen's result. */
    private Intent pickLink(AttachmentActivity attach, String url) {
        attach.findViewById(R.id.attachment_rl_link).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(attach).getNextStartedActivityForResult();
        assertEquals(AttachmentActivity2.class.getName(), toEdit.intent.getComponent().getClassName());
        linkIntent = toEdit.intent;
        AttachmentActivity2 edit = Robolectric.buildActivity(AttachmentActivity2.class, toEdit.intent).setup().get();
        ((EditText) edit.findViewById(R.id.attachment2_et_link)).setText(url);
        edit.findViewById(R.id.iv_upload).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        return shadowOf(edit).getResultIntent();
    }

    private static Intent attachIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AttachmentActivity.class)
                .putExtra("ThreadImages", new ArrayList<Addfiles>()).putExtra("KEY_COMPRESS", false).putExtra("KEY_CHAT", false);
    }

    private JSONObject newestReply(String text) {
        JSONArray posts = api("Forum/PostListAPI?userId=101&domainId=1&threadId=801").optJSONObject("data").optJSONArray("post");
        JSONObject last = posts == null || posts.length() == 0 ? null : posts.optJSONObject(posts.length() - 1);
        return last != null && last.optString("content").contains(text) && last.optJSONArray("uploadContents").length() > 0 ? last : null;
    }

    /** Logs the user in as the app keeps it (prefs), who has seen the "what's new" screen before, and opens the thread. */
    private MainActivity openThread(String userId, String threadId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment
                && ((RecyclerView) main.findViewById(R.id.frag_thread_det_rv)).getChildCount() > 0);
        return main;
    }

    /** A call to the server outside the app, to read the state the job changed. */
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
