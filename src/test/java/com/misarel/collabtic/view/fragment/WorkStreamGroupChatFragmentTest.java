/*
 * Robolectric tests of WorkStreamGroupChatFragment as user 101, in chats created on the test
 * server by user 103. The behaviours covered are posting and deleting, @-mentions, link previews,
 * forwarding, attachments and downloads, voice notes, gallery clips, and shared tech-data cards. A
 * test first creates a chat with directChat or AddMembersToChat, which stores its id in group,
 * then openChat signs in 101 and opens it from the Chats tab. Results are checked on screen and by
 * reading the chat back from the server with chat(), which uses group. Other activities the app
 * starts are recorded rather than launched, so tests build them from the recorded intents and
 * relay their results by hand. DeviceClips stands in for the media store in the gallery test.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorveno.multiple_media_picker.MultiPickGallery;
import com.lorveno.multiple_media_picker.OpenGallery;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.view.activity.AttachmentActivity;
import com.misarel.collabtic.view.activity.FragmentOrientationSupportActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Chatting in a conversation opened from the Chats tab: posting and deleting, mentions, forwarding, files sent, pictures and downloads, shared documents. */
@RunWith(RobolectricTestRunner.class)
public class WorkStreamGroupChatFragmentTest extends AppTestSupport {
    /**
     * Chat id of the conversation under test, set by directChat or by the group-chat tests; chat()
     * and upload() read it, so it must be set before either runs.
     */
    private String group;

    @Test
    public void postedMessageReachesTheOtherMemberAndOnlyOwnMessagesCanBeDeleted() throws Exception {
        // User 103 posts first, so 101 opens the chat with a received message already in it.
        call("forum/addworkstreamchat?domainId=1&userId=103&chatGroupId=" + directChat() + "&content=Bay%204%20is%20free");
        MainActivity main = openChat("Sam Rivera");
        View theirs = waitFor(() -> onScreen(main, "Bay 4 is free"));
        assertTrue(shows(theirs, "Sam Rivera"));
        // On a received message the long-press menu hides Delete.
        assertFalse(menuOf(theirs.findViewById(R.id.user_message_received)).findItem(R.id.menu_sent_message_delete).isVisible());

        EditText editor = main.findViewById(R.id.editor_work_stream_group_chat_message);
        editor.setText("On my way with the scan tool");
        click(main.findViewById(R.id.send_work_stream_group_chat_message));
        // The editor clearing is the sign that the send was handled.
        waitFor(() -> editor.getText().length() == 0);
        View mine = waitFor(() -> onScreen(main, "On my way with the scan tool"));
        assertTrue(chat("103").contains("On my way with the scan tool"));

        mine.findViewById(R.id.user_message_sent).performLongClick();
        pickMenuItem("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> onScreen(main, "This message was deleted"));
        // The server keeps the message and marks it with deleteFlag 1, while the screen shows the
        // deleted placeholder.
        assertTrue(chat("103").contains("\"deleteFlag\":1"));
    }

    @Test
    public void typingAtOffersTheMembersAndTheMessageMentionsThePickedOne() throws Exception {
        directChat();
        MainActivity main = openChat("Sam Rivera");
        EditText editor = main.findViewById(R.id.editor_work_stream_group_chat_message);
        editor.setText("Ready ");
        // Append puts the "@" at the cursor after the existing text, as typing would, and that is
        // what opens the member picker.
        editor.append("@");
        EditText search = waitFor(() -> shownDialogWith(R.id.dialog_chat_profile_et_search)).findViewById(R.id.dialog_chat_profile_et_search);
        search.setText("Jordan");
        // Filtering by another member's name hides this member's row.
        assertNull(sheetRow(R.id.dialog_chat_profile_rv, "Sam Rivera"));
        search.setText("sam");
        // Lowercase "sam" still finds the member, so the picker's filter ignores case.
        click(waitFor(() -> sheetRow(R.id.dialog_chat_profile_rv, "Sam Rivera")).findViewById(R.id.layoutDirectoryUser));
        // Picking the member replaces the "@" with "@" plus the name, followed by a space.
        assertEquals("Ready @Sam Rivera ", editor.getText().toString());
        click(main.findViewById(R.id.send_work_stream_group_chat_message));
        waitFor(() -> editor.getText().length() == 0);
        waitFor(() -> onScreen(main, "Ready @Sam Rivera"));
        JSONObject sent = newest(chat("103"));
        // The server stores the mention as a <<USERID:id>> placeholder in mentionContent, and
        // mentionUserList is a JSON array kept as a string.
        assertEquals("Ready <<USERID:103>>", sent.getString("mentionContent"));
        assertEquals("103", new JSONArray(sent.getString("mentionUserList")).getJSONObject(0).getString("userId"));
    }

    @Test
    public void aMentionAtTheStartOpensThatProfileAndTheLinkPreviewOpensTheLink() throws Exception {
        // The link points at the test server, so the preview has a page to load.
        String link = server.baseUrl() + "manuals/wiring-diagram";
        // The message carries the display text and the placeholder form, mentioning user 102 at
        // its very start.
        call("forum/addworkstreamchat?domainId=1&userId=103&chatGroupId=" + directChat(), "content", "@Jordan Lee has the wiring diagram " + link,
                "mentionContent", "<<USERID:102>> has the wiring diagram " + link, "mentionUserList", "[{\"userId\":\"102\",\"userName\":\"Jordan Lee\",\"isActive\":1}]");
        MainActivity main = openChat("Sam Rivera");
        View row = waitFor(() -> onScreen(main, "has the wiring diagram"));
        click(row.findViewById(R.id.chat_message_received_iv_link));
        // Tapping the preview starts a view activity whose data is the link itself.
        assertEquals(link, nextStartedActivity().getDataString());

        tapWords(row.findViewById(R.id.user_message_received), "@Jordan Lee");
        waitFor(() -> shownFragment(main) instanceof ProfileFragment);
        // ProfileFragment.userId is a static field, read here once the fragment is shown.
        assertEquals("102", ProfileFragment.userId);
    }

    @Test
    public void forwardPostsTheMessageInTheChosenChatAndTheSheetListsEachChatOnceEveryTime() throws Exception {
        call("forum/addworkstreamchat?domainId=1&userId=103&chatGroupId=" + directChat() + "&content=Torque%20spec%20is%2080%20Nm");
        // A second chat of two, created by 102 with members 101 and 102, gives the forward a
        // target other than the open chat.
        String other = api("forum/AddMembersToChat?domainId=1&userId=102&chatType=2&newMembers=%5B%22101%22,%22102%22%5D")
                .getString("chatGroupId");
        MainActivity main = openChat("Sam Rivera");
        int chats = forwardSheetRows(main);
        click(waitFor(() -> sheetRow(R.id.dialog_share_chat_rv_list, "Jordan Lee")).findViewById(R.id.item_chat_chat_ll_main));
        // Comparing chat ids makes sure the fragment now shown is the target chat, not the one the
        // message was forwarded from.
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment
                && ((WorkStreamGroupChatFragment) shownFragment(main)).getChatGroupId() == Integer.parseInt(other));
        waitFor(() -> onScreen(main, "Torque spec is 80 Nm"));
        // The forward must reach the server, as user 102 reads that chat.
        waitFor(() -> call("forum/Getworkstramschat?domainId=1&userId=102&chatType=2&chatGroupId=" + other).contains("Torque spec is 80 Nm"));

        main.onBackPressed();
        // After going back and forwarding again the sheet must list the same number of chats, so
        // reopening it must not add the rows twice.
        assertEquals("the second forward lists each chat once", chats, forwardSheetRows(main));
    }

    /** Long-presses the received message, picks Forward and answers how many chats the sheet lists. */
    private static int forwardSheetRows(MainActivity main) {
        waitFor(() -> onScreen(main, "Torque spec is 80 Nm")).findViewById(R.id.user_message_received).performLongClick();
        pickMenuItem("Forward");
        waitFor(() -> sheetRow(R.id.dialog_share_chat_rv_list, "Jordan Lee"));
        // Counts the adapter's items rather than the visible rows, so off-screen chats count too.
        return ((RecyclerView) shownDialogWith(R.id.dialog_share_chat_rv_list).findViewById(R.id.dialog_share_chat_rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void aPictureOpensAndAFileDownloadsFromItsMenu() throws Exception {
        String picture = upload(directChat(), "brake-pad.png", "image/png");
        MainActivity main = openChat("Sam Rivera");
        View row = waitFor(() -> onScreen(main, "brake-pad.png"));
        // Tapping a picture starts FragmentOrientationSupportActivity, which the test builds from
        // the recorded intent to check its fragment and caption.
        click(row.findViewById(R.id.open_attachment_received));
        Intent viewer = nextStartedActivity();
        assertEquals(FragmentOrientationSupportActivity.class.getName(), viewer.getComponent().getClassName());
        FragmentOrientationSupportActivity shown = Robolectric.buildActivity(FragmentOrientationSupportActivity.class, viewer).setup().get();
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SubSamplingScaleImageViewFragment);
        assertTrue(shows(shown.getWindow().getDecorView(), "brake-pad.png"));

        row.findViewById(R.id.open_attachment_received).performLongClick();
        pickMenuItem("Download");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        // The queued download's URI must equal the filePath the server returned for the upload.
        assertEquals(picture, queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void aFileAttachedInTheChatIsSentAsAnAttachment() throws Exception {
        directChat();
        MainActivity main = openChat("Sam Rivera");
        attachFile(main, "wiring.pdf");
        sendAttachedFile(main);

        waitFor(() -> chat("103").contains("wiring.pdf"));
        // The server marks a file message with messageType 2.
        assertEquals(2, newest(chat("103")).getInt("messageType"));
        assertEquals(View.VISIBLE, waitFor(() -> onScreen(main, "wiring.pdf")).findViewById(R.id.open_attachment_sent).getVisibility());
    }

    @Test
    public void aDownloadedFileOfABatchTappedOpensTheGalleryOnThatFile() throws Exception {
        directChat();
        MainActivity main = openChat("Sam Rivera");
        attachFile(main, "wiring.pdf", "fuse-box.pdf", "relay-chart.pdf");
        // The three files are sent together as one batch.
        sendAttachedFiles(main, "3");
        waitFor(() -> chat("103").contains("relay-chart.pdf"));
        // Only the middle file is downloaded, so the gallery must open on it rather than on the
        // first.
        waitFor(() -> onScreen(main, "fuse-box.pdf")).findViewById(R.id.open_attachment_sent).performLongClick();
        pickMenuItem("Download");

        click(waitFor(() -> onScreen(main, "fuse-box.pdf")).findViewById(R.id.open_attachment_sent));
        ThreadDetailsImageZoomFragment gallery = Robolectric.buildActivity(ThreadDetailsImageZoomFragment.class, nextStartedActivity()).setup().get();
        // The gallery pages through all three files of the batch and starts on the tapped one.
        assertEquals(3, ((ViewPager2) gallery.findViewById(R.id.tech_data_details_viewPager2)).getAdapter().getItemCount());
        assertEquals("fuse-box.pdf", text(gallery, R.id.txtview_techdata_details_page));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceNoteRecordedInAGroupChatReachesTheServerAndShowsInTheChat() throws Exception {
        // A chat of three, type 3, named for the test; its id is stored in group directly because
        // directChat makes only chats of two.
        group = api("forum/AddMembersToChat?domainId=1&userId=103&chatType=3&groupName=Bay%204%20crew&newMembers=%5B%22101%22,%22102%22,%22103%22%5D")
                .getString("chatGroupId");
        MainActivity main = openChat("Bay 4 crew");
        click(main.findViewById(R.id.attach_work_stream_group_chat_message));
        recordVoiceNote(main);
        sendAttachedFile(main);

        // The count and progress views both being hidden is the sign that the upload finished.
        waitFor(() -> !main.findViewById(R.id.attach_work_stream_group_chat_message_count).isShown()
                && !main.findViewById(R.id.attach_work_stream_group_chat_message_upload_progress).isShown());
        View row = waitFor(() -> onScreen(main, "Audio_"));
        assertFalse(shows(row, "This message was deleted"));
        JSONObject sent = newest(chat("103"));
        assertTrue(sent.getString("fileName"), sent.getString("fileName").startsWith("Audio_"));
        // The voice note is stored as a live message, with deleteFlag 0.
        assertEquals(0, sent.getInt("deleteFlag"));
    }

    @Test
    public void aClipPickedFromTheGalleryInAGroupChatReachesTheServerAndShowsInTheChat() throws Exception {
        group = api("forum/AddMembersToChat?domainId=1&userId=103&chatType=3&groupName=Bay%204%20crew&newMembers=%5B%22101%22,%22102%22,%22103%22%5D")
                .getString("chatGroupId");
        MainActivity main = openChat("Bay 4 crew");
        // The clip file gets its three bytes before the provider is registered, so its size and
        // content are ready when the gallery queries.
        Files.write(DeviceClips.clip().toPath(), new byte[]{1, 2, 3});
        // Registering DeviceClips under MediaStore.AUTHORITY routes the app's media-store queries
        // to it.
        Robolectric.setupContentProvider(DeviceClips.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.attach_work_stream_group_chat_message));
        // The chain runs through AttachmentActivity, a choice dialog, MultiPickGallery and
        // OpenGallery. Each one is built from the intent the previous one recorded.
        IntentForResult toAttach = shadowOf(main).getNextStartedActivityForResult();
        AttachmentActivity attach = Robolectric.buildActivity(AttachmentActivity.class, toAttach.intent).setup().visible().get();
        click(attach.findViewById(R.id.attachment_rl_video));
        click(shownDialogWith(R.id.linearLayoutGallery).findViewById(R.id.linearLayoutGallery));
        IntentForResult toGallery = shadowOf(attach).getNextStartedActivityForResult();
        ActivityController<MultiPickGallery> gallery = Robolectric.buildActivity(MultiPickGallery.class, toGallery.intent).setup().visible();
        // The folder named "Camera" comes from the bucket_display_name that DeviceClips reports.
        click(waitFor(() -> onScreen(gallery.get(), "Camera")));
        OpenGallery folder = Robolectric.buildActivity(OpenGallery.class, nextStartedActivity()).setup().visible().get();
        tap(((RecyclerView) folder.findViewById(R.id.recycler_view)).getChildAt(0));
        click(folder.findViewById(R.id.open_gallery_tv_done));
        // The gallery's result is read only after it is paused and resumed, as happens when the
        // folder screen closes over it.
        gallery.pause().resume();
        // Results are handed back by hand, gallery to attachment screen and then attachment screen
        // to chat, since Robolectric does not deliver them.
        shadowOf(attach).receiveResult(toGallery.intent, shadowOf(gallery.get()).getResultCode(), shadowOf(gallery.get()).getResultIntent());
        waitFor(() -> onScreen(attach, "brake-squeal.mp4"));
        click(attach.findViewById(R.id.toolbar_done));
        shadowOf(main).receiveResult(toAttach.intent, shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        sendAttachedFile(main);

        waitFor(() -> chat("103").contains("brake-squeal.mp4"));
        assertEquals("brake-squeal.mp4", newest(chat("103")).getString("fileName"));
        waitFor(() -> row(main.getWindow().getDecorView(), R.id.work_stream_chat_recycler_view, "brake-squeal.mp4"));
    }

    /** The device's media store holding one clip in its Camera folder: its row as the gallery lists it, its content as the app reads it by its content URI. */
    public static class DeviceClips extends ContentProvider {
        /**
         * The clip's content URI, with id 7 to match the _ID in its row.
         */
        static final Uri CLIP = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7);

        /**
         * The same cache file is written by the test and served by query and openFile.
         */
        static File clip() {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "brake-squeal.mp4");
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // Size is read from the file on each query, so it reflects the three bytes written in
            // the test.
            Map<String, Object> row = Map.of(MediaStore.MediaColumns._ID, 7L, MediaStore.MediaColumns.DATA, clip().getPath(),
                    MediaStore.MediaColumns.MIME_TYPE, "video/mp4", "bucket_display_name", "Camera",
                    OpenableColumns.DISPLAY_NAME, clip().getName(), OpenableColumns.SIZE, clip().length());
            // A null projection means all columns. Columns absent from the map get null values,
            // because Map.get answers null for a missing key.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : row.keySet().toArray(new String[0]));
            // Only the clip's own URI or the whole video table yields the row; any other URI gets
            // an empty cursor.
            if (uri.equals(CLIP) || uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(Arrays.stream(cursor.getColumnNames()).map(row::get).toArray());
            }
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only the clip's URI can be opened, and only for reading.
            if (!uri.equals(CLIP)) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(clip(), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Writes are not supported: insert answers null and the others change zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theShareWordOfTheDownloadedPopupSendsTheFileByAContentAddress() throws Exception {
        upload(directChat(), "wiring.pdf", "application/pdf");
        MainActivity main = openChat("Sam Rivera");
        waitFor(() -> onScreen(main, "wiring.pdf")).findViewById(R.id.open_attachment_received).performLongClick();
        pickMenuItem("Download");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        // Marks the queued request as successful and broadcasts completion, as the system would
        // once the file arrives; the app then shows its Downloaded popup.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> onScreen(main, "Downloaded"));

        TextView share = main.findViewById(R.id.download_share);
        assertEquals("Share", share.getText().toString());
        tap(share);
        Intent sent = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared by a content URI ending in its name, not by a file path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/wiring.pdf"));
        // The popup goes away once Share has been used.
        waitFor(() -> main.findViewById(R.id.download_share) == null);
    }

    @Test
    public void filesPickedAfterComingBackFromAProfileShowTheirCountOnAttach() throws Exception {
        call("forum/addworkstreamchat?domainId=1&userId=103&chatGroupId=" + directChat(), "content", "@Jordan Lee has the spare fuse",
                "mentionContent", "<<USERID:102>> has the spare fuse", "mentionUserList", "[{\"userId\":\"102\",\"userName\":\"Jordan Lee\",\"isActive\":1}]");
        MainActivity main = openChat("Sam Rivera");
        // Opening a mentioned profile and coming back is the path whose attach count is under
        // test.
        tapWords(waitFor(() -> onScreen(main, "has the spare fuse")).findViewById(R.id.user_message_received), "@Jordan Lee");
        waitFor(() -> shownFragment(main) instanceof ProfileFragment);
        main.onBackPressed();
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment && shownFragment(main).getView() != null);

        attachFile(main, "fuse-box.pdf");
        // The badge must show 1 and be visible after the picked file comes back.
        waitFor(() -> "1".equals(text(main, R.id.attach_work_stream_group_chat_message_count))
                && main.findViewById(R.id.attach_work_stream_group_chat_message_count).isShown());
    }

    @Test
    public void aTechDataDocumentSharedIntoAChatIsPostedUnderItsTitleAndItsCardOpensIt() throws Exception {
        directChat();
        // directChat runs as user 103, and 101 signs in afterwards to share into that chat.
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Tech Info");
        click(waitFor(() -> onScreen(main, "Service Manuals")).findViewById(R.id.item_techdata_folder_ll_main));
        click(waitFor(() -> onScreen(main, "F-150 Engine Service Manual")).findViewById(R.id.item_enhanced_techdata_ll_main));
        waitFor(() -> shownFragment(main) instanceof TechDataDetailsFragment);
        click(waitFor(() -> main.findViewById(R.id.linearlayout_tech_data_share)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_thread_tv_chat));
        click(waitFor(() -> sheetRow(R.id.recycler_view_Details_attachment_shareDialog, "Sam Rivera")).findViewById(R.id.item_chat_chat_ll_main));
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment);
        waitFor(() -> newest(chat("103")).optString("content").equals("F-150 Engine Service Manual"));
        // A shared tech-data document is posted with its title as content and shareType 4.
        assertEquals(4, newest(chat("103")).getInt("shareType"));

        // The card's text starts with "Doc (ID# "; its bottom area opens the document again.
        click(waitFor(() -> onScreen(main, "Doc (ID# ")).findViewById(R.id.dialog_share_rl_bottom));
        waitFor(() -> shownFragment(main) instanceof TechDataDetailsFragment && shownFragment(main).getView() != null
                && shows(shownFragment(main).getView(), "F-150 Engine Service Manual"));
    }

    /** Taps Attach and picks small PDFs of those names, as the attachment screen hands them back. */
    private static void attachFile(MainActivity main, String... names) throws Exception {
        // Taps Attach so the chat records the attachment screen's intent, then answers it directly
        // without building that screen.
        click(main.findViewById(R.id.attach_work_stream_group_chat_message));
        IntentForResult toAttach = shadowOf(main).getNextStartedActivityForResult();
        ArrayList<Addfiles> picked = new ArrayList<>();
        for (String name : names) {
            File pdf = new File(main.getFilesDir(), name);
            Files.write(pdf.toPath(), new byte[]{1, 2, 3});
            // Each name becomes a three-byte file in the app's files directory, wrapped in an
            // Addfiles entry with that path and name.
            picked.add(new Addfiles(pdf.getPath(), 5, "", false, "", "", "", name, "", "", "", "", 0));
        }
        // The list goes back under the "ThreadImages" extra with RESULT_OK, as the attachment
        // screen returns it.
        shadowOf(main).receiveResult(toAttach.intent, Activity.RESULT_OK, new Intent().putExtra("ThreadImages", picked));
    }

    /** Sam Rivera (103) starts a chat of two with Alex Morgan (101). */
    private String directChat() throws Exception {
        // Created by user 103 as type 2, with members 101 and 103; the id is kept in group for
        // chat().
        group = api("forum/AddMembersToChat?domainId=1&userId=103&chatType=2&newMembers=%5B%22101%22,%22103%22%5D").getString("chatGroupId");
        return group;
    }

    /** Alex Morgan opens the chat of that name from the Chats tab. */
    private static MainActivity openChat(String name) {
        signIn("101");
        // Tab 3 is the Chats tab; the chat's tile is tapped once its name shows.
        MainActivity main = startTab(3);
        click(waitFor(() -> onScreen(main, name)).findViewById(R.id.item_workstream_chat_rl_tile));
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment && shownFragment(main).getView() != null);
        return main;
    }

    /** The messages of the chat as the other member (103) reads them from the server. */
    private String chat(String userId) {
        // Always reads the chat in group with chatType 2, as the given user.
        return call("forum/Getworkstramschat?domainId=1&chatType=2&userId=" + userId + "&chatGroupId=" + group);
    }

    /** Sam Rivera sends a file into the chat through the app's upload call; answers its address on the server. */
    private String upload(String chatGroupId, String name, String type) throws Exception {
        // Calls the app's own upload endpoint synchronously with execute(), as user 103.
        IAPIServiceInterface api = ApiModuleService.provideApiService();
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse(type), new byte[]{1, 2, 3}));
        api.chatFileUpload(IAPIServiceInterface.APIKEY, "103", "1", "", file, type, "", Integer.parseInt(chatGroupId), 2, "", 2, "", 2, 0)
                .execute();
        // The file's address is read from the newest message as user 101 sees the chat, so group
        // must already be that chat.
        return newest(chat("101")).getString("filePath");
    }

    /** The newest message of a chat's answer. */
    private static JSONObject newest(String chat) {
        try {
            // The last element of data.groupChat is the newest message; a parse failure becomes an
            // AssertionError that carries the whole answer.
            JSONArray messages = new JSONObject(chat).getJSONObject("data").getJSONArray("groupChat");
            return messages.getJSONObject(messages.length() - 1);
        } catch (org.json.JSONException e) {
            throw new AssertionError(chat, e);
        }
    }

    /** Touches the message text with a finger on the words (down, up), as a user taps a name in it. */
    private static void tapWords(TextView message, String words) {
        // Offset one past the start of the words puts the touch inside them. For "@Jordan Lee" at
        // the start of the text, indexOf gives 0 and at is 1.
        int at = message.getText().toString().indexOf(words) + 1;
        Layout layout = message.getLayout();
        int line = layout.getLineForOffset(at);
        float x = message.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // y is the vertical middle of that line, offset by the view's top padding.
        float y = message.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        message.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the touch is read as a tap on
        // the span there.
        message.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the tap posted, such as opening the profile.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the view and answers the menu it opened. */
    private static android.view.Menu menuOf(View view) {
        view.performLongClick();
        // Reads the latest popup that Robolectric recorded, which the long press just opened.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** The row of a shown sheet's list that shows the text, scrolled to and laid out on screen as a user would see it. */
    private static View sheetRow(int listId, String text) {
        Dialog sheet = shownDialogWith(listId);
        // Null when no sheet with that list is showing, so callers can poll it with waitFor.
        return sheet == null ? null : row(sheet.getWindow().getDecorView(), listId, text);
    }
}
