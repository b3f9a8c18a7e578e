package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.MyThreadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** D2: the thread charts count the user's own threads by status and drill into the matching list. */
@RunWith(RobolectricTestRunner.class)
public class MyThreadsFragmentTest extends AppTestSupport {

    @Test
    public void ownThreadsChartCountsOpenThreadsAndShowAllListsOnlyThem() throws Exception {
        MyThreadsActivity charts = charts();
        waitFor(() -> layout(charts) && "1".equals(text(charts, R.id.frag_my_threads_open_tv_count)));
        saveScreen(charts, "D2-my-threads");
        assertEquals("0", text(charts, R.id.frag_my_threads_close_tv_count));

        charts.findViewById(R.id.frag_my_threads_open_tv_show_all).performClick();
        Intent listing = nextStartedActivity();
        assertEquals("ownthread", listing.getStringExtra("KEY_THREAD_TYPE"));
        assertEquals("open", listing.getStringExtra("KEY_THREAD_TYPE_STATUS"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, listing).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadFragmentKot);
        waitFor(() -> row(main, "Intermittent misfire at idle"));
        assertEquals("Jordan's thread is not Sam's", null, row(main, "Battery drains overnight"));
    }

    @Test
    public void tapOnTheOnlyClosedSliceSkipsTheEmptyFixedItem() throws Exception {
        api("Forum/CloseThreadAPI?userId=103&domainId=1&threadId=801&closeStatus=1");
        MyThreadsActivity charts = charts();
        waitFor(() -> layout(charts) && "1".equals(text(charts, R.id.frag_my_threads_close_tv_count)));
        assertEquals("0", text(charts, R.id.frag_my_threads_open_tv_count));

        layout(charts);
        View pie = charts.findViewById(R.id.frag_my_threads_close_pieChart);
        float dp = pie.getResources().getDisplayMetrics().density, top = 10 * dp, w = pie.getWidth() - 10 * dp, h = pie.getHeight() - 15 * dp;
        float ring = (Math.min(w, h) / 2 - 5 * dp) * 0.8f, x = 5 * dp + w / 2 + ring, y = top + h / 2;
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Intent listing = nextStartedActivity();
        assertEquals("closed", listing.getStringExtra("KEY_THREAD_TYPE_STATUS"));
        assertEquals("Closed: Closed", listing.getStringExtra("KEY_THREAD_TITLE"));
    }

    private MyThreadsActivity charts() throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "103");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        return Robolectric.buildActivity(MyThreadsActivity.class).setup().visible().get();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private void api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    private static boolean layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /** A row of a shown list, bound by its adapter, holding a text view with exactly this text. */
    private static View row(Activity activity, String text) {
        layout(activity);
        return find(activity.getWindow().getDecorView(), text);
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
