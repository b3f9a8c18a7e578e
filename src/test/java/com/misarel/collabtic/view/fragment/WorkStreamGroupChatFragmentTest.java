package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** H8: chatting in a conversation: posting, seeing the other member's messages, deleting only one's own. */
@RunWith(RobolectricTestRunner.class)
public class WorkStreamGroupChatFragmentTest extends AppTestSupport {

    @Test
    public void postedMessageReachesTheOtherMemberAndOwnMessageCanBeDeleted() throws Exception {
        String group = directChat();
        MainActivity main = open(group);
        TextView editor = main.findViewById(R.id.editor_work_stream_group_chat_message);
        editor.setText("On my way with the scan tool");
        main.findViewById(R.id.send_work_stream_group_chat_message).performClick();
        View mine = waitFor(() -> row(main, "On my way with the scan tool"));
        waitFor(() -> listing("103").contains("On my way with the scan tool"));
        assertEquals(View.GONE, main.findViewById(R.id.be_the_first_to_post_here).getVisibility());

        mine.findViewById(R.id.user_message_sent).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.menu_sent_message_delete).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_sent_message_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(waitFor(() -> row(main, "This message was deleted")));
        assertTrue(post("forum/Getworkstramschat", "userId", "103", "chatGroupId", group).contains("\"deleteFlag\":1"));
    }

    @Test
    public void otherMembersMessageShowsAndOffersNoDelete() throws Exception {
        String group = directChat();
        post("forum/addworkstreamchat", "userId", "103", "chatGroupId", group, "content", "Bay 4 is free");
        MainActivity main = open(group);
        View theirs = waitFor(() -> row(main, "Bay 4 is free"));
        assertTrue(has(theirs, "Sam Rivera"));
        theirs.findViewById(R.id.user_message_received).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertFalse(menu.getMenu().findItem(R.id.menu_sent_message_delete).isVisible());
    }

    private String directChat() throws Exception {
        return post("forum/AddMembersToChat", "userId", "103", "chatType", "2", "newMembers", "[\"101\",\"103\"]")
                .replaceAll("(?s).*\"chatGroupId\":\"(\\d+)\".*", "$1");
    }

    private static MainActivity open(String group) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 3)).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof DirectMessageFragment);
        WorkstreamDatum none = new WorkstreamDatum();
        none.setWorkstreamId("0");
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_WORKSTREAM", none);
        args.putInt("EXTRA_GROUP_ID", Integer.parseInt(group));
        args.putInt("EXTRA_CHAT_TYPE", 2);
        args.putString("EXTRA_GROUP_NAME", "Sam Rivera");
        WorkStreamGroupChatFragment chat = new WorkStreamGroupChatFragment();
        chat.setArguments(args);
        main.switchFragment(chat, true, true);
        waitFor(() -> shownFragment(main) == chat && chat.getView() != null);
        return main;
    }

    /** A laid-out row of the message list that holds a text view with this text. */
    private static View row(MainActivity main, String text) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = main.findViewById(R.id.work_stream_chat_recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private String listing(String userId) {
        try {
            return post("forum/GetChatListing", "userId", userId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String post(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("?apiKey=dG9wZml4MTIz&domainId=1");
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + q).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
