package com.misarel.collabtic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.services.UploadJobs;
import com.misarel.collabtic.view.activity.AttachmentActivity;
import com.misarel.collabtic.view.activity.AttachmentActivity2;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot;
import com.misarel.collabtic.view.fragment.WorkstreamGridFragment;
import com.misarel.collabtic.stubserver.StubServer;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Starts the stubs/ server for each test, points the app at it, and helps to wait for and save screens. */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        ApiModuleService.setBaseUrl(server.baseUrl());
        // Robolectric creates no manifest providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.misarel.collabtic.com.squareup.picasso");
        // FileProvider keeps each authority's folders in a static cache, and each test has its own folders.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (whatsNewSeen()) for (String userId : new String[]{"101", "102", "103"}) markWhatsNewSeen(userId);
    }

    /** Whether the seed users start having seen the what's-new screen; a test of that screen says no. */
    protected boolean whatsNewSeen() {
        return true;
    }

    @After
    public void stopServer() {
        // Runs what the last click posted (ButterKnife re-enables clicks in a posted task).
        shadowOf(Looper.getMainLooper()).idle();
        // Glide's threads hand each load they end to the main looper; they are stopped here, before Robolectric empties
        // it, so that no late load lays out this test's screen in the next test's start (where it has no application).
        Glide.tearDown();
        server.stop();
    }

    /**
     * Records on the server that the user has seen the what's-new screen, as the app does when the user closes it;
     * otherwise the home tab opens that screen over the one under test a moment after the start.
     */
    public static void markWhatsNewSeen(String userId) {
        try {
            ApiModuleService.provideApiService().appFeaturesPopup(IAPIServiceInterface.APIKEY, userId, "1", "update",
                    "Android", 1, "101").execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    public static Intent nextStartedActivity() {
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    public static Fragment shownFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The visible text of a view tree, one line a view. */
    public static List<String> visibleText(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Leaves the preferences as the login screen does for a technician (role 3) of the seed domain (display type 2). */
    public static void signIn(String userId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("SharedPref_IntroScreen", true);
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
    }

    /** Starts the app's main screen as the launcher hands on to it, with the extras given (a tab, a thread, a link). */
    public static MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
    }

    /** Starts the main screen on the bottom bar's tab at that position. */
    public static MainActivity startTab(int position) {
        return startMain(new Intent().putExtra("viewpager_position", position));
    }

    /**
     * Opens a workstream's tile as a user does on the Workstreams tab of the main screen: the workstream's row, then its
     * tile in the grid (Threads, Tech Info, Knowledge Base, Parts, GTS, Inventory, Directory...).
     */
    public static MainActivity openTile(MainActivity main, String workstream, String tile) {
        click(waitFor(() -> onScreen(main, workstream)).findViewById(R.id.rlWorkstream));
        click(waitFor(() -> shownFragment(main) instanceof WorkstreamGridFragment ? onScreen(main, tile) : null)
                .findViewById(R.id.rlWorkstreamGridItem));
        return main;
    }

    /**
     * Opens a workstream's tile from the Workstreams tab until the row shows, then recreates the main screen as a
     * rotation or a return from the background does; answers the recreated screen.
     */
    public static MainActivity recreatedOnTile(String workstream, String tile, String row) {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 1)).setup().visible();
        MainActivity first = openTile(start.get(), workstream, tile);
        waitFor(() -> onScreen(first, row));
        return start.recreate().get();
    }

    /**
     * Opens a thread of the Service Team workstream as the signed-in user does: the Workstreams tab, the workstream,
     * its Threads tile, then the thread's row; answers once the thread's screen shows it.
     */
    public static MainActivity openThread(String title) {
        MainActivity main = openTile(startTab(1), "Service Team", "Threads");
        click(waitFor(() -> onScreen(main, title)).findViewById(R.id.item_thread_ll_main));
        waitFor(() -> !(shownFragment(main) instanceof ThreadFragmentKot) && onScreen(main, title) != null);
        return main;
    }

    /**
     * A call to the server outside the app, as another user's action or to read the state a job changed: POSTs to the
     * path (which may hold a query) with the given name/value pairs added, and answers the body, errors included.
     */
    public String call(String pathAndQuery, String... nameValues) {
        try {
            StringBuilder url = new StringBuilder(server.baseUrl()).append(pathAndQuery);
            for (int i = 0; i < nameValues.length; i += 2) {
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** {@link #call} with the answer read as JSON. */
    public JSONObject api(String pathAndQuery, String... nameValues) {
        try {
            return new JSONObject(call(pathAndQuery, nameValues));
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of the view with a finger (down, up) through its window, as a user taps what shows there, and runs what the tap posted. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with that id in the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in the dialog. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the shown item with that title in the latest popup menu and runs what it posted. */
    public static void pickMenuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * The microphone a recording test needs (@Config(shadows = Microphone.class)): Robolectric's MediaRecorder writes no
     * file, while a device's leaves the recording in its output file when it stops.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), new byte[]{1, 2, 3});
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * In the attachment screen the chat has just opened (its Attach), records a voice note as a user does: Audio, Record,
     * the record button to start and, two seconds on, to stop; the caption screen's send, then Done hands the note back to
     * the chat. The microphone is allowed.
     */
    public static void recordVoiceNote(Activity chat) {
        IntentForResult toAttach = shadowOf(chat).getNextStartedActivityForResult();
        AttachmentActivity attach = Robolectric.buildActivity(AttachmentActivity.class, toAttach.intent).setup().visible().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(attach.findViewById(R.id.attachment_rl_audio));
        click(shownDialogWith(R.id.linearLayoutAudioRecord).findViewById(R.id.linearLayoutAudioRecord));
        View record = shownDialogWith(R.id.dialog_record_audio_ivStartStop).findViewById(R.id.dialog_record_audio_ivStartStop);
        click(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(record);
        IntentForResult toCaption = shadowOf(attach).getNextStartedActivityForResult();
        AttachmentActivity2 caption = Robolectric.buildActivity(AttachmentActivity2.class, toCaption.intent).setup().get();
        click(caption.findViewById(R.id.iv_upload));
        shadowOf(attach).receiveResult(toCaption.intent, shadowOf(caption).getResultCode(), shadowOf(caption).getResultIntent());
        click(attach.findViewById(R.id.toolbar_done));
        shadowOf(chat).receiveResult(toAttach.intent, shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
    }

    /** Sends the one file attached in the chat's message box (its Attach count reads 1). */
    public static void sendAttachedFile(Activity chat) {
        sendAttachedFiles(chat, "1");
    }

    /**
     * Sends the files attached in the chat's message box once its Attach count reads as given. UploadJobs stands in for the
     * job scheduler, which Robolectric never runs; the app's upload delay runs once the chat shows the upload in progress.
     */
    public static void sendAttachedFiles(Activity chat, String count) {
        waitFor(() -> count.equals(text(chat, R.id.attach_work_stream_group_chat_message_count)));
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.JOB_SCHEDULER_SERVICE, new UploadJobs(chat));
        click(chat.findViewById(R.id.send_work_stream_group_chat_message));
        waitFor(() -> chat.findViewById(R.id.attach_work_stream_group_chat_message_upload_progress).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Drags the list row to the left across its list with the finger, as the user swipes it away (through the list's ItemTouchHelper). */
    public static void swipeLeft(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float x = list.getWidth() - 20, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x - i * 90, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x - 900, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Whether a visible view in the tree shows text that contains the given text. */
    public static boolean shows(View view, String text) {
        return visibleText(view).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Lays the activity's window out at phone size and answers the view on screen that shows the text: the row of a
     * list (scrolled to, as a user would) or else the innermost visible view; null when nothing shows it.
     */
    public static View onScreen(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        return find(root, root, text);
    }

    /** The row of the list (by id) in the window that holds the view that shows the text, scrolled to; null when none. */
    public static View row(View inWindow, int listId, String text) {
        return find(inWindow.getRootView(), inWindow.findViewById(listId), text);
    }

    /** The latest dialog on screen that holds a view with that id; null when none. */
    public static Dialog shownDialogWith(int viewId) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                .reduce((a, b) -> b).orElse(null);
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View find(View root, View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                layout(root);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && shows(holder.itemView, text)) return holder.itemView;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(root, ((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view instanceof TextView && shows(view, text) ? view : null;
    }

    /** Draws the activity's window into target/screens/NAME.png and prints its visible text. */
    public static void saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen " + name + "] " + String.join(" | ", visibleText(root)));
    }
}
