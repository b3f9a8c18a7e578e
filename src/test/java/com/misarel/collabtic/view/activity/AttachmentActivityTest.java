/*
 * Tests the attachment flow started from thread 801's reply box. openAttachments signs in, opens
 * the thread and taps the attach icon, keeping MainActivity and its request in fields that done
 * later uses to hand the attachment result back. Every screen-to-screen hand-off feeds one
 * activity's result into its requester with receiveResult, using the request intent it started
 * with. Posted replies are checked on the test server through api, polling until the newest post
 * matches.
 */
package com.misarel.collabtic.view.activity;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Media added in the attachment screens, from a thread's reply box, comes back to it and is uploaded with the reply; rows keep their files when dragged. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentActivityTest extends AppTestSupport {
    /**
     * Both fields are set by openAttachments, so every test must call it before done.
     */
    private MainActivity main;
    private IntentForResult toAttach;

    @Test
    public void pictureTakenForAReplyIsCompressedAndPostedWithIt() throws Exception {
        AttachmentActivity attach = openAttachments();
        click(attach.findViewById(R.id.attachment_rl_image));
        clickInDialog(R.id.linearLayoutCamera);
        IntentForResult toCamera = shadowOf(attach).getNextStartedActivityForResult();
        // The crop activity starts its own picker for a result; answering that with the picture
        // and forwarding the crop result imitates a photo taken.
        CropImageActivity camera = Robolectric.buildActivity(CropImageActivity.class, toCamera.intent).setup().get();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(attach))));
        shadowOf(attach).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // The caption screen is started only after the picture is processed, so this polls for it.
        IntentForResult toCaption = waitFor(() -> shadowOf(attach).getNextStartedActivityForResult());
        AttachmentActivity2 caption = Robolectric.buildActivity(AttachmentActivity2.class, toCaption.intent).setup().get();
        ((EditText) caption.findViewById(R.id.attachment2_et_caption)).setText("Cracked coil 3");
        click(caption.findViewById(R.id.iv_upload));
        shadowOf(attach).receiveResult(toCaption.intent, shadowOf(caption).getResultCode(), shadowOf(caption).getResultIntent());
        List<Addfiles> picked = done(attach);
        assertEquals(1, picked.size());
        assertEquals(1, picked.get(0).getFlag());
        // The path shows that the compressed draft copy is attached, not the original file.
        assertTrue(picked.get(0).getFilePathUrl(), picked.get(0).getFilePathUrl().contains("DraftCompress"));

        // The reply box's badge counts the attached files.
        TextView badge = main.findViewById(R.id.frag_thread_det_reply_tv_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Photo of the coil");
        click(main.findViewById(R.id.frag_thread_det_reply_iv_send));
        // The dialog asks how to post, and the reply option is chosen.
        clickInDialog(R.id.dialog_owner_fix_tv_reply);

        // Polls until the newest post has this text and at least one upload.
        JSONArray uploads = waitFor(() -> newestReply("Photo of the coil")).getJSONArray("uploadContents");
        assertEquals(1, uploads.length());
        assertEquals(1, uploads.getJSONObject(0).getInt("flagId"));
    }

    /** Two pictures picked in the gallery for a reply: the reply box and Send stay on screen, and a tap on Send posts the reply with both. */
    @Test
    public void twoPicturesFromTheGalleryGoWithTheReplyOnATapOfSend() throws Exception {
        AttachmentActivity attach = openAttachments();
        click(attach.findViewById(R.id.attachment_rl_image));
        clickInDialog(R.id.linearLayoutGallery);
        IntentForResult toGallery = shadowOf(attach).getNextStartedActivityForResult();
        // The second picture is a byte copy of the first, so both are valid images.
        File first = picture(attach), second = new File(attach.getFilesDir(), "coil1.png");
        Files.copy(first.toPath(), second.toPath());
        // The gallery result lists picked file paths under the "result" extra.
        shadowOf(attach).receiveResult(toGallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(List.of(first.getPath(), second.getPath()))));
        assertEquals(2, done(attach).size());

        assertEquals("2", text(main, R.id.frag_thread_det_reply_tv_badge));
        EditText reply = main.findViewById(R.id.frag_thread_det_et_reply);
        reply.setText("Coils 1 and 3");
        tap(onScreen(main, "Send"));
        // A width above zero shows that the reply box is still laid out after Send.
        assertTrue(reply.getWidth() > 0);
        clickInDialog(R.id.dialog_owner_fix_tv_reply);

        // The files follow the reply one after another.
        waitFor(() -> newestReply("Coils 1 and 3") != null && newestReply("Coils 1 and 3").optJSONArray("uploadContents").length() == 2);
    }

    @Test
    public void emptyLinkIsDroppedFromTheList() {
        AttachmentActivity attach = openAttachments();
        AttachmentActivity2 link = openLink(attach);
        // Upload with both fields empty still returns a result, and the attachment screen drops
        // the empty entry.
        click(link.findViewById(R.id.iv_upload));
        shadowOf(attach).receiveResult(linkRequest, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());

        assertEquals(View.VISIBLE, attach.findViewById(R.id.attachment_tv_no_data).getVisibility());
        assertTrue(done(attach).isEmpty());
    }

    @Test
    public void captionWithoutALinkIsRefused() {
        AttachmentActivity2 link = openLink(openAttachments());
        ((EditText) link.findViewById(R.id.attachment2_et_caption)).setText("Wiring diagram");
        click(link.findViewById(R.id.iv_upload));

        assertEquals("Please enter link", ShadowToast.getTextOfLatestToast());
        // The link screen stays open after refusing.
        assertFalse(link.isFinishing());
    }

    @Test
    public void afterADragEditAndRemoveActOnTheDraggedLink() {
        AttachmentActivity attach = openAttachments();
        addLink(attach, "Wiring diagram", "http://example.com/wiring");
        addLink(attach, "Torque specs", "http://example.com/torque");
        // The torque row is dragged above the wiring row, so the first close tap tests that the
        // moved row keeps its own data.
        drag(onScreen(attach, "example.com/torque"), onScreen(attach, "example.com/wiring"));
        // This first tap on the close icon opens the link screen for that row, with its caption
        // filled in.
        click(onScreen(attach, "example.com/torque").findViewById(R.id.attachment_iv_close));
        AttachmentActivity2 edit = Robolectric.buildActivity(AttachmentActivity2.class, shadowOf(attach).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Torque specs", ((EditText) edit.findViewById(R.id.attachment2_et_caption)).getText().toString());

        // After edit-done, the rows are dragged back, and the close icon this time removes the
        // wiring row, leaving only the torque link.
        click(attach.findViewById(R.id.attachment_tv_editDone));
        drag(onScreen(attach, "example.com/wiring"), onScreen(attach, "example.com/torque"));
        click(onScreen(attach, "example.com/wiring").findViewById(R.id.attachment_iv_close));
        List<Addfiles> left = done(attach);
        assertEquals(1, left.size());
        assertEquals("Torque specs", left.get(0).getCaptionName());
    }

    /** Taps "link", fills the link screen and sends it back to the attachment screen. */
    private void addLink(AttachmentActivity attach, String caption, String url) {
        AttachmentActivity2 link = openLink(attach);
        ((EditText) link.findViewById(R.id.attachment2_et_caption)).setText(caption);
        ((EditText) link.findViewById(R.id.attachment2_et_link)).setText(url);
        click(link.findViewById(R.id.iv_upload));
        shadowOf(attach).receiveResult(linkRequest, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
    }

    /** Long-presses the list row and drags it with the finger past the middle of the other row (through the list's ItemTouchHelper). */
    private static void drag(View row, View onto) {
        // The row must be a direct child of the RecyclerView, which receives the touch events.
        RecyclerView list = (RecyclerView) row.getParent();
        // The target is just inside the far edge of the other row: for a row with top 100 and
        // height 80, from is 140, and onto with top 0 gives to = 1.
        float x = row.getWidth() / 2f, from = row.getTop() + row.getHeight() / 2f, to = onto.getTop() < row.getTop() ? onto.getTop() + 1 : onto.getBottom() - 1;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Holding for a second, longer than the long-press timeout, lets ItemTouchHelper start the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        // Lets the drop and the adapter's move finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Alex taps the attach icon under thread 801's reply box: the attachment screen opens. */
    private AttachmentActivity openAttachments() {
        signIn("101");
        // Opens the thread with ThreadContentFragmentTest's title.
        main = openThread(TITLE);
        click(main.findViewById(R.id.frag_thread_det_reply_rl_attach));
        // Kept so that done can return the attachment result to the thread screen with the same
        // request.
        toAttach = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AttachmentActivity.class.getName(), toAttach.intent.getComponent().getClassName());
        return Robolectric.buildActivity(AttachmentActivity.class, toAttach.intent).setup().visible().get();
    }

    /**
     * Set by openLink and used to return the link screen's result to the attachment screen.
     */
    private Intent linkRequest;

    /** Taps "link" in the attachment screen: the link screen opens. */
    private AttachmentActivity2 openLink(AttachmentActivity attach) {
        click(attach.findViewById(R.id.attachment_rl_link));
        linkRequest = shadowOf(attach).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AttachmentActivity2.class, linkRequest).setup().get();
    }

    /** Taps Done in the attachment screen and hands its result back to the thread screen; answers the list it returned. */
    @SuppressWarnings("unchecked")
    private List<Addfiles> done(AttachmentActivity attach) {
        click(attach.findViewById(R.id.toolbar_done));
        // Done must finish the screen, or there would be no result to hand back.
        assertTrue(attach.isFinishing());
        Intent result = shadowOf(attach).getResultIntent();
        shadowOf(main).receiveResult(toAttach.intent, shadowOf(attach).getResultCode(), result);
        // The returned list is read from the "ThreadImages" extra of the result intent.
        return (List<Addfiles>) result.getSerializableExtra("ThreadImages");
    }

    /** A picture in the app's files, as the camera would leave it. */
    private static File picture(Activity activity) throws Exception {
        // Always the same name, so a second call overwrites the earlier file.
        File file = new File(activity.getFilesDir(), "coil.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A full-size 1280x960 picture, saved as lossless PNG.
            Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private JSONObject newestReply(String text) {
        JSONArray posts = api("Forum/PostListAPI?userId=101&domainId=1&threadId=801").optJSONObject("data").optJSONArray("post");
        // The last post is taken as the newest; it is null when the thread has no posts.
        JSONObject last = posts == null || posts.length() == 0 ? null : posts.optJSONObject(posts.length() - 1);
        // Returns the post only when it matches and carries uploads, otherwise null so that
        // waitFor keeps polling.
        return last != null && last.optString("content").contains(text) && last.optJSONArray("uploadContents").length() > 0 ? last : null;
    }
}
