package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** B5: the "what's new" pages open over home until the user has read them once. */
@RunWith(RobolectricTestRunner.class)
public class NewFeatureFragmentTest extends AppTestSupport {
    @Override
    protected boolean whatsNewSeen() {
        return false;
    }


    @Test
    public void featuresShowOverHomeAndDoneOnLastPageReturnsHomeForGood() throws Exception {
        MainActivity main = openMain();
        waitFor(() -> shownFragment(main) instanceof NewFeatureFragment && screenText(main).contains("Knowledge Base"));
        assertTrue(screenText(main).contains("What's new"));
        assertEquals(View.GONE, main.bottombar.getVisibility());
        assertFalse("done waits for the last page", main.findViewById(R.id.frag_new_feature_tv_done).isShown());

        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(1, true);
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        View done = waitFor(() -> main.findViewById(R.id.frag_new_feature_tv_done).isShown() ? main.findViewById(R.id.frag_new_feature_tv_done) : null);
        done.performClick();

        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
        assertEquals(View.VISIBLE, main.bottombar.getVisibility());
        assertEquals(1, api("user/getuserdetails?userId=101&domainId=1").getInt("featurePopupUpdate"));

        MainActivity again = openMain();
        waitFor(() -> shownFragment(again) instanceof NotificationFragment && screenText(again).contains("Welcome Alex Morgan"));
        assertFalse(shownFragment(again) instanceof NewFeatureFragment);
    }

    private MainActivity openMain() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
    }

    private static String screenText(MainActivity main) {
        return String.join("\n", visibleText(main.getWindow().getDecorView()));
    }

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
