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

/** F1: tech-data folders of a workstream (v2): folders, a folder's documents, opening one, the pinned and recent views. */
@RunWith(RobolectricTestRunner.class)
public class TechDataFragmentKotTest extends AppTestSupport {


    @Test
    public void folderOpensToItsDocumentsAndDocumentOpensDetails() {
        MainActivity main = techData("2", "Powertrain");
        View manuals = waitFor(() -> row(main, "Service Manuals"));
        assertNotNull(row(main, "Bulletins"));
        assertNull("Wiring Diagrams is not shared with Powertrain", row(main, "Wiring Diagrams"));

        manuals.findViewById(R.id.item_techdata_folder_ll_main).performClick();
        View doc = waitFor(() -> row(main, "F-150 Engine Service Manual"));
        assertNull(row(main, "Bulletins"));
        assertTrue(visibleText(main.findViewById(R.id.frag_techdata_ll_folder)).contains("Service Manuals "));

        doc.findViewById(R.id.item_enhanced_techdata_ll_main).performClick();
        assertTrue(waitFor(() -> shownFragment(main) instanceof TechDataDetailsFragment));
    }

    @Test
    public void pinnedViewShowsOnlyTheUsersPinnedDocuments() throws Exception {
        call("resources/addlikepin?api_key=dG9wZml4MTIz&user_id=101&domain_id=1&resource_id=303&status=Pined&type=pin");
        MainActivity main = techData("1", "Service Team");
        waitFor(() -> row(main, "Service Manuals"));

        main.findViewById(R.id.toolbar_techdata_iv_pin).performClick();
        waitFor(() -> row(main, "TSB 21-0042 Cold Start Rattle"));
        assertNull(row(main, "Service Manuals"));
        assertNull(row(main, "F-150 Engine Service Manual"));
    }

    @Test
    public void recentViewWithNothingViewedShowsNoViewsYet() {
        MainActivity main = techData("1", "Service Team");
        waitFor(() -> row(main, "Service Manuals"));

        main.findViewById(R.id.toolbar_techdata_iv_history).performClick();
        waitFor(() -> row(main, "Service Manuals") == null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_techdata_rl_no_data).getVisibility());
        assertEquals("No views yet", ((TextView) main.findViewById(R.id.frag_techdata_tv_no_data)).getText().toString());
    }

    private static MainActivity techData(String workstreamId, String name) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId(workstreamId);
        workstream.setWorkstreamName(name);
        main.switchFragment(TechDataFragmentKot.newInstance(workstream), true, false);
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
