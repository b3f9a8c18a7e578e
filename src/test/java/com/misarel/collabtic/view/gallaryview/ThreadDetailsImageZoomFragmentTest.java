package com.misarel.collabtic.view.gallaryview;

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
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** J1: a thread's pictures and video open full screen in the zoom pager and player; documents in the viewer, with download. */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailsImageZoomFragmentTest extends AppTestSupport {

    @Test
    public void threadVideoOpensInThePagerAtItsPlaceAndPlays() throws Exception {
        attach("Coil pack", "image/png", "img/coil.png");
        String video = attach("Idle video", "video/mp4", "img/idle.mp4");
        MainActivity main = openThread("801");
        View row = waitFor(() -> deepestRow(main, "Idle video"));
        row.findViewById(R.id.item_parts_attach_rl_media).performClick();

        Intent zoomIntent = nextStartedActivity();
        assertEquals(ThreadDetailsImageZoomFragment.class.getName(), zoomIntent.getComponent().getClassName());
        ThreadDetailsImageZoomFragment zoom = Robolectric.buildActivity(ThreadDetailsImageZoomFragment.class, zoomIntent).setup().visible().get();
        saveScreen(zoom, "J1-zoom");
        ViewPager2 pager = zoom.findViewById(R.id.tech_data_details_viewPager2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Idle video", ((TextView) zoom.findViewById(R.id.txtview_techdata_details_page)).getText().toString());
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.activity_tech_zoom_recyclerView).getVisibility());

        page(pager, 1).findViewById(R.id.player_video_exo_rl_thumbnail).performClick();
        Intent playIntent = nextStartedActivity();
        assertEquals(MediaPlayerFragment.class.getName(), playIntent.getComponent().getClassName());
        assertEquals(video, playIntent.getStringExtra("StreamUrl"));
        assertEquals("video", playIntent.getStringExtra("filetype"));
        MediaPlayerFragment player = Robolectric.buildActivity(MediaPlayerFragment.class, playIntent).setup().visible().get();
        PlayerView view = (PlayerView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(video, view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(view.getPlayer().getPlayWhenReady());
    }

    @Test
    public void threadDocumentOpensInTheViewerAndItsDownloadCanBeSharedThroughTheFileProvider() throws Exception {
        String pdf = attach("Wiring diagram", "application/pdf", "img/wiring.pdf");
        MainActivity main = openThread("801");
        waitFor(() -> deepestRow(main, "Wiring diagram")).findViewById(R.id.item_parts_attach_ll_other_attachments).performClick();
        Intent viewIntent = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), viewIntent.getComponent().getClassName());
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, viewIntent).setup().visible().get();
        assertEquals("ID# 801", ((TextView) viewer.findViewById(R.id.title_web_view)).getText().toString());
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdf),
                shadowOf(WebViewActivity.webView_document).getLastLoadedUrl());

        viewer.findViewById(R.id.download_file_icon).performClick();
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(pdf, shadowOf(request).getUri().toString());
        assertEquals("wiring.pdf", shadowOf(request).getTitle().toString());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> viewer.findViewById(R.id.saved_file_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, viewer.findViewById(R.id.download_file_icon).getVisibility());
        waitFor(() -> shown(viewer, R.id.download_open)).performClick();
        assertEquals("no PDF viewer is installed", "Please install an app to view application/pdf file.", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.saved_file_icon).performClick();
        waitFor(() -> shown(viewer, R.id.download_share)).performClick();
        Intent share = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.misarel.collabtic.share", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/wiring.pdf"));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** The shown view with this id in the activity's window, or null. */
    private static View shown(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    private MainActivity openThread(String threadId) throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "103");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId)).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadContentFragment);
        return main;
    }

    /** Adds a file (served by the stub server at path) to thread 801, as its owner's upload would; answers its URL. */
    private String attach(String caption, String type, String path) throws Exception {
        String url = server.baseUrl() + path;
        api("threadpost/AttachmentUploadV2?userId=103&domainId=1&dataId=801&type=" + URLEncoder.encode(type, "UTF-8")
                + "&caption=" + URLEncoder.encode(caption, "UTF-8") + "&linkUrl=" + URLEncoder.encode(url, "UTF-8"));
        return url;
    }

    private JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The pager's page at this position, as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View page(ViewPager2 pager, int position) {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        RecyclerView.Adapter adapter = pager.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The innermost list row, bound by its adapter, holding a text view with exactly this text. */
    private static View deepestRow(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View inner = find(holder.itemView, text);
                if (inner != null) return inner;
                if (hasText(holder.itemView, text)) return holder.itemView;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
