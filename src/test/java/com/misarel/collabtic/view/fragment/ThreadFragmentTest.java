package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** C3: the legacy (v1) thread list, as the thread search screen opens it on the threads tab. */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentTest extends AppTestSupport {

    @Test
    public void legacyListShowsTheThreadsOfTheUsersWorkstreams() throws Exception {
        MainActivity main = legacyList();
        assertNotNull(waitFor(() -> row(main, "Battery drains overnight")));
        assertNotNull(row(main, "Intermittent misfire at idle"));
    }

    @Test
    public void noThreadsShowsNoThreadsAvailable() throws Exception {
        for (String id : new String[]{"801", "802"})
            new URL(server.baseUrl() + "threadpost/threadpostupdatedeletestatus?api_key=dG9wZml4MTIz&user_id=102&thread_id=" + id)
                    .openStream().close();
        MainActivity main = legacyList();
        waitFor(() -> main.findViewById(R.id.textViewEmpty) != null
                && "No Threads Available".contentEquals(((TextView) main.findViewById(R.id.textViewEmpty)).getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutNoThreads).getVisibility());
    }

    private MainActivity legacyList() throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.bottombar.getTabAtPosition(1).performClick();
        main.switchFragment(new ThreadFragment(), false, false);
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
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
