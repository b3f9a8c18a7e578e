package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** D6: a workstream's Directory tile lists its members, searches them and opens a member's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileListFragmentTest extends AppTestSupport {

    @After
    public void forgetShownProfile() {
        ProfileFragment.userId = "";
    }

    @Test
    public void directoryListsMembersFiltersBySearchAndOpensAProfile() throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.bottombar.getTabAtPosition(1).performClick();
        waitFor(() -> row(main, "Service Team")).findViewById(R.id.rlWorkstream).performClick();
        waitFor(() -> row(main, "Directory")).findViewById(R.id.rlWorkstreamGridItem).performClick();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileListFragment);
        waitFor(() -> row(main, "Alex Morgan") != null && row(main, "Jordan Lee") != null && row(main, "Sam Rivera") != null);
        saveScreen(main, "D6-directory");

        ((EditText) main.findViewById(R.id.frag_profile_list_et_search)).setText("sam");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View sam = waitFor(() -> row(main, "Alex Morgan") == null ? row(main, "Sam Rivera") : null);
        assertNull(row(main, "Jordan Lee"));

        sam.findViewById(R.id.layoutDirectoryUser).performClick();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileFragment);
        waitFor(() -> "samr".contentEquals(((TextView) main.findViewById(R.id.user_profile_name)).getText()));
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
