package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** H5: the escalation chat: an empty chat invites the first post, a sent message shows and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class EscalationChatActivityTest extends AppTestSupport {

    @Test
    public void sentMessageShowsAndDeletingItMarksItDeleted() throws Exception {
        post("forum/SaveEscalationForm", "threadId", "801", "userId", "101", "userManagerId", "102", "escalationNotes", "Misfire", "escalationStatus", "1");
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        EscalationChatActivity chat = Robolectric.buildActivity(EscalationChatActivity.class,
                new Intent().putExtra("KEY_THREAD_ID", "801")).setup().visible().get();
        waitFor(() -> chat.findViewById(R.id.be_the_first_to_post_here).getVisibility() == View.VISIBLE);

        ((TextView) chat.findViewById(R.id.editor_work_stream_group_chat_message)).setText("Coil pack 3 is cracked");
        chat.findViewById(R.id.send_work_stream_group_chat_message).performClick();
        View sent = waitFor(() -> row(chat, "Coil pack 3 is cracked"));
        assertEquals("", ((TextView) chat.findViewById(R.id.editor_work_stream_group_chat_message)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.be_the_first_to_post_here).getVisibility());
        assertTrue(post("forum/GetEscalationChat", "threadId", "801", "userId", "102").contains("\"content\":\"Coil pack 3 is cracked\""));

        sent.findViewById(R.id.user_message_sent).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_sent_message_delete));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(waitFor(() -> row(chat, "This message was deleted")));
        assertTrue(post("forum/GetEscalationChat", "threadId", "801", "userId", "102").contains("\"deleteFlag\":1"));
    }

    /** A laid-out row of the message list that holds a text view with this text. */
    private static View row(EscalationChatActivity chat, String text) {
        View root = chat.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = chat.findViewById(R.id.work_stream_chat_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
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
