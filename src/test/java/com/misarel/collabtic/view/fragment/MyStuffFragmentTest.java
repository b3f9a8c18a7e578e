package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.MyThreadsActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** D1: the My Stuff tab lists the user's sections with their counts from the server and opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyStuffFragmentTest extends AppTestSupport {
    private final DatabaseReference drafts = FirebaseDatabase.getInstance("https://default-db.example/")
            .getReference("contentTypes").child("darft");

    @After
    public void clearDrafts() {
        drafts.removeValue();
    }

    @Test
    public void myStuffTabShowsSectionCountsAndOpensAnnouncementsAndMyThreads() throws Exception {
        MainActivity main = myStuff();
        View threads = waitFor(() -> row(main, "My Threads"));
        saveScreen(main, "D1-my-stuff");
        assertEquals("Sam owns one thread", "1", count(threads));
        assertEquals("two announcements reach Sam's workstreams", "2", count(row(main, "Announcements")));
        assertEquals(View.GONE, row(main, "Escalations").findViewById(R.id.tvMyStuffCount).getVisibility());

        threads.findViewById(R.id.rlMyStuffMain).performClick();
        assertEquals(MyThreadsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        row(main, "Announcements").findViewById(R.id.rlMyStuffMain).performClick();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadFragment);
    }

    @Test
    public void draftsRowCountsOnlyTheUsersDynamicDraftsKeptInFirebase() throws Exception {
        drafts.child("d1").setValue(Map.of("draftId", "d1", "userId", "103", "isDynamic", "yes"));
        drafts.child("d2").setValue(Map.of("draftId", "d2", "userId", "103", "isDynamic", "no"));
        drafts.child("d3").setValue(Map.of("draftId", "d3", "userId", "101", "isDynamic", "yes"));
        MainActivity main = myStuff();
        assertEquals("1", waitFor(() -> {
            View drafts = row(main, "Drafts");
            return drafts != null && "1".equals(count(drafts)) ? "1" : null;
        }));
    }

    private static MainActivity myStuff() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "103");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 2)).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof MyStuffFragment);
        return main;
    }

    private static String count(View row) {
        TextView count = row.findViewById(R.id.tvMyStuffCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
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
