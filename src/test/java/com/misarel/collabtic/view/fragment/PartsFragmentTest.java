package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

/** G3: a workstream's parts: its parts only, opening one, the recently viewed view. */
@RunWith(RobolectricTestRunner.class)
public class PartsFragmentTest extends AppTestSupport {

    @Test
    public void listShowsWorkstreamPartsAndOpensTappedPart() {
        MainActivity main = parts("2", "Powertrain");
        View coil = waitFor(() -> row(main, "BL3Z-12029-A"));
        assertNull("part 602 is not in Powertrain", row(main, "28800-0T010"));

        coil.findViewById(R.id.item_parts_rl_main).performClick();
        assertTrue(waitFor(() -> shownFragment(main) instanceof PartsDetailFragment));
    }

    @Test
    public void recentViewShowsOnlyPartsTheUserOpened() throws Exception {
        call("parts/GetPartsDetails?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=602");
        MainActivity main = parts("1", "Service Team");
        waitFor(() -> row(main, "BL3Z-12029-A"));

        main.findViewById(R.id.toolbar_techdata_iv_history).performClick();
        waitFor(() -> row(main, "28800-0T010"));
        assertNull(row(main, "BL3Z-12029-A"));
        assertEquals(View.GONE, main.findViewById(R.id.frag_parts_rl_nothing_pinned).getVisibility());
    }

    private static MainActivity parts(String workstreamId, String name) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId(workstreamId);
        workstream.setWorkstreamName(name);
        PartsFragment fragment = new PartsFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_WORKSTREAM", workstream);
        fragment.setArguments(args);
        main.switchFragment(fragment, true, false);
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
