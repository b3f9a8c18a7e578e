package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

/** H6 and H7: the chat list (workstream and direct chats, search) and starting a direct or group chat. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessageFragmentTest extends AppTestSupport {

    @Test
    public void chatListShowsTheChatsWithTheirLastMessageAndOpensOne() throws Exception {
        String direct = post("forum/AddMembersToChat", "userId", "103", "chatType", "2", "newMembers", "[\"101\",\"103\"]")
                .replaceAll("(?s).*\"chatGroupId\":\"(\\d+)\".*", "$1");
        post("/forum/addworkstreamchat", "userId", "103", "chatGroupId", direct, "content", "Are you free at 3?");
        MainActivity main = chats("101");
        View sam = waitFor(() -> row(main, "Sam Rivera"));
        assertTrue(has(sam, "Sam Rivera: Are you free at 3?"));
        assertNotNull("the user's workstream chats are listed", row(main, "Electrical"));

        sam.findViewById(R.id.item_workstream_chat_rl_tile).performClick();
        WorkStreamGroupChatFragment chat = (WorkStreamGroupChatFragment) waitFor(() ->
                shownFragment(main) instanceof WorkStreamGroupChatFragment ? shownFragment(main) : null);
        assertEquals(Integer.parseInt(direct), chat.requireArguments().getInt("EXTRA_GROUP_ID"));
        assertEquals(2, chat.requireArguments().getInt("EXTRA_CHAT_TYPE"));
    }

    @Test
    public void searchNarrowsTheListToMatchingChats() throws Exception {
        MainActivity main = chats("101");
        waitFor(() -> row(main, "Electrical"));
        ((TextView) main.findViewById(R.id.frag_direct_message_et_search)).setText("Elec");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> listSize(main) == 1);
        assertNotNull(row(main, "Electrical"));
    }

    @Test
    public void onePickedUserStartsADirectChat() throws Exception {
        MainActivity main = chats("101");
        View picker = main.findViewById(R.id.frag_direct_message_profile_rl);
        assertEquals(View.GONE, picker.getVisibility());
        main.findViewById(R.id.ivPlus).performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        waitFor(() -> pickRow(main, "Sam Rivera")).findViewById(R.id.item_chat_profile_checkBox).performClick();
        main.findViewById(R.id.dialog_chat_profile_ll_add).performClick();
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment);
        assertTrue(post("forum/GetChatListing", "userId", "103").contains("\"groupName\":\"Alex Morgan\""));
    }

    @Test
    public void groupChatNeedsUsersAndANameThenIsCreated() throws Exception {
        MainActivity main = chats("101");
        main.findViewById(R.id.ivPlus).performClick();
        waitFor(() -> pickRow(main, "Sam Rivera"));
        main.findViewById(R.id.dialog_chat_profile_ll_add).performClick();
        assertEquals("Please Select Users", ShadowToast.getTextOfLatestToast());

        pickRow(main, "Sam Rivera").findViewById(R.id.item_chat_profile_checkBox).performClick();
        pickRow(main, "Jordan Lee").findViewById(R.id.item_chat_profile_checkBox).performClick();
        main.findViewById(R.id.dialog_chat_profile_ll_add).performClick();
        main.findViewById(R.id.dialog_chat_group_rl_save).performClick();
        assertEquals("Please Enter Group Name", ShadowToast.getTextOfLatestToast());
        assertFalse(post("forum/GetChatListing", "userId", "102").contains("Night shift"));

        ((TextView) main.findViewById(R.id.dialog_chat_group_et_group_name)).setText("Night shift");
        main.findViewById(R.id.dialog_chat_group_rl_save).performClick();
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment);
        assertEquals("Night shift", shownFragment(main).requireArguments().getString("EXTRA_GROUP_NAME"));
        assertTrue(post("forum/GetChatListing", "userId", "102").contains("\"groupName\":\"Night shift\""));
    }

    private static MainActivity chats(String userId) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", userId);
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 3)).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof DirectMessageFragment);
        return main;
    }

    private static int listSize(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.frag_direct_message_recycler_view)).getAdapter().getItemCount();
    }

    private static View row(MainActivity main, String text) {
        return row((RecyclerView) main.findViewById(R.id.frag_direct_message_recycler_view), text);
    }

    private static View pickRow(MainActivity main, String text) {
        return row((RecyclerView) main.findViewById(R.id.dialog_chat_profile_rv), text);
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
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private String post(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("?apiKey=dG9wZml4MTIz&domainId=1");
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.replaceFirst("^/", "") + q).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
