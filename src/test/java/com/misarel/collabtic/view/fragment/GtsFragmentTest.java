package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.GtsActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** G5 (entry): a workstream's GTS procedures, a procedure's overview, starting it with a frame number. */
@RunWith(RobolectricTestRunner.class)
public class GtsFragmentTest extends AppTestSupport {

    @Test
    public void procedureOpensOverviewAndStartsWithFrameNumber() {
        MainActivity main = gts("3", "Electrical");
        View noCrank = waitFor(() -> row(main, "No-crank diagnosis"));
        assertNull("702 is not in Electrical", row(main, "Coolant leak check"));

        noCrank.findViewById(R.id.item_gts_rl_main).performClick();
        waitFor(() -> shownFragment(main) instanceof GtsDetailFragment);
        waitFor(() -> "No-crank diagnosis".contentEquals(((TextView) main.findViewById(R.id.frag_gts_detail_tv_title)).getText()));
        assertEquals("3 steps", ((TextView) main.findViewById(R.id.frag_gts_detail_tv_info)).getText().toString());
        assertTrue(visibleText(main.findViewById(R.id.frag_gts_detail_ll_steps)).contains("Check battery voltage"));

        ((EditText) main.findViewById(R.id.frag_gts_detail_et_frame_no)).setText("1FTFW1E50KFA00001");
        main.findViewById(R.id.frag_gts_detail_tv_start).performClick();
        Intent run = nextStartedActivity();
        assertEquals(GtsActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("701", run.getStringExtra("KEY_PROCEDURE_ID"));
        assertEquals("1FTFW1E50KFA00001", run.getStringExtra("KEY_FRAME_NO"));
    }

    @Test
    public void searchNarrowsProceduresAndNoMatchShowsEmptyState() {
        MainActivity main = gts("1", "Service Team");
        waitFor(() -> row(main, "Coolant leak check"));

        ((EditText) main.findViewById(R.id.frag_gts_et_search)).setText("coolant");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> row(main, "No-crank diagnosis") == null);
        assertTrue(row(main, "Coolant leak check") != null);

        ((EditText) main.findViewById(R.id.frag_gts_et_search)).setText("gearbox");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> main.findViewById(R.id.frag_gts_tv_no_data).getVisibility() == View.VISIBLE);
    }

    private static MainActivity gts(String workstreamId, String name) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId(workstreamId);
        workstream.setWorkstreamName(name);
        GtsFragment fragment = new GtsFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_WORKSTREAM", workstream);
        args.putString("KEY_CONTENT_TYPE", "6");
        fragment.setArguments(args);
        main.switchFragment(fragment, true, false);
        return main;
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
                if (visibleText(holder.itemView).contains(text)) return holder.itemView;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
