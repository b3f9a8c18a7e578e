package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.ocr.OcrCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** H2: escalating a thread through the escalation form, and the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFormActivityTest extends AppTestSupport {

    @Test
    public void savedFormEscalatesTheThreadAndOpensItsDetail() throws Exception {
        EscalationFormActivity form = form();
        text(form, R.id.etDescription).setText("Misfire persists after new plugs");
        text(form, R.id.etCustomerName).setText("Dana Fleet");
        LocalDate due = LocalDate.now().plusDays(3);
        form.findViewById(R.id.tvDesiredCompletionDeadline).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(due.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), text(form, R.id.tvDesiredCompletionDeadline).getText().toString());
        form.findViewById(R.id.esForm_rl_save).performClick();

        Dialog done = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_login_tv_found) != null ? d : null;
        });
        assertEquals("Form Updated", ((TextView) done.findViewById(R.id.dialog_login_tv_found)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent detail = nextStartedActivity();
        assertEquals(EscalationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("801", detail.getStringExtra("thread_id"));
        assertTrue(form.isFinishing());

        String saved = call("forum/EditEscalateThreadDetailsAPI?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=801");
        assertTrue(saved, saved.contains("\"escalationNotes\":\"Misfire persists after new plugs\""));
        assertTrue(saved, saved.contains("\"customerName\":\"Dana Fleet\""));
        assertTrue(saved, saved.contains("\"dateDeadline\":\"" + due + "\""));
    }

    @Test
    public void formWithoutDescriptionOrDeadlineIsNotSent() throws Exception {
        EscalationFormActivity form = form();
        form.findViewById(R.id.esForm_rl_save).performClick();
        assertEquals("Please Enter Short Description", ShadowToast.getTextOfLatestToast());
        text(form, R.id.etDescription).setText("Misfire persists");
        form.findViewById(R.id.esForm_rl_save).performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call("forum/EditEscalateThreadDetailsAPI?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=801")
                .contains("This thread is not escalated"));
    }

    @Test
    public void serialFieldOpensTheScannerAndTakesItsResult() {
        EscalationFormActivity form = form();
        form.findViewById(R.id.etSerial).performClick();
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OcrCaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(form).receiveResult(scan, 0, new Intent().putExtra("String", "SN-4471-B"));
        assertEquals("SN-4471-B", text(form, R.id.etSerial).getText().toString());
    }

    private static EscalationFormActivity form() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        Intent intent = new Intent().putExtra("thread_id", "801").putExtra("post_id", "").putExtra("make", "Ford")
                .putExtra("model", "F-150").putExtra("owner", "103").putExtra("call_api", false);
        EscalationFormActivity form = Robolectric.buildActivity(EscalationFormActivity.class, intent).setup().visible().get();
        assertEquals("Escalation Form", text(form, R.id.toolbar_common_tv_title).getText().toString());
        return form;
    }

    private static TextView text(EscalationFormActivity form, int id) {
        return form.findViewById(id);
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
