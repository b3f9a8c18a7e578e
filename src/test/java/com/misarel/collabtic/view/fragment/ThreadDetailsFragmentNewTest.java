package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** C18: the legacy thread screen (read a thread and its replies, reply to it). */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailsFragmentNewTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ThreadDetailsFragmentNew detail;

    @After
    public void closeScreen() {
        EventBus.getDefault().removeAllStickyEvents();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Alex opens Sam's thread 801 the way the legacy lists do: a sticky page call, then the screen. */
    private void openThread() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_DisplayType", "2");
        prefs.put("SharedPref_IntroScreen", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        Thread_Detail_Page_Call call = new Thread_Detail_Page_Call();
        call.setThread_Id("801");
        call.setStatusCurrentThreadType("");
        EventBus.getDefault().postSticky(call);
        detail = ThreadDetailsFragmentNew.newInstance();
        main.switchFragment(detail, true, false);
        waitFor(() -> detail.getView() != null && text().contains("Intermittent misfire at idle"));
        waitFor(() -> repliesText().stream().anyMatch(t -> t.contains("Swap coil 3 with coil 1")));
    }

    private List<String> text() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return visibleText(root);
    }

    /** The text of the thread's list after scrolling it to its end, where the newest reply is. */
    private List<String> repliesText() {
        RecyclerView list = detail.getView().findViewById(R.id.recyclerview_shift_more);
        if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return text();
    }

    private String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aReplyIsPostedAndShownUnderTheThread() throws Exception {
        openThread();
        ((EditText) detail.getView().findViewById(R.id.thread_detail_reply_message)).setText("Coil 3 was cracked, replaced it.");
        click(detail.getView().findViewById(R.id.buttonPostThread));
        Dialog choice = ShadowDialog.getLatestDialog();
        click(choice.findViewById(R.id.dialog_owner_fix_tv_reply));

        waitFor(() -> repliesText().stream().anyMatch(t -> t.contains("Coil 3 was cracked, replaced it.")));
        String replies = api("forum/postlist?api_key=dG9wZml4MTIz&user_id=103&thread_id=801");
        assertTrue(replies, replies.contains("Coil 3 was cracked, replaced it.") && replies.contains("Alex Morgan"));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        openThread();
        click(detail.getView().findViewById(R.id.buttonPostThread));
        assertEquals("Please enter a Reply to Post", ShadowToast.getTextOfLatestToast());
    }
}
