package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** F2: the legacy (v1) tech-data list: every document, narrowed to a folder from the folder popup, the pinned view. */
@RunWith(RobolectricTestRunner.class)
public class TechDataFragmentTest extends AppTestSupport {

    @After
    public void restoreAppVersion() {
        CollabticApplication.appVersion = 2;
    }

    @Test
    public void folderPopupNarrowsListToThatFolder() {
        MainActivity main = legacyTechData();
        waitFor(() -> row(main, "F-150 Engine Service Manual"));
        assertNotNull(row(main, "TSB 21-0042 Cold Start Rattle"));

        main.findViewById(R.id.imageViewTechDataFolder).performClick();
        ListView folders = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null ? null : (ListView) d.findViewById(R.id.listViewFolderResult);
        });
        int bulletins = waitFor(() -> position(folders, "Bulletins"));
        folders.performItemClick(folders.getAdapter().getView(bulletins, null, folders), bulletins, bulletins);

        waitFor(() -> row(main, "TSB 21-0042 Cold Start Rattle"));
        assertNull(row(main, "F-150 Engine Service Manual"));
        assertEquals("Bulletins", ((TextView) main.findViewById(R.id.textViewTechDataTitle)).getText().toString());
    }

    @Test
    public void pinnedViewWithNothingPinnedSaysSo() {
        MainActivity main = legacyTechData();
        waitFor(() -> row(main, "F-150 Engine Service Manual"));

        main.findViewById(R.id.imageViewTechDataPin).performClick();
        waitFor(() -> main.findViewById(R.id.relativeLayoutTechData).getVisibility() == View.VISIBLE);
        assertNull(row(main, "F-150 Engine Service Manual"));
        assertEquals("No Documents pinned yet", ((TextView) main.findViewById(R.id.textViewNoTechData)).getText().toString());
    }

    private static MainActivity legacyTechData() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(TechDataFragment.newInstance(), true, false);
        return main;
    }

    private static Integer position(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            if (visibleText(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return null;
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
