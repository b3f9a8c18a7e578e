/*
 * Walks the escalation form as reached from a thread's menu. It covers a full save that opens the
 * detail, the two refusals that stop a save, and a serial number entered through the OCR capture
 * screen's keyboard. form() gets there through MainActivity showing the thread and its popup menu.
 * Saves are checked through the fixed SAVED query, which still reports the thread as not escalated
 * when nothing was sent.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.databinding.OcrVinInputLayout;
import com.misarel.collabtic.ocr.OcrCaptureActivity;
import com.misarel.collabtic.ocr.OcrCaptureActivityTest;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Escalating a thread from its menu through the escalation form, the form's refusals, and its scanned serial. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFormActivityTest extends AppTestSupport {
    /**
     * The query reads back what a save stored for thread 801, and is used both after a save and
     * after a refused one.
     */
    private static final String SAVED = "forum/EditEscalateThreadDetailsAPI?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=801";

    @Test
    public void savedFormEscalatesTheThreadAndOpensItsDetail() {
        EscalationFormActivity form = form();
        text(form, R.id.etDescription).setText("Misfire persists after new plugs");
        text(form, R.id.etCustomerName).setText("Dana Fleet");
        LocalDate due = LocalDate.now().plusDays(3);
        click(form.findViewById(R.id.tvDesiredCompletionDeadline));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence the minus one.
        picker.updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The picker's date shows as MM-dd-yyyy, while the server stores it as yyyy-MM-dd.
        assertEquals(due.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), text(form, R.id.tvDesiredCompletionDeadline).getText().toString());
        click(form.findViewById(R.id.esForm_rl_save));

        // Only a showing dialog that holds the found text view is returned. The date picker, the
        // latest dialog just before, is skipped.
        Dialog done = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_login_tv_found) != null ? d : null;
        });
        assertEquals("Form Updated", ((TextView) done.findViewById(R.id.dialog_login_tv_found)).getText().toString());
        // The detail screen is started only after the main looper has been advanced two seconds
        // past the success dialog. Without this idle, nextStartedActivity would find nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent detail = nextStartedActivity();
        assertEquals(EscalationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("801", detail.getStringExtra("thread_id"));
        assertTrue(form.isFinishing());

        String saved = call(SAVED);
        assertTrue(saved, saved.contains("\"escalationNotes\":\"Misfire persists after new plugs\""));
        assertTrue(saved, saved.contains("\"customerName\":\"Dana Fleet\""));
        assertTrue(saved, saved.contains("\"dateDeadline\":\"" + due + "\""));
    }

    @Test
    public void formWithoutDescriptionOrDeadlineIsNotSent() {
        EscalationFormActivity form = form();
        // The description is checked before the date: with both missing, only the description
        // message shows.
        click(form.findViewById(R.id.esForm_rl_save));
        assertEquals("Please Enter Short Description", ShadowToast.getTextOfLatestToast());
        text(form, R.id.etDescription).setText("Misfire persists");
        click(form.findViewById(R.id.esForm_rl_save));
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server, so the thread still reads as not escalated.
        assertTrue(call(SAVED).contains("This thread is not escalated"));
    }

    @Test
    public void serialFieldOpensTheScanScreenAndTakesTheNumberTypedThere() {
        EscalationFormActivity form = form();
        click(form.findViewById(R.id.etSerial));
        // The scan screen is started for a result, so its result is handed back by hand with
        // receiveResult below.
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, scan).setup().visible().get();
        click(OcrCaptureActivityTest.card(ocr, "Keyboard"));
        // A short idle lets the keyboard entry dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog entry = ShadowDialog.getLatestDialog();
        // The entry layout's binding is fetched from the first child of the dialog's content view.
        OcrVinInputLayout cells = DataBindingUtil.getBinding(((ViewGroup) entry.findViewById(android.R.id.content)).getChildAt(0));
        String serial = "SN4471B";
        // Each character goes into its own cell, in order, so the grid needs at least seven cells
        // for this serial.
        for (int i = 0; i < serial.length(); i++)
            ((TextView) cells.ocrVinGridInputLayout.ocrVinGridInputRowLayout.getChildAt(i)).setText(String.valueOf(serial.charAt(i)));
        click(cells.ocrIvDone);
        assertTrue(ocr.isFinishing());
        // The OCR screen's result code and intent are passed to the form, much as the system would
        // on return.
        shadowOf(form).receiveResult(scan, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        assertEquals(serial, text(form, R.id.etSerial).getText().toString());
    }

    /** User 101 opens Sam's thread 801 (as its push or link does) and picks Escalate in the thread's menu. */
    private static EscalationFormActivity form() {
        signIn("101");
        // viewpager_position 6 together with KEY_THREAD_ID makes MainActivity open the thread's
        // content directly.
        MainActivity main = startMain(new Intent().putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", "801"));
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && onScreen(main, "Intermittent misfire at idle") != null);
        click(main.findViewById(R.id.toolbar_common_iv_menu));
        // performIdentifierAction runs the Escalate item without a tap on the popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item_escalate, 0);
        Intent intent = nextStartedActivity();
        assertEquals(EscalationFormActivity.class.getName(), intent.getComponent().getClassName());
        EscalationFormActivity form = Robolectric.buildActivity(EscalationFormActivity.class, intent).setup().visible().get();
        // The title tells a new form from an edit, which shows "Edit Escalation" instead.
        assertEquals("Escalation Form", text(form, R.id.toolbar_common_tv_title).getText().toString());
        return form;
    }

    private static TextView text(EscalationFormActivity form, int id) {
        return form.findViewById(id);
    }
}
