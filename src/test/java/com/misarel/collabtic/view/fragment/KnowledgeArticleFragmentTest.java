package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.KADetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G1: a workstream's knowledge articles: its articles only, opening one, the empty pinned view. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeArticleFragmentTest extends AppTestSupport {


    @Test
    public void listShowsWorkstreamArticlesAndOpensTappedArticle() {
        MainActivity main = articles("2", "Powertrain");
        View misfire = waitFor(() -> row(main, "Diagnosing intermittent misfires"));
        assertNull("article 502 is not in Powertrain", row(main, "Battery drain checklist"));

        misfire.findViewById(R.id.item_article_rl_main).performClick();
        Intent open = nextStartedActivity();
        assertEquals(KADetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("501", open.getStringExtra("KEY_THREAD_ID"));
        assertEquals("7", open.getStringExtra("KEY_CONTENT_TYPE"));
    }

    @Test
    public void pinnedViewWithNothingPinnedSaysSo() {
        MainActivity main = articles("1", "Service Team");
        waitFor(() -> row(main, "Battery drain checklist"));

        main.findViewById(R.id.toolbar_techdata_iv_pin).performClick();
        waitFor(() -> main.findViewById(R.id.frag_knowledge_rl_nothing_pinned).getVisibility() == View.VISIBLE);
        assertNull(row(main, "Battery drain checklist"));
        assertEquals("Nothing pinned yet", ((TextView) main.findViewById(R.id.frag_knowledge_tv_nothing_pinned)).getText().toString());
    }

    private static MainActivity articles(String workstreamId, String name) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId(workstreamId);
        workstream.setWorkstreamName(name);
        KnowledgeArticleFragment fragment = new KnowledgeArticleFragment(7);
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_WORKSTREAM", workstream);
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
