package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;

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
import java.util.ArrayList;

/** C16: the legacy three-step wizard, as the legacy thread screen opens it to edit the owner's thread. */
@RunWith(RobolectricTestRunner.class)
public class NewThreadStep1ActivityTest extends AppTestSupport {

    /** Sam's thread 801, opened in step 1 the way ThreadDetailsFragmentNew's edit does. */
    private NewThreadStep1Activity openStep1() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "103");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_DisplayType", "2");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("2");
        workstream.setWorkstreamName("Powertrain");
        ArrayList<WorkstreamDatum> selected = new ArrayList<>();
        selected.add(workstream);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewThreadStep1Activity.class)
                .putExtra("thread_id", "801").putParcelableArrayListExtra("selectedWorkstreamList", selected)
                .putExtra("thread_type", "thread").putExtra("KEY_NEW_THREAD_DRAFT", false);
        return Robolectric.buildActivity(NewThreadStep1Activity.class, intent).setup().visible().get();
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Taps the list field, waits for its picker and taps the entry. */
    private static void pick(EditText field, String entry) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(field);
        AlertDialog picker = (AlertDialog) waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        ListView list = picker.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(entry, field.getText().toString());
                return;
            }
        throw new AssertionError("no " + entry + " in the picker");
    }

    private String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void editingThroughTheThreeStepsUpdatesTheThread() throws Exception {
        click(openStep1().findViewById(R.id.btnNext));

        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        pick(step2.findViewById(R.id.editText_Make_Spinner), "Toyota");
        pick(step2.findViewById(R.id.editText_model_Spinner), "Tacoma");
        click(step2.findViewById(R.id.btn_continue));

        NewThreadStep3Activity step3 = next(NewThreadStep3Activity.class);
        ((EditText) step3.findViewById(R.id.editText_Title)).setText("Misfire at idle on the Tacoma");
        ((EditText) step3.findViewById(R.id.editTextDescription)).setText("Cylinder 3 misfires when warm.");
        click(step3.findViewById(R.id.new_thread3_ll_post));

        String thread = waitFor(() -> {
            try {
                String t = api("forum/getthreaddetails?api_key=dG9wZml4MTIz&user_id=101&thread_id=801");
                return t.contains("Misfire at idle on the Tacoma") ? t : null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(thread, thread.contains("Toyota") && thread.contains("Tacoma"));
        TextView done = waitFor(() -> {
            Dialog popup = ShadowDialog.getLatestDialog();
            return popup != null && popup.isShowing() ? popup.findViewById(R.id.item_thread_initial_popup_tvMessage) : null;
        });
        assertEquals("Your thread edited successfully...", done.getText().toString());
    }

    @Test
    public void stepTwoNeedsAMakeAndAModel() {
        click(openStep1().findViewById(R.id.btnNext));
        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        click(step2.findViewById(R.id.editText_model_Spinner));
        assertEquals("Please select a make", ShadowToast.getTextOfLatestToast());
        click(step2.findViewById(R.id.btn_continue));
        assertEquals("Please select make and model", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stepThreeNeedsATitle() {
        click(openStep1().findViewById(R.id.btnNext));
        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        pick(step2.findViewById(R.id.editText_Make_Spinner), "Ford");
        pick(step2.findViewById(R.id.editText_model_Spinner), "F-150");
        click(step2.findViewById(R.id.btn_continue));
        NewThreadStep3Activity step3 = next(NewThreadStep3Activity.class);
        ((EditText) step3.findViewById(R.id.editTextDescription)).setText("No title given.");
        click(step3.findViewById(R.id.new_thread3_ll_post));
        assertEquals("Title should not be empty", ShadowToast.getTextOfLatestToast());
    }
}
