package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** H4: viewing a submitted escalation form, editing it, and no editing once the escalation is completed. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFormViewActivityTest extends AppTestSupport {
    private final LocalDate due = LocalDate.now().plusDays(5);

    @Test
    public void editedFormIsSavedAsAnUpdateAndTheViewShowsIt() throws Exception {
        escalate();
        ActivityController<EscalationFormViewActivity> controller = view();
        EscalationFormViewActivity view = controller.get();
        waitFor(() -> "Old notes".equals(text(view, R.id.esFormView_tv_desc)));
        assertEquals("Dana Fleet", text(view, R.id.esFormView_tv_customer_name));
        assertTrue(text(view, R.id.esFormView_tv_form_created).startsWith("Form created on"));

        view.findViewById(R.id.esFormView_ivEdit).performClick();
        Intent edit = nextStartedActivity();
        assertTrue(edit.getBooleanExtra("call_api", false));
        EscalationFormActivity form = Robolectric.buildActivity(EscalationFormActivity.class, edit).setup().visible().get();
        assertEquals("Edit Escalation", ((TextView) form.findViewById(R.id.toolbar_common_tv_title)).getText().toString());
        TextView description = form.findViewById(R.id.etDescription);
        waitFor(() -> "Old notes".contentEquals(description.getText()));
        assertEquals(due.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")),
                ((TextView) form.findViewById(R.id.tvDesiredCompletionDeadline)).getText().toString());

        description.setText("Relay replaced, misfire gone");
        form.findViewById(R.id.esForm_rl_save).performClick();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_login_tv_found) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        assertNull("an edit goes back, not to a new detail screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        controller.pause().resume();
        waitFor(() -> "Relay replaced, misfire gone".equals(text(view, R.id.esFormView_tv_desc)));
        assertTrue(text(view, R.id.esFormView_tv_form_created).startsWith("Form updated on"));
    }

    @Test
    public void completedEscalationFormHasNoEdit() throws Exception {
        escalate();
        post("forum/completeEscalationAPI", "threadId", "801", "userId", "101", "description", "Done");
        EscalationFormViewActivity view = view().get();
        waitFor(() -> "Old notes".equals(text(view, R.id.esFormView_tv_desc)));
        assertEquals(View.GONE, view.findViewById(R.id.esFormView_ivEdit).getVisibility());
    }

    private void escalate() throws Exception {
        post("forum/SaveEscalationForm", "threadId", "801", "userId", "101", "escalationNotes", "Old notes",
                "customerName", "Dana Fleet", "dateDeadline", due.toString(), "escalationStatus", "1");
    }

    private static ActivityController<EscalationFormViewActivity> view() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        EscalationDetailActivity.Companion.setBRefreshEscalation(false);
        Intent intent = new Intent().putExtra("thread_id", "801").putExtra("post_id", "").putExtra("make", "Ford")
                .putExtra("model", "F-150").putExtra("owner", "103").putExtra("call_api", true);
        return Robolectric.buildActivity(EscalationFormViewActivity.class, intent).setup().visible();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void post(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("?apiKey=dG9wZml4MTIz&domainId=1");
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + q).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("Success"));
        }
    }
}
