package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** H1: the escalations screen lists the user's active escalations, and completed ones from its menu. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFragmentTest extends AppTestSupport {

    @Test
    public void activeListThenCompletedListFromTheMenuAndARowOpensTheDetail() throws Exception {
        post("forum/SaveEscalationForm", "threadId", "801", "userId", "101", "escalationNotes", "Misfire persists", "escalationStatus", "1");
        post("forum/SaveEscalationForm", "threadId", "802", "userId", "101", "escalationNotes", "Drain persists", "escalationStatus", "1");
        post("forum/completeEscalationAPI", "threadId", "802", "userId", "101", "description", "Fixed the relay");
        MainActivity main = open();
        waitFor(() -> text(main).contains("Intermittent misfire at idle"));
        assertFalse("a completed escalation is not active", text(main).contains("Battery drains overnight"));

        main.findViewById(R.id.escalations_iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_escalation_complete));
        waitFor(() -> text(main).contains("Battery drains overnight"));
        assertFalse(text(main).contains("Intermittent misfire at idle"));
        assertEquals("Completed Escalations", ((TextView) main.findViewById(R.id.escalations_tvTitle)).getText().toString());

        main.findViewById(R.id.escalate_thread_rl_main).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(EscalationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("802", detail.getStringExtra("thread_id"));
        assertEquals(2, detail.getIntExtra("EscalationType", 0));
    }

    @Test
    public void noEscalationsShowsTheServerMessage() throws Exception {
        MainActivity main = open();
        TextView msg = main.findViewById(R.id.escalations_tvMsg);
        waitFor(() -> msg.getText().length() > 0);
        assertEquals("No active escalations", msg.getText().toString());
    }

    private static MainActivity open() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 2)).setup().visible().get();
        waitFor(() -> shownFragment(main));
        main.switchFragment(EscalationFragment.newInstance(), false, true);
        waitFor(() -> shownFragment(main) instanceof EscalationFragment);
        return main;
    }

    private static String text(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return String.join(" | ", visibleText(root));
    }

    private void post(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("?apiKey=dG9wZml4MTIz&domainId=1");
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + q).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("Success"));
        }
    }
}
