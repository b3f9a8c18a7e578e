package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.dialog.DialogLanguageFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * C12: the language a thread is translated to is picked from the server's list (DialogLanguageFragment) and kept.
 * The translation itself calls Google Cloud Translate, which is out of reach here.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadTranslateTest extends AppTestSupport {

    @Test
    public void languagePreferenceIsSavedAndTheMenuOffersIt() throws Exception {
        MainActivity main = openThread("101", "801");
        Menu menu = threadRowMenu(main);
        assertEquals("Translate", menu.findItem(R.id.menu_thread_item_translate).getTitle().toString());
        menu.performIdentifierAction(R.id.menu_thread_item_lang_pref, 0);

        View spanish = languageRow(main, "Spanish");
        assertEquals(ContextCompat.getColor(main, R.color.red42), ((TextView) languageRow(main, "English")
                .findViewById(R.id.item_filter2_tv)).getCurrentTextColor());
        spanish.findViewById(R.id.item_filter2_rl).performClick();

        waitFor(() -> languageSheet(main) == null);
        assertEquals("es", UniversalPreferences.getInstance().get("SharedPref_LanguageCode", ""));
        Menu reopened = waitFor(() -> ShadowPopupMenu.getLatestPopupMenu().getMenu() != menu ? ShadowPopupMenu.getLatestPopupMenu().getMenu() : null);
        assertEquals("Translate to Spanish", reopened.findItem(R.id.menu_thread_item_translate).getTitle().toString());
        JSONObject language = api("user/getuserdetails?userId=101&domainId=1").getJSONObject("userLanguage");
        assertEquals("Spanish", language.getString("name"));
    }

    @Test
    public void translateWithoutALanguageOpensThePickerFirst() {
        MainActivity main = openThread("101", "801");
        threadRowMenu(main).performIdentifierAction(R.id.menu_thread_item_translate, 0);
        languageRow(main, "French").findViewById(R.id.item_filter2_rl).performClick();

        waitFor(() -> languageSheet(main) == null);
        assertEquals("fr", UniversalPreferences.getInstance().get("SharedPref_LanguageCode", ""));
        assertEquals("French", UniversalPreferences.getInstance().get("SharedPref_LanguageName", ""));
    }

    // ---- helpers
    private static Menu threadRowMenu(MainActivity main) {
        row(main, 0).findViewById(R.id.layout_profile_iv_menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private static View languageSheet(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DialogLanguageFragment && f.getView() != null && f.isAdded()) return f.getView();
        return null;
    }

    /** The bound row of the language list that shows `name`. */
    private static View languageRow(MainActivity main, String name) {
        return waitFor(() -> {
            View sheet = languageSheet(main);
            RecyclerView rv = sheet == null ? null : sheet.findViewById(R.id.frag_filter2_recycler_view);
            if (rv == null || rv.getAdapter() == null) return null;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
                rv.getAdapter().bindViewHolder(h, i);
                if (visibleText(h.itemView).contains(name)) return h.itemView;
            }
            return null;
        });
    }

    /** Row `position` of the thread list (0 the thread, then the replies), scrolled into view; null if absent. */
    private static View row(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.frag_thread_det_rv);
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Logs the user in as the app keeps it (prefs), who has seen the "what's new" screen before, and opens the thread. */
    private MainActivity openThread(String userId, String threadId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && row(main, 0) != null);
        return main;
    }

    /** A call to the server outside the app, to read the state a job changed. */
    private JSONObject api(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
