/*
 * Opens the submitted escalation form from its detail, edits it through EscalationFormActivity,
 * and checks that the view shows the change after it resumes. It also checks that a completed
 * escalation hides the edit icon. The view's controller is kept so the test can pause and resume
 * it once the edit screen finishes.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The submitted escalation form, opened from the escalation's detail: editing it, and no editing once completed. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFormViewActivityTest extends AppTestSupport {
    /**
     * Five days after the run, so the deadline is always in the future. The form shows it as
     * MM-dd-yyyy.
     */
    private final LocalDate due = LocalDate.now().plusDays(5);

    @Test
    public void editedFormIsSavedAsAnUpdateAndTheViewShowsIt() {
        escalate();
        ActivityController<EscalationFormViewActivity> controller = formView(false);
        EscalationFormViewActivity view = controller.get();
        waitFor(() -> "Old notes".equals(text(view, R.id.esFormView_tv_desc)));
        assertEquals("Dana Fleet", text(view, R.id.esFormView_tv_customer_name));
        assertTrue(text(view, R.id.esFormView_tv_form_created).startsWith("Form created on"));

        click(view.findViewById(R.id.esFormView_ivEdit));
        EscalationFormActivity form = Robolectric.buildActivity(EscalationFormActivity.class, nextStartedActivity()).setup().visible().get();
        assertEquals("Edit Escalation", text(form, R.id.toolbar_common_tv_title));
        TextView description = form.findViewById(R.id.etDescription);
        // contentEquals is used because the field holds an editable char sequence, not a String.
        waitFor(() -> "Old notes".contentEquals(description.getText()));
        assertEquals(due.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), text(form, R.id.tvDesiredCompletionDeadline));

        description.setText("Relay replaced, misfire gone");
        click(form.findViewById(R.id.esForm_rl_save));
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_login_tv_found) != null;
        });
        // The same two-second idle as a new save, after which the form has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        // An edit only closes the form. Unlike a new save, it queues no detail screen.
        assertNull("an edit goes back, not to a new detail screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Pausing and then resuming runs the view's resume path. The new notes and the "Form
        // updated on" label must show once it has run.
        controller.pause().resume();
        waitFor(() -> "Relay replaced, misfire gone".equals(text(view, R.id.esFormView_tv_desc)));
        assertTrue(text(view, R.id.esFormView_tv_form_created).startsWith("Form updated on"));
    }

    @Test
    public void completedEscalationFormHasNoEdit() {
        escalate();
        // Here user 101 sends the completion, so the view opens in its completed state.
        api("forum/completeEscalationAPI", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "description", "Done");
        EscalationFormViewActivity view = formView(true).get();
        waitFor(() -> "Old notes".equals(text(view, R.id.esFormView_tv_desc)));
        assertEquals(View.GONE, view.findViewById(R.id.esFormView_ivEdit).getVisibility());
    }

    private void escalate() {
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "escalationNotes", "Old notes", "customerName", "Dana Fleet", "dateDeadline", due.toString(), "escalationStatus", "1");
    }

    /** The escalation's detail, then a tap on its form row. */
    private static ActivityController<EscalationFormViewActivity> formView(boolean completed) {
        EscalationDetailActivity detail = EscalationDetailActivityTest.openDetail("101", completed);
        // Returning null until the title shows keeps waitFor retrying until the detail has loaded.
        // Only then is the form row tapped.
        click(waitFor(() -> onScreen(detail, EscalationDetailActivityTest.TITLE) == null ? null
                : detail.findViewById(R.id.esDetail_form_rl_data)));
        return Robolectric.buildActivity(EscalationFormViewActivity.class, nextStartedActivity()).setup().visible();
    }
}
