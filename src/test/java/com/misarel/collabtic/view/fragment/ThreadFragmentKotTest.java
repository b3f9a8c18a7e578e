package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** C2: a workstream's thread list (v2): its threads only, the pins filter, the empty state, similar threads, opening a thread. */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentKotTest extends AppTestSupport {

    @Test
    public void listShowsWorkstreamThreadsAndOpensTappedThread() throws Exception {
        MainActivity main = threadList("3", "Electrical");
        View battery = waitFor(() -> row(main, "Battery drains overnight"));
        assertNull("thread 801 is not in Electrical", row(main, "Intermittent misfire at idle"));
        assertEquals("Electrical", ((TextView) main.findViewById(R.id.toolbar_techdata_tvTitleLeft)).getText().toString());

        battery.findViewById(R.id.item_thread_ll_main).performClick();
        ThreadContentFragment thread = (ThreadContentFragment) waitFor(
                () -> shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        assertEquals("802", thread.requireArguments().getString("KEY_THREAD_ID"));
    }

    @Test
    public void pinsFilterShowsOnlyThreadsTheUserPinned() throws Exception {
        call("forum/AddLikePins?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=802&ismain=1&status=Pined&type=Pin");
        MainActivity main = threadList("1", "Service Team");
        waitFor(() -> row(main, "Intermittent misfire at idle"));

        main.findViewById(R.id.toolbar_techdata_iv_pin).performClick();
        waitFor(() -> row(main, "Intermittent misfire at idle") == null);
        assertNotNull(row(main, "Battery drains overnight"));
    }

    @Test
    public void emptyResultShowsNothingToShow() throws Exception {
        MainActivity main = threadList("2", "Powertrain");
        waitFor(() -> row(main, "Intermittent misfire at idle"));

        main.findViewById(R.id.toolbar_techdata_iv_pin).performClick();
        waitFor(() -> row(main, "Intermittent misfire at idle") == null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_thread_rl_no_data).getVisibility());
        assertEquals("Nothing to show", ((TextView) main.findViewById(R.id.frag_thread_tv_no_data)).getText().toString());
    }

    @Test
    public void similarThreadsListOnlyOtherThreadsOfTheSameMake() throws Exception {
        call("forum/CreateThreadV2?apiKey=dG9wZml4MTIz&userId=102&domainId=1&title=Ford%20stalls%20on%20cold%20start&make=Ford&workstreams=1");
        MainActivity main = threadList("1", "Service Team");
        main.switchFragment(ThreadFragmentKot.newInstance2SimilarThread(1, "801", 1), true, false);

        waitFor(() -> row(main, "Ford stalls on cold start"));
        assertNull(row(main, "Intermittent misfire at idle"));
        assertNull(row(main, "Battery drains overnight"));
        assertEquals("1 Similar Thread", ((TextView) main.findViewById(R.id.toolbar_techdata_tvTitleLeft)).getText().toString());
    }

    private MainActivity threadList(String workstreamId, String name) throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId(workstreamId);
        workstream.setWorkstreamName(name);
        main.switchFragment(ThreadFragmentKot.newInstance2(workstream, ""), true, false);
        return main;
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** A row of a shown list, bound by its adapter, holding a text view with exactly this text. */
    static View row(Activity activity, String text) {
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
