package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** C15: the new-thread wizard (three server-configured steps), opened from the "+" of a workstream's thread list. */
@RunWith(RobolectricTestRunner.class)
public class NewThreadActivityTest extends AppTestSupport {
    private NewThreadActivity wizard;

    private void openWizard() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_DisplayType", "2");
        prefs.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("2");
        workstream.setWorkstreamName("Powertrain");
        ThreadFragmentKot list = ThreadFragmentKot.newInstance2(workstream, "");
        main.switchFragment(list, true, false);
        waitFor(() -> list.getView() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.getView().findViewById(R.id.toolbar_techdata_iv_plus).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(NewThreadActivity.class.getName(), intent.getComponent().getClassName());
        wizard = Robolectric.buildActivity(NewThreadActivity.class, intent).setup().visible().get();
        waitFor(() -> text(wizard.getWindow().getDecorView()).contains("Make"));
    }

    private static List<String> text(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return visibleText(root);
    }

    /** The form cell (a row of a section's list) that shows the title. */
    private View cell(String title) {
        text(wizard.getWindow().getDecorView());
        View found = find(wizard.getWindow().getDecorView(), title);
        if (found == null) throw new AssertionError("no cell " + title + " in " + text(wizard.getWindow().getDecorView()));
        return found;
    }

    private static View find(View view, String title) {
        if (view.getId() == R.id.dynamic_section_rv) {
            ViewGroup rows = (ViewGroup) view;
            for (int i = 0; i < rows.getChildCount(); i++)
                if (visibleText(rows.getChildAt(i)).stream().anyMatch(t -> t.contains(title))) return rows.getChildAt(i);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the cell's list picker and taps the value. */
    private void pick(String title, String value) {
        click(cell(title).findViewById(R.id.dynamic_drop_multiple_item_tv_dropdown));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.dialog_common_api_rv);
        View row = waitFor(() -> {
            text(picker.getWindow().getDecorView());
            for (int i = 0; i < rows.getChildCount(); i++)
                if (visibleText(rows.getChildAt(i)).contains(value)) return rows.getChildAt(i);
            return null;
        });
        click(row.findViewById(R.id.item_common_api_tv));
        waitFor(() -> text(cell(title)).contains(value));
    }

    private void type(String title, int field, String value) {
        ((EditText) cell(title).findViewById(field)).setText(value);
    }

    private void next() {
        click(wizard.findViewById(R.id.activity_new_thread_tv_next));
    }

    /** A server answer as JSON text (a second client, as another user's app would ask). */
    private String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void threeStepsPostTheThreadToTheWorkstream() throws Exception {
        openWizard();
        pick("Make", "Ford");
        pick("Model", "F-150");
        type("Year", R.id.dynamic_edit_item_et, "2020");
        next();

        waitFor(() -> text(wizard.getWindow().getDecorView()).contains("Title"));
        type("Title", R.id.dynamic_edit_item_et, "Rough idle after cold start");
        type("Description", R.id.dynamic_textarea_et, "Engine shakes for a minute, then settles.");
        next();

        waitFor(() -> text(wizard.getWindow().getDecorView()).contains("Tags"));
        pick("System", "Engine");
        next();

        waitFor(() -> wizard.isFinishing());
        assertEquals("Thread posted", ShadowToast.getTextOfLatestToast());
        String found = api("search/threadwithfilter?api_key=dG9wZml4MTIz&user_id=103&search_text=Rough%20idle&workstream=%5B%222%22%5D");
        assertTrue(found, found.contains("Rough idle after cold start") && found.contains("Ford") && found.contains("F-150"));
    }

    @Test
    public void aRequiredFieldLeftEmptyKeepsTheStep() {
        openWizard();
        pick("Make", "Ford");
        next();
        assertEquals("Model is required", ShadowToast.getTextOfLatestToast());
        assertFalse(text(wizard.getWindow().getDecorView()).contains("Title"));
        assertTrue(text(wizard.getWindow().getDecorView()).contains("VIN"));
    }
}
