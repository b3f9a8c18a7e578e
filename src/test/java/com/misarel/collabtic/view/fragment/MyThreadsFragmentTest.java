/*
 * Tests MyThreadsActivity, reached as user 103 through My Stuff's My Threads row and built from
 * the recorded intent. Counts are read via count(), which first forces layout through onScreen.
 * One test closes thread 801 through the API beforehand, so the open count drops to 0 and the
 * closed count rises to 1. Drill-downs use either the Show all link or a synthetic touch on the
 * pie ring. The resulting listing intent is then either checked or run in a new MainActivity.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.MyThreadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The thread charts count the user's own threads by status and drill into the matching list. */
@RunWith(RobolectricTestRunner.class)
public class MyThreadsFragmentTest extends AppTestSupport {

    @Test
    public void ownThreadsChartCountsOpenThreadsAndShowAllListsOnlyThem() {
        MyThreadsActivity charts = charts();
        // The user owns one open thread, so the open counter settles at 1 and the closed counter
        // at 0.
        waitFor(() -> "1".equals(count(charts, R.id.frag_my_threads_open_tv_count)));
        assertEquals("0", count(charts, R.id.frag_my_threads_close_tv_count));

        click(charts.findViewById(R.id.frag_my_threads_open_tv_show_all));
        Intent listing = nextStartedActivity();
        // The listing intent is run in a MainActivity, which must show ThreadFragmentKot with only
        // the user's thread.
        MainActivity main = startMain(listing);
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadFragmentKot);
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        assertNull("Jordan's thread is not Sam's", onScreen(main, "Battery drains overnight"));
    }

    @Test
    public void tapOnTheOnlyClosedSliceSkipsTheEmptyFixedItem() {
        // Thread 801 is closed before the charts load, which makes it the user's only thread and
        // the whole closed pie.
        api("Forum/CloseThreadAPI?userId=103&domainId=1&threadId=801&closeStatus=1");
        MyThreadsActivity charts = charts();
        waitFor(() -> "1".equals(count(charts, R.id.frag_my_threads_close_tv_count)));
        assertEquals("0", count(charts, R.id.frag_my_threads_open_tv_count));

        View pie = charts.findViewById(R.id.frag_my_threads_close_pieChart);
        float dp = pie.getResources().getDisplayMetrics().density, top = 10 * dp, w = pie.getWidth() - 10 * dp, h = pie.getHeight() - 15 * dp;
        // The point lies right of the area's centre by 0.8 of the reduced radius, at the vertical
        // centre. Example at density 1 with a 320 by 320 view: w=310, h=305,
        // ring=(152.5-5)*0.8=118, x=5+155+118=278, y=10+152.5=162.5.
        float ring = (Math.min(w, h) / 2 - 5 * dp) * 0.8f, x = 5 * dp + w / 2 + ring, y = top + h / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time are delivered through dispatchTouchEvent as
        // a tap at (x, y).
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // With one closed slice, the tap on the ring must select it. The intent's extras must name
        // the closed status and title, not an empty fixed entry.
        Intent listing = nextStartedActivity();
        assertEquals("closed", listing.getStringExtra("KEY_THREAD_TYPE_STATUS"));
        assertEquals("Closed: Closed", listing.getStringExtra("KEY_THREAD_TITLE"));
    }

    /** My Stuff → My Threads, as Sam (owner of thread 801) opens the charts. */
    private static MyThreadsActivity charts() {
        signIn("103");
        MainActivity main = startTab(2);
        click(waitFor(() -> onScreen(main, "My Threads")).findViewById(R.id.rlMyStuffMain));
        return Robolectric.buildActivity(MyThreadsActivity.class, nextStartedActivity()).setup().visible().get();
    }

    /** The count the chart shows, read once the window is laid out at phone size. */
    private static String count(MyThreadsActivity charts, int id) {
        // onScreen is called with an empty text only for its layout side effect; its result is
        // ignored.
        onScreen(charts, "");
        TextView view = charts.findViewById(id);
        // Yields null when the view is absent, so a missing chart fails the equality checks
        // instead of throwing.
        return view == null ? null : view.getText().toString();
    }
}
