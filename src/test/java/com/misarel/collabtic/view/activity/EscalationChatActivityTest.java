/*
 * Opens an escalation chat the way a user reaches it, then exercises sending, deleting, picture
 * and video attachments, voice notes and the sender's profile link. Each test puts server state in
 * place through api, call or the app's own upload service before openChat, so the chat's first
 * load already holds it. Results are checked two ways: on screen, by waiting for a text to appear,
 * and on the server, by reading the chat back as user 102 through messages().
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.view.fragment.EscalationFragment;
import com.misarel.collabtic.view.fragment.ProfileFragment;
import com.misarel.collabtic.view.fragment.SubSamplingScaleImageViewFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;


/** The escalation chat, opened from My Stuff > Escalations and the escalation's detail: messages, pictures and the sender's profile. */
@RunWith(RobolectricTestRunner.class)
public class EscalationChatActivityTest extends AppTestSupport {

    @Test
    public void sentMessageShowsAndDeletingItMarksItDeleted() throws Exception {
        EscalationChatActivity chat = openChat();
        // An empty chat shows its placeholder, so waiting for it also proves the first load has
        // finished before anything is typed.
        waitFor(() -> chat.findViewById(R.id.be_the_first_to_post_here).getVisibility() == View.VISIBLE);

        TextView editor = chat.findViewById(R.id.editor_work_stream_group_chat_message);
        editor.setText("Coil pack 3 is cracked");
        click(chat.findViewById(R.id.send_work_stream_group_chat_message));
        // The editor emptying is taken as the sign that the send went through. The row itself is
        // waited for, because it appears only after the list refreshes.
        waitFor(() -> editor.getText().length() == 0);
        View sent = waitFor(() -> onScreen(chat, "Coil pack 3 is cracked"));
        assertEquals(View.GONE, chat.findViewById(R.id.be_the_first_to_post_here).getVisibility());
        // The server's reply is searched as raw text, so this check depends on the exact key and
        // quoting "content":"…".
        assertTrue(messages().contains("\"content\":\"Coil pack 3 is cracked\""));

        // A long press on the sent bubble opens a PopupMenu. Its listener is called directly
        // through the shadow, because no real menu can be tapped under Robolectric.
        sent.findViewById(R.id.user_message_sent).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_sent_message_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm button before the wait for
        // the deleted marker begins.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> onScreen(chat, "This message was deleted"));
        // A deleted message stays on the server with deleteFlag 1, which is why its row changes
        // text instead of vanishing.
        assertTrue(messages().contains("\"deleteFlag\":1"));
    }

    @Test
    public void aPictureInTheChatOpensFullScreen() throws Exception {
        // The upload happens before openChat, so the attachment arrives with the chat's first
        // load.
        managerUploads("cracked-coil.png", "image/png");
        EscalationChatActivity chat = openChat();
        click(waitFor(() -> onScreen(chat, "cracked-coil.png")).findViewById(R.id.open_attachment_received));
        Intent picture = nextStartedActivity();
        assertEquals(FragmentOrientationSupportActivity.class.getName(), picture.getComponent().getClassName());
        FragmentOrientationSupportActivity shown = Robolectric.buildActivity(FragmentOrientationSupportActivity.class, picture).setup().get();
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SubSamplingScaleImageViewFragment);
        // The full-screen view must still show the file's name, which ties it to the attachment
        // that was tapped.
        assertTrue(shows(shown.getWindow().getDecorView(), "cracked-coil.png"));
    }

    @Test
    public void aVideoInTheChatShowsWithItsPoster() throws Exception {
        managerUploads("misfire.mp4", "video/mp4");
        EscalationChatActivity chat = openChat();
        View row = waitFor(() -> onScreen(chat, "misfire.mp4"));
        // A video row shows a play icon over a poster. A non-null drawable proves a poster was
        // set, even though the upload was only three bytes.
        assertEquals(View.VISIBLE, row.findViewById(R.id.user_message_received_iv_video_icon).getVisibility());
        ImageView poster = row.findViewById(R.id.user_message_received_file_land);
        assertEquals(View.VISIBLE, poster.getVisibility());
        assertTrue(poster.getDrawable() != null);
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceNoteRecordedInTheChatReachesTheServerAndShowsThere() throws Exception {
        EscalationChatActivity chat = openChat();
        click(chat.findViewById(R.id.attach_work_stream_group_chat_message));
        recordVoiceNote(chat);
        sendAttachedFile(chat);

        // All three must hold together: the attach button is back, and both the attachment count
        // and the upload progress are hidden. Together they mean the upload has ended, not merely
        // begun.
        waitFor(() -> chat.findViewById(R.id.attach_work_stream_group_chat_message).isShown()
                && !chat.findViewById(R.id.attach_work_stream_group_chat_message_count).isShown()
                && !chat.findViewById(R.id.attach_work_stream_group_chat_message_upload_progress).isShown());
        // Only the "Audio_" prefix of the file name is checked, since the rest of the name is not
        // fixed.
        waitFor(() -> onScreen(chat, "Audio_"));
        assertTrue(messages().contains("\"fileName\":\"Audio_"));
    }

    @Test
    public void tappingTheSendersPictureOpensTheirProfile() {
        // A message seeded from user 102 gives the chat a received row carrying that user's
        // picture to tap.
        api("forum/AddEscalationChat", "domainId", "1", "threadId", "801", "userId", "102", "content", "Check the coil packs");
        EscalationChatActivity chat = openChat();
        click(waitFor(() -> onScreen(chat, "Check the coil packs")).findViewById(R.id.user_dp_received));
        // The profile opens in MainActivity, started from the intent the tap fired. The wait needs
        // both the fragment and the loaded name, because the name fills in after the fragment
        // appears.
        MainActivity main = startMain(nextStartedActivity());
        waitFor(() -> shownFragment(main) instanceof ProfileFragment && "jlee".equals(text(main, R.id.user_profile_name)));
    }

    /** The manager (102) uploads a file into thread 801's escalation chat, through the app's own upload call. */
    private static void managerUploads(String name, String type) throws Exception {
        // execute() waits for the upload's response, so the file is already on the server when
        // this returns.
        ApiModuleService.provideApiService().escalationFileUpload(IAPIServiceInterface.APIKEY, "102", "1", "801",
                MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse(type), new byte[]{1, 2, 3})), type).execute();
    }

    /**
     * Alex Morgan (101) escalates thread 801 to his manager; he opens it from My Stuff > Escalations, then its chat from
     * the escalation's detail.
     */
    private EscalationChatActivity openChat() {
        // The escalation must exist before sign-in and startTab, so that My Stuff lists it on its
        // first load.
        call("forum/SaveEscalationForm?domainId=1&threadId=801&userId=101&userManagerId=102&escalationNotes=Misfire&escalationStatus=1");
        signIn("101");
        var main = startTab(2);
        click(waitFor(() -> onScreen(main, "Escalations")).findViewById(R.id.rlMyStuffMain));
        waitFor(() -> shownFragment(main) instanceof EscalationFragment);
        click(waitFor(() -> onScreen(main, "Intermittent misfire at idle")).findViewById(R.id.escalate_thread_rl_main));
        // Each screen is built from the intent the previous tap started, so extras such as the
        // thread id pass along exactly as in the app.
        EscalationDetailActivity detail = Robolectric.buildActivity(EscalationDetailActivity.class, nextStartedActivity()).setup().visible().get();
        click(detail.findViewById(R.id.esDetail_chat_rl_data));
        return Robolectric.buildActivity(EscalationChatActivity.class, nextStartedActivity()).setup().visible().get();
    }

    /** The escalation's chat as the manager (102) reads it from the server. */
    private String messages() {
        // The chat is read as user 102, so the check sees the server's copy rather than what user
        // 101's screen shows.
        return call("forum/GetEscalationChat?domainId=1&threadId=801&userId=102");
    }
}
