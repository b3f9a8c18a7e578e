/*
 * Tests the escalation list of the My Stuff tab against the test server; it is reached through
 * openEscalations, which is public so other tests can use it. Escalations are created or completed
 * with direct api calls before the screen opens, so the list reflects the server's state. The
 * second test places a local HttpServer between the app and the test server to force the order in
 * which the two list answers arrive, then checks which answer the screen keeps.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/** My Stuff → Escalations lists the user's active escalations, and completed ones from its menu. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFragmentTest extends AppTestSupport {

    @Test
    public void activeListThenCompletedListFromTheMenuAndARowOpensTheDetail() {
        // Threads 801 and 802 both get active escalations, then 802 is completed, so the active
        // list should hold only 801's thread and the completed list only 802's.
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "escalationNotes", "Misfire persists", "escalationStatus", "1");
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "802", "userId", "101",
                "escalationNotes", "Drain persists", "escalationStatus", "1");
        api("forum/completeEscalationAPI", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "802", "userId", "101",
                "description", "Fixed the relay");
        MainActivity main = openEscalations("101");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        assertNull("a completed escalation is not active", onScreen(main, "Battery drains overnight"));
        // Window positions compare the tops of the title and the list: a smaller y for the title
        // means it is drawn above the list.
        int[] title = new int[2], list = new int[2];
        main.findViewById(R.id.escalations_tvTitle).getLocationInWindow(title);
        main.findViewById(R.id.escalations_rv).getLocationInWindow(list);
        assertTrue("the list is titled Active Escalations, above it",
                shows(main.findViewById(R.id.escalations_tvTitle), "Active Escalations") && title[1] < list[1]);

        click(main.findViewById(R.id.escalations_iv_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is shown by the menu icon, and invoking its listener with the completed item
        // switches the list without tapping a real menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_escalation_complete));
        click(waitFor(() -> onScreen(main, "Battery drains overnight")).findViewById(R.id.escalate_thread_rl_main));
        assertNull(onScreen(main, "Intermittent misfire at idle"));
        assertTrue(shows(main.findViewById(R.id.escalations_tvTitle), "Completed Escalations"));
        Intent detail = nextStartedActivity();
        assertEquals(EscalationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("802", detail.getStringExtra("thread_id"));
        // The completed list starts the detail for thread 802 with EscalationType 2.
        assertEquals(2, detail.getIntExtra("EscalationType", 0));
    }

    @Test
    public void afterCompletingAnEscalationTheCompletedListShowsItWithoutTheActiveListsMessage() throws Exception {
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "escalationNotes", "Misfire persists", "escalationStatus", "1");
        MainActivity main = openEscalations("101");
        click(waitFor(() -> onScreen(main, "Intermittent misfire at idle")).findViewById(R.id.escalate_thread_rl_main));
        // The detail activity is built from the started intent and set up, because the started
        // intent is only recorded, not launched.
        EscalationDetailActivity detail = Robolectric.buildActivity(EscalationDetailActivity.class, nextStartedActivity()).setup().visible().get();
        waitFor(() -> "Intermittent misfire at idle".equals(text(detail, R.id.esDetail_thread_tv_thread_title)));
        click(detail.findViewById(R.id.esDetail_complete_rl));
        ((TextView) detail.findViewById(R.id.esDetail_esc_complete_et_notes)).setText("Replaced coil pack 3");
        click(detail.findViewById(R.id.esDetail_esc_complete_rl_complete));
        // Completing the escalation finishes the detail, and the back icon leaves the list so the
        // Escalations tile can be tapped again.
        waitFor(detail::isFinishing);
        click(main.findViewById(R.id.escalations_ivBack));

        // Opened again, the screen asks for the active list and then for the completed one; a relay to the server
        // holds the active list's answer back until the completed list shows, so it is the last to arrive.
        CountDownLatch completedShown = new CountDownLatch(1), activeAnswered = new CountDownLatch(1);
        // Port 0 lets the system choose a free loopback port, which is read back for the base URL.
        HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets the completed-list request be served while the active-list request is
        // blocked on its latch; a single handler thread would be stuck behind it.
        relay.setExecutor(Executors.newCachedThreadPool());
        relay.createContext("/", exchange -> {
            // Only the active list's request, the one carrying escalationType=1, is held back.
            boolean active = exchange.getRequestURI().toString().contains("escalationType=1");
            try {
                if (active) completedShown.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The path after the leading slash is forwarded to the test server through call, and
            // the body it returns is relayed as JSON.
            byte[] body = call(exchange.getRequestURI().toString().substring(1)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The latch is counted down only after the response is closed, so the test knows the
            // late answer has been sent.
            if (active) activeAnswered.countDown();
        });
        relay.start();
        // From here the app's requests go through the relay, which the finally block stops.
        ApiModuleService.setBaseUrl("http://127.0.0.1:" + relay.getAddress().getPort() + "/");
        try {
            click(waitFor(() -> onScreen(main, "Escalations")).findViewById(R.id.rlMyStuffMain));
            waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
            // The completed list is on screen, so the held active answer is released and awaited.
            // The main looper is then run for about a second so its callback is handled.
            completedShown.countDown();
            activeAnswered.await();
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(50))
                shadowOf(Looper.getMainLooper()).idle();
        } finally {
            relay.stop(0);
        }
        // The late active answer must not change the title, replace the list, or add the active
        // list's empty message.
        assertTrue(shows(main.findViewById(R.id.escalations_tvTitle), "Completed Escalations"));
        assertNotNull(onScreen(main, "Intermittent misfire at idle"));
        assertNull(onScreen(main, "No active escalations"));
    }

    @Test
    public void noEscalationsShowsTheServerMessage() {
        MainActivity main = openEscalations("101");
        // With no escalations created, the server's empty-list message is shown.
        waitFor(() -> onScreen(main, "No active escalations"));
    }

    /** Signs the user in, opens the My Stuff tab and taps its Escalations row. */
    public static MainActivity openEscalations(String userId) {
        signIn(userId);
        MainActivity main = startTab(2);
        click(waitFor(() -> onScreen(main, "Escalations")).findViewById(R.id.rlMyStuffMain));
        waitFor(() -> shownFragment(main) instanceof EscalationFragment);
        return main;
    }
}
