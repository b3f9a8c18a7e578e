package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** C1: the workstreams tab lists the user's workstreams from the server and opens a workstream's module grid. */
@RunWith(RobolectricTestRunner.class)
public class WorkstreamFragmentTest extends AppTestSupport {

    @Test
    public void workstreamsTabOpensGridOfThatWorkstreamAndItsThreadsTile() throws Exception {
        MainActivity main = loggedInMain();
        main.bottombar.getTabAtPosition(1).performClick();
        waitFor(() -> row(main, "Powertrain")).findViewById(R.id.rlWorkstream).performClick();

        assertTrue(waitFor(() -> shownFragment(main)) instanceof WorkstreamGridFragment);
        View threads = waitFor(() -> row(main, "Threads"));
        assertEquals("Powertrain", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(row(main, "Knowledge Base") != null);
        assertNull("Powertrain has no GTS module", row(main, "GTS"));
        threads.findViewById(R.id.rlWorkstreamGridItem).performClick();
        assertTrue(waitFor(() -> shownFragment(main) instanceof ThreadFragmentKot));
    }

    @Test
    public void workstreamNoLongerOnServerIsRemovedFromList() throws Exception {
        WorkstreamDatum stale = new WorkstreamDatum();
        stale.setWorkstreamId("99");
        stale.setWorkstreamName("Old Bay");
        Thread insert = new Thread(() -> AppDatabase.Companion.getInstance().getWorkStreamDao().insert(stale));
        insert.start();
        insert.join();

        MainActivity main = loggedInMain();
        main.bottombar.getTabAtPosition(1).performClick();
        waitFor(() -> row(main, "Electrical") != null && row(main, "Old Bay") == null);
    }

    private MainActivity loggedInMain() throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** A row of a shown list, bound by its adapter, holding a text view with exactly this text. */
    private static View row(Activity activity, String text) {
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
