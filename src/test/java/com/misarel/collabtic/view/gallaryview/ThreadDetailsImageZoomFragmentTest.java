/*
 * Attaches files to thread 801 through the backend, opens that thread as user 103 and follows each
 * attachment's tap. Media goes into the zoom pager and then the player activity; documents go into
 * the web viewer, with download, open and share. Each activity the app launches is caught with
 * nextStartedActivity and then built by hand with Robolectric from that intent. The helpers shown,
 * collect and innermostRow search view trees, because attachment rows sit in lists nested inside
 * the thread's rows. Downloads go through Robolectric's DownloadManager shadow and are completed
 * by sending the download-complete broadcast.
 */
package com.misarel.collabtic.view.gallaryview;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** A thread's pictures and video open full screen in the zoom pager and player; documents in the viewer, with download. */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailsImageZoomFragmentTest extends AppTestSupport {

    @Test
    public void threadVideoOpensInThePagerAtItsPlaceAndPlays() throws Exception {
        // The image is attached before the video, so the pager below holds two pages with the
        // video at index 1.
        attach("Coil pack", "image/png", "img/coil.png");
        String video = attach("Idle video", "video/mp4", "img/idle.mp4");
        signIn("103");
        MainActivity main = openThread(TITLE);
        // Clicking the media area of the video's own attachment row opens the full-screen pager.
        click(waitFor(() -> innermostRow(onScreen(main, "Idle video"), "Idle video")).findViewById(R.id.item_parts_attach_rl_media));

        Intent zoomIntent = nextStartedActivity();
        assertEquals(ThreadDetailsImageZoomFragment.class.getName(), zoomIntent.getComponent().getClassName());
        // The zoom screen is an activity; it is built from the captured intent and made visible.
        ThreadDetailsImageZoomFragment zoom = Robolectric.buildActivity(ThreadDetailsImageZoomFragment.class, zoomIntent).setup().visible().get();
        ViewPager2 pager = zoom.findViewById(R.id.tech_data_details_viewPager2);
        assertEquals(2, pager.getAdapter().getItemCount());
        // With the image at 0 and the video at 1, the pager must open on page 1, the tapped video,
        // not on the first page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Idle video", ((TextView) zoom.findViewById(R.id.txtview_techdata_details_page)).getText().toString());
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.activity_tech_zoom_recyclerView).getVisibility());

        assertTrue(shows(onScreen(zoom, "Idle video"), "Idle video"));
        // ViewPager2's first child is its RecyclerView; the view holder at adapter position 1
        // gives the video's page.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        click(page.findViewById(R.id.player_video_exo_rl_thumbnail));
        Intent playIntent = nextStartedActivity();
        assertEquals(MediaPlayerFragment.class.getName(), playIntent.getComponent().getClassName());
        // The player is handed the attached URL as StreamUrl and marked as video.
        assertEquals(video, playIntent.getStringExtra("StreamUrl"));
        assertEquals("video", playIntent.getStringExtra("filetype"));
        MediaPlayerFragment player = Robolectric.buildActivity(MediaPlayerFragment.class, playIntent).setup().visible().get();
        // The player activity's content view has the PlayerView as its first child.
        PlayerView view = (PlayerView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(video, view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // playWhenReady being set means playback starts without a further tap.
        assertTrue(view.getPlayer().getPlayWhenReady());
    }

    @Test
    public void threadDocumentOpensInTheViewerAndItsDownloadCanBeSharedThroughTheFileProvider() throws Exception {
        String pdf = attach("Wiring diagram", "application/pdf", "img/wiring.pdf");
        signIn("103");
        MainActivity main = openThread(TITLE);
        // Documents are opened through the row's other-attachments area rather than the media
        // area.
        click(waitFor(() -> innermostRow(onScreen(main, "Wiring diagram"), "Wiring diagram")).findViewById(R.id.item_parts_attach_ll_other_attachments));
        Intent viewIntent = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), viewIntent.getComponent().getClassName());
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, viewIntent).setup().visible().get();
        // The viewer's title carries the thread's id, 801.
        assertEquals("ID# 801", ((TextView) viewer.findViewById(R.id.title_web_view)).getText().toString());
        // The document loads in an embedded online viewer, with the file URL encoded into its
        // query by Uri.encode; webView_document is a static field of WebViewActivity.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdf),
                shadowOf(WebViewActivity.webView_document).getLastLoadedUrl());

        viewer.findViewById(R.id.download_file_icon).performClick();
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        // One tap queues exactly one download request, for the attached URL, titled with the
        // file's last path segment.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(pdf, shadowOf(request).getUri().toString());
        assertEquals("wiring.pdf", shadowOf(request).getTitle().toString());

        // The request is marked successful, then the completion broadcast is sent with id 0 for
        // the single queued request.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // A finished download swaps the download icon for the saved-file icon.
        waitFor(() -> viewer.findViewById(R.id.saved_file_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, viewer.findViewById(R.id.download_file_icon).getVisibility());
        // The open option appears only after the icon's menu shows, so it is waited for; with
        // nothing installed to open a PDF, a toast reports it.
        waitFor(() -> shown(viewer, R.id.download_open)).performClick();
        assertEquals("no PDF viewer is installed", "Please install an app to view application/pdf file.", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.saved_file_icon).performClick();
        waitFor(() -> shown(viewer, R.id.download_share)).performClick();
        Intent share = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's file-provider authority, pointing at
        // the downloaded file.
        assertEquals("com.misarel.collabtic.share", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/wiring.pdf"));
        // Masking the flags keeps only the read-grant bit, so other flags on the intent do not
        // affect the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Closing the document viewer ends its wait for downloads: no receiver of it stays on the application. */
    @Test
    public void aClosedDocumentViewerNoLongerListensForDownloads() throws Exception {
        attach("Wiring diagram", "application/pdf", "img/wiring.pdf");
        signIn("103");
        MainActivity main = openThread(TITLE);
        click(waitFor(() -> innermostRow(onScreen(main, "Wiring diagram"), "Wiring diagram")).findViewById(R.id.item_parts_attach_ll_other_attachments));
        Intent download = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Receivers for the download-complete action are counted before the viewer exists, so only
        // the viewer's own registration is measured.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(download).size();
        ActivityController<WebViewActivity> viewer = Robolectric.buildActivity(WebViewActivity.class, nextStartedActivity()).setup();
        // Setting up the viewer adds exactly one receiver.
        assertEquals(before + 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(download).size());
        viewer.pause().stop().destroy();
        // After pause, stop and destroy, the count is back to where it started.
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(download).size());
    }

    /** The shown view with this id in the activity's window, or null. */
    private static View shown(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        // When several visible views carry the id, the last one found in depth-first order is
        // returned.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        // A view that is not visible cuts off its whole subtree, so views inside a hidden parent
        // are never returned.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    /** Adds a file (served by the stub server at path) to thread 801, as its owner's upload would; answers its URL. */
    private String attach(String caption, String type, String path) throws Exception {
        // The URL points to the stub server, so every later load and download of the file is
        // served locally.
        String url = server.baseUrl() + path;
        // Type, caption and URL are URL-encoded as query values; "image/png", for example, becomes
        // "image%2Fpng".
        api("threadpost/AttachmentUploadV2?userId=103&domainId=1&dataId=801&type=" + URLEncoder.encode(type, "UTF-8")
                + "&caption=" + URLEncoder.encode(caption, "UTF-8") + "&linkUrl=" + URLEncoder.encode(url, "UTF-8"));
        return url;
    }

    /** The innermost row, in lists nested in the given row on screen, that shows the text; null when none does. */
    private static View innermostRow(View row, String text) {
        // Null or hidden rows end the search at once.
        if (row == null || row.getVisibility() != View.VISIBLE) return null;
        if (row instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                // Children are searched before the row itself, so the deepest match wins: if a
                // thread row and the attachment row inside it both show the caption, the
                // attachment row is returned.
                View found = innermostRow(((ViewGroup) row).getChildAt(i), text);
                if (found != null) return found;
            }
        // A view counts only when it is a direct child of a RecyclerView, so labels and plain
        // layouts that show the text are skipped.
        return row.getParent() instanceof RecyclerView && shows(row, text) ? row : null;
    }
}
