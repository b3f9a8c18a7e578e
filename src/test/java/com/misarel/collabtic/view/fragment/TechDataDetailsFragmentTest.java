package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** F3: a tech-data document page: its content from the server, the view recorded, a removed document's notice. */
@RunWith(RobolectricTestRunner.class)
public class TechDataDetailsFragmentTest extends AppTestSupport {


    private static final String RECENT = "resources/GetFoldersAndDocuments?apiKey=dG9wZml4MTIz&userId=101&domainId=1&recentHistory=1";

    @Test
    public void documentShowsItsContentAndCountsAsViewed() throws Exception {
        assertFalse(call(RECENT).contains("F-150 Engine Service Manual"));
        MainActivity main = openDocument("301");

        assertTrue(waitFor(() -> shownText(main).contains("F-150 Engine Service Manual")));
        assertEquals("Detail  ID# 301", ((TextView) main.findViewById(R.id.toolbar_header)).getText().toString());
        assertTrue(call(RECENT).contains("F-150 Engine Service Manual"));
    }

    @Test
    public void removedDocumentShowsDeletedNotice() {
        MainActivity main = openDocument("399");

        waitFor(() -> main.findViewById(R.id.tech_details_rl_deleted).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tech_details_ll_data).getVisibility());
        assertFalse(((TextView) main.findViewById(R.id.tech_details_tv_tech_deleted)).getText().toString().isEmpty());
    }

    private static MainActivity openDocument(String resourceId) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Tech_Data_Detail_Page_Call open = new Tech_Data_Detail_Page_Call();
        open.setResourceId(resourceId);
        open.setCurrentTechDataType("");
        CollabticApplication.activityResumed();
        EventBus.getDefault().postSticky(open);
        main.switchFragment(TechDataDetailsFragment.newInstance(), true, false);
        return main;
    }

    private static java.util.List<String> shownText(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return visibleText(root);
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
