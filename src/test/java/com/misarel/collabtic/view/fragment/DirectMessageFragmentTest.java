/*
 * Exercises the Chats tab of MainActivity: the list of workstream and direct chats with their last
 * messages, search filtering and paging, and creating direct and group chats through the user
 * picker. Most tests seed data with call or api first, then sign in as user 101 through chats(),
 * which opens tab 3. They then read the server's chat listing to confirm that what the screen did
 * was saved. Other tests cover opening the picker with no network and a chat settings sheet
 * surviving activity recreation.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Chats tab: the chat list (workstream and direct chats, search) and starting a direct or group chat. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessageFragmentTest extends AppTestSupport {

    @Test
    public void chatListShowsTheChatsWithTheirLastMessageAndOpensOne() throws Exception {
        // chatType 2 with the URL-encoded member list ["101","103"] creates the direct chat; its
        // returned chatGroupId is then used to post a message into it as user 103.
        String direct = api("forum/AddMembersToChat?domainId=1&userId=103&chatType=2&newMembers=%5B%22101%22,%22103%22%5D")
                .getString("chatGroupId");
        call("forum/addworkstreamchat?domainId=1&userId=103&chatGroupId=" + direct + "&content=Are%20you%20free%20at%203%3F");
        MainActivity main = chats();
        View sam = waitFor(() -> onScreen(main, "Sam Rivera"));
        // The tile shows the last message prefixed with the sender's name, so the message posted
        // above must be the latest one in that chat.
        assertTrue(shows(sam, "Sam Rivera: Are you free at 3?"));
        assertTrue("the user's workstream chats are listed", onScreen(main, "Electrical") != null);

        click(sam.findViewById(R.id.item_workstream_chat_rl_tile));
        // The chat's view must exist before the message text can be searched on screen.
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment && shownFragment(main).getView() != null);
        waitFor(() -> onScreen(main, "Are you free at 3?"));
    }

    @Test
    public void searchNarrowsTheListToMatchingChats() throws Exception {
        MainActivity main = chats();
        waitFor(() -> onScreen(main, "Electrical") != null && onScreen(main, "Powertrain") != null);
        ((TextView) main.findViewById(R.id.frag_direct_message_et_search)).setText("Elec");
        // The sleep lets real time pass, and idleFor moves the main looper's clock ahead by a
        // second so that tasks the search posts with a delay get to run before the list is
        // checked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> onScreen(main, "Electrical") != null && onScreen(main, "Powertrain") == null);
    }

    @Test
    public void onePickedUserStartsADirectChatNamedAfterThem() throws Exception {
        MainActivity main = chats();
        View picker = main.findViewById(R.id.frag_direct_message_profile_rl);
        // The picker panel starts hidden; the plus icon reveals it.
        assertEquals(View.GONE, picker.getVisibility());
        click(main.findViewById(R.id.ivPlus));
        assertEquals(View.VISIBLE, picker.getVisibility());
        click(waitFor(() -> onScreen(main, "Sam Rivera")).findViewById(R.id.item_chat_profile_checkBox));
        click(main.findViewById(R.id.dialog_chat_profile_ll_add));
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment && shownFragment(main).getView() != null);
        View title = shownFragment(main).requireView().findViewById(R.id.tvTitle);
        waitFor(() -> shows(title, "Sam Rivera"));
        // User 103's own listing names the new chat after user 101, so each side sees the chat
        // under the other person's name.
        assertTrue(call("forum/GetChatListing?domainId=1&userId=103").contains("\"groupName\":\"Alex Morgan\""));
    }

    @Test
    public void groupChatNeedsUsersAndANameThenIsCreated() throws Exception {
        MainActivity main = chats();
        click(main.findViewById(R.id.ivPlus));
        waitFor(() -> onScreen(main, "Sam Rivera"));
        click(main.findViewById(R.id.dialog_chat_profile_ll_add));
        // Add with no user checked only shows a toast; the same button with two users checked goes
        // on to the group-name step below.
        assertEquals("Please Select Users", ShadowToast.getTextOfLatestToast());

        click(onScreen(main, "Sam Rivera").findViewById(R.id.item_chat_profile_checkBox));
        click(onScreen(main, "Jordan Lee").findViewById(R.id.item_chat_profile_checkBox));
        click(main.findViewById(R.id.dialog_chat_profile_ll_add));
        click(main.findViewById(R.id.dialog_chat_group_rl_save));
        assertEquals("Please Enter Group Name", ShadowToast.getTextOfLatestToast());
        // The empty-name save is refused on the device, and user 102's listing confirms that no
        // group reached the server.
        assertFalse(call("forum/GetChatListing?domainId=1&userId=102").contains("Night shift"));

        ((TextView) main.findViewById(R.id.dialog_chat_group_et_group_name)).setText("Night shift");
        click(main.findViewById(R.id.dialog_chat_group_rl_save));
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment && shownFragment(main).getView() != null);
        waitFor(() -> shows(shownFragment(main).requireView().findViewById(R.id.tvTitle), "Night shift"));
        assertTrue(call("forum/GetChatListing?domainId=1&userId=102").contains("\"groupName\":\"Night shift\""));
    }

    @Test
    public void userPickerOpenedOfflineLeavesNoProgressShowing() {
        MainActivity main = chats();
        waitFor(() -> onScreen(main, "Electrical"));
        // With no active network info, the ConnectivityManager reports the device as offline;
        // after the plus tap, no dialog may be left showing.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(main.findViewById(R.id.ivPlus));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Alex Morgan (101) on the Chats tab. */
    private static MainActivity chats() {
        // User 101 is the account whose chats the tests see.
        signIn("101");
        MainActivity main = startTab(3);
        waitFor(() -> shownFragment(main) instanceof DirectMessageFragment);
        return main;
    }

    @Test
    public void userPickerLoadsTheNextPageOfUsers() throws Exception {
        // Names are zero-padded with %02d, so user 1 becomes "Crew 01" and user 11 becomes "Crew
        // 11"; eleven extra users push "Crew 11" past what the picker first loads, which the later
        // wait depends on.
        for (int i = 1; i <= 11; i++) {
            call("accounts/checkValidUser", "step", "3", "subdomainId", "1", "email", "crew" + i + "@example.com",
                    "password", "secret1", "firstname", "Crew", "lastname", String.format("%02d", i));
        }
        MainActivity main = chats();
        click(main.findViewById(R.id.ivPlus));
        waitFor(() -> onScreen(main, "Jordan Lee"));
        waitFor(() -> onScreen(main, "Crew 11"));
    }

    @Test
    public void scrollingASearchKeepsToMatchingChats() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // Eleven group chats named "Crew 01" to "Crew 11" are created by user 101 with user
            // 102, enough for the search results to span more than one load.
            call("forum/AddMembersToChat?domainId=1&userId=101&chatType=3&newMembers=%5B%22102%22%5D", "groupName", String.format("Crew %02d", i));
        }
        MainActivity main = chats();
        waitFor(() -> onScreen(main, "Electrical"));
        ((TextView) main.findViewById(R.id.frag_direct_message_et_search)).setText("Crew");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait requires both the first and the last match and still no "Electrical", so rows
        // loaded by the scroll must keep to the search term.
        waitFor(() -> onScreen(main, "Crew 11") != null && onScreen(main, "Electrical") == null);
        ((RecyclerView) main.findViewById(R.id.frag_direct_message_recycler_view)).smoothScrollBy(0, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> onScreen(main, "Crew 01") != null && onScreen(main, "Crew 11") != null && onScreen(main, "Electrical") == null);
    }

    @Test
    public void chatSettingsSheetComesBackWhenTheScreenIsRecreated() {
        signIn("101");
        // The viewpager_position extra opens the Chats tab directly, and the controller is kept
        // for the recreate call below.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("viewpager_position", 3)).setup().visible();
        MainActivity first = start.get();
        // A long press on the workstream tile opens its menu, and "Notification settings" shows
        // the sheet that holds dialog_chat_mute_rv.
        waitFor(() -> onScreen(first, "Electrical")).findViewById(R.id.item_workstream_chat_rl_tile).performLongClick();
        pickMenuItem("Notification settings");
        waitFor(() -> shownDialogWith(R.id.dialog_chat_mute_rv));
        start.recreate();
        // The sheet is looked up again after recreation, so the new activity must show it again
        // with the same chat's title and its two rows.
        Dialog sheet = waitFor(() -> shownDialogWith(R.id.dialog_chat_mute_rv));
        assertEquals("Chat settings Electrical", text(sheet, R.id.dialog_chat_mute_tv_title));
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.dialog_chat_mute_rv)).getAdapter().getItemCount());
    }
}
