package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** G4: a part's page: its details from the server, pin saved there, a related thread opened. */
@RunWith(RobolectricTestRunner.class)
public class PartsDetailFragmentTest extends AppTestSupport {

    @Test
    public void partShowsDetailsAndPinIsSaved() throws Exception {
        MainActivity main = part("601");
        waitFor(() -> "BL3Z-12029-A".contentEquals(text(main, R.id.item_parts_header_tv_part_no)));
        assertEquals("Coil-on-plug ignition coil", text(main, R.id.frag_parts_detail_tv_part_desc_value));
        assertEquals("Engine", text(main, R.id.frag_parts_detail_tv_part_system_value));

        main.findViewById(R.id.frag_parts_detail_iv_pin).performClick();
        waitFor(() -> "1 Pin".equals(text(main, R.id.frag_parts_detail_tv_pin)));
        assertTrue(call("parts/GetPartsListing?apiKey=dG9wZml4MTIz&userId=101&domainId=1&type=pined").contains("BL3Z-12029-A"));
    }

    @Test
    public void relatedThreadOpensThatThread() {
        MainActivity main = part("601");
        ListView related = waitFor(() -> {
            ListView list = main.findViewById(R.id.frag_parts_detail_nslv_related_threads);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
        });
        assertTrue(visibleText(related.getAdapter().getView(0, null, related)).contains("Intermittent misfire at idle"));

        related.getAdapter().getView(0, null, related).findViewById(R.id.item_parts_thread_rl_main).performClick();
        ThreadContentFragment thread = (ThreadContentFragment) waitFor(
                () -> shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        assertEquals("801", thread.requireArguments().getString("KEY_THREAD_ID"));
    }

    private static MainActivity part(String partId) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(new PartsDetailFragment(partId, partId), true, false);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
