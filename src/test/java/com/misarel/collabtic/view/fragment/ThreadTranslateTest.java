/*
 * Robolectric tests of a thread's translation menu, as user 101. Picking a language from
 * DialogLanguageFragment's list stores its code in UniversalPreferences, saves it on the server,
 * and renames the Translate item of the reopened row menu. Translating itself reaches the
 * translation client, whose exception the test expects, with an IOException as its cause.
 * threadRowMenu opens the popup from the thread header's menu icon, and languageRow polls the
 * sheet for a named row.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.cloud.translate.TranslateException;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.dialog.DialogLanguageFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;

/**
 * The language a thread is translated to is picked from the server's list (DialogLanguageFragment) and kept; the
 * translation itself calls Google Cloud Translate, whose server is out of reach here.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadTranslateTest extends AppTestSupport {

    @Test
    public void languagePreferenceIsSavedAndTheMenuOffersIt() throws Exception {
        signIn("101");
        MainActivity main = openThread(TITLE);
        Menu menu = threadRowMenu(main);
        // The language preference item opens the DialogLanguageFragment sheet whose rows
        // languageRow reads.
        menu.performIdentifierAction(R.id.menu_thread_item_lang_pref, 0);

        View spanish = languageRow(main, "Spanish");
        // The current language, English, is marked by the red42 text color before Spanish is
        // picked.
        assertEquals(ContextCompat.getColor(main, R.color.red42), ((TextView) languageRow(main, "English")
                .findViewById(R.id.item_filter2_tv)).getCurrentTextColor());
        click(spanish.findViewById(R.id.item_filter2_rl));

        // The sheet closing is the sign that the choice was handled.
        waitFor(() -> sheet(main, DialogLanguageFragment.class) == null);
        assertEquals("es", UniversalPreferences.getInstance().get("SharedPref_LanguageCode", ""));
        // The app reopens the row menu as a new popup after the choice. Polling until the latest
        // popup's menu differs from the first one picks up that new menu.
        Menu reopened = waitFor(() -> ShadowPopupMenu.getLatestPopupMenu().getMenu() != menu ? ShadowPopupMenu.getLatestPopupMenu().getMenu() : null);
        assertEquals("Translate to Spanish", reopened.findItem(R.id.menu_thread_item_translate).getTitle().toString());
        // The choice is also kept on the server, in the user's details.
        JSONObject language = api("user/getuserdetails?userId=101&domainId=1").getJSONObject("userLanguage");
        assertEquals("Spanish", language.getString("name"));
    }

    @Test
    public void translateCallsTheTranslationServer() {
        signIn("101");
        MainActivity main = openThread(TITLE);
        // The language code arrives from the signed-in user's profile, so it is waited for before
        // the menu title is checked.
        waitFor(() -> "en".equals(UniversalPreferences.getInstance().get("SharedPref_LanguageCode", "")));
        Menu menu = threadRowMenu(main);
        assertEquals("Translate to English", menu.findItem(R.id.menu_thread_item_translate).getTitle().toString());

        // The credentials load and the call goes out; it fails only where the translation server can't be reached.
        TranslateException failure = assertThrows(TranslateException.class,
                () -> menu.performIdentifierAction(R.id.menu_thread_item_translate, 0));
        // The failure is accepted only when its cause is an IOException, meaning the request got
        // as far as the network.
        assertTrue(String.valueOf(failure.getCause()), failure.getCause() instanceof IOException);
    }

    /** The menu of the thread's own row (its header). */
    private static Menu threadRowMenu(MainActivity main) {
        click(onScreen(main, TITLE).findViewById(R.id.layout_profile_iv_menu));
        // Reads the latest popup that Robolectric recorded, which is the one the icon tap just
        // opened.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** The row of the language sheet's list that shows `name`. */
    private static View languageRow(MainActivity main, String name) {
        // Null until both the sheet and the named row exist, so waitFor keeps retrying.
        return waitFor(() -> {
            View languages = sheet(main, DialogLanguageFragment.class);
            return languages == null ? null : row(languages, R.id.frag_filter2_recycler_view, name);
        });
    }
}
