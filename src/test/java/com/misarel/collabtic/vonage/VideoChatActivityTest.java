package com.misarel.collabtic.vonage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.services.VideoCallService;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.DirectMessageFragment;
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * H9: a video call around its session (no media runs under Robolectric): starting one from a chat opens a
 * server session and puts the call in the chat, ending or declining it reports the state the chat list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatActivityTest extends AppTestSupport {

    @Test
    public void callStartedFromAChatShowsInTheChatAndEndingItIsReported() throws Exception {
        String group = directChat();
        login("101");
        WorkStreamGroupChatFragment chat = openChat(group);
        chat.requireView().findViewById(R.id.ivPlus).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item(menu, "Video call"));
        Intent start = nextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("KEY_CALLER_TYPE", 0));

        VideoChatActivity call = Robolectric.buildActivity(VideoChatActivity.class, start).setup().visible().get();
        waitFor(() -> call.findViewById(R.id.video_chat_rl_controls).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, call.findViewById(R.id.video_chat_rl_incoming).getVisibility());
        report(VideoCallService.CALL_STARTED);
        waitFor(() -> listing("103").contains("\"messageType\":1") && listing("103").contains("\"callStatus\":4"));

        call.findViewById(R.id.video_chat_iv_cancel).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.dialog_call_rl_end).getVisibility());
        call.findViewById(R.id.dialog_call_rl_end).performClick();
        assertTrue(call.isFinishing());
        report(VideoCallService.CALL_ENDED);
        waitFor(() -> listing("103").contains("\"callStatus\":6"));
    }

    @Test
    public void incomingCallRingsUntilDeclinedAndTheCallerSeesItDeclined() throws Exception {
        String group = directChat();
        String session = post("forum/ManageTokBoxsession", "userId", "103", "chatGroupId", group, "chatType", "2", "type", "1");
        login("101");
        Intent ring = new Intent(RuntimeEnvironment.getApplication(), VideoChatActivity.class)
                .putExtra("KEY_CALLER_TYPE", 2).putExtra("KEY_GROUP_ID", Integer.parseInt(group)).putExtra("KEY_CHAT_TYPE", 2)
                .putExtra("KEY_SESSION_ID", field(session, "sessionId")).putExtra("KEY_TOKEN", field(session, "tokenValue"))
                .putExtra("KEY_CALLSTREAM_ID", field(session, "callStreamId")).putExtra("EXTRA_GROUP_NAME", "Sam Rivera");
        VideoChatActivity call = Robolectric.buildActivity(VideoChatActivity.class, ring).setup().visible().get();
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_chat_rl_incoming).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.video_chat_rl_controls).getVisibility());
        assertEquals("Sam Rivera", ((TextView) call.findViewById(R.id.video_chat_incoming_tv_group_name)).getText().toString());

        call.findViewById(R.id.video_chat_incoming_iv_decline).performClick();
        assertTrue(call.isFinishing());
        report(VideoCallService.CALL_DECLINED);
        waitFor(() -> listing("103").contains("\"callStatus\":3") && listing("103").contains("\"callerType\":1"));
    }

    /** Runs the status report the call screen started, as the system would run the service. */
    private static void report(int status) {
        Intent service;
        do service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!service.getComponent().getClassName().equals(VideoCallService.class.getName()));
        assertEquals(status, service.getIntExtra(VideoCallService.KEY_CALL_STATUS, 0));
        Robolectric.buildService(VideoCallService.class, service).create().startCommand(0, 1);
    }

    private String listing(String userId) {
        try {
            return post("forum/GetChatListing", "userId", userId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static MenuItem item(PopupMenu menu, String title) {
        for (int i = 0; i < menu.getMenu().size(); i++)
            if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) return menu.getMenu().getItem(i);
        throw new AssertionError("no menu item " + title);
    }

    private static void login(String userId) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", userId);
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_IntroScreen", true);
        p.put("SharedPref_IsVonageEnabled", 1);
    }

    private static WorkStreamGroupChatFragment openChat(String group) {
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
        return chat;
    }

    private String directChat() throws Exception {
        return field(post("forum/AddMembersToChat", "userId", "103", "chatType", "2", "newMembers", "[\"101\",\"103\"]"), "chatGroupId");
    }

    private static String field(String json, String key) {
        return json.replaceAll("(?s).*\"" + key + "\":\"([^\"]*)\".*", "$1");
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
