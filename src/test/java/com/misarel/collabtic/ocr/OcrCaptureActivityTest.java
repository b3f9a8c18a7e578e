package com.misarel.collabtic.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.databinding.OcrCaptureLayout;
import com.misarel.collabtic.databinding.OcrVinInputLayout;
import com.misarel.collabtic.model.response.new_thread.VinDetail;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.ocr.dialogs.OcrScannerErrorDialog;
import com.misarel.collabtic.ocr.dialogs.VinInputDialog;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity;
import com.misarel.collabtic.view.dialog.DialogVinDetailFragment;
import com.misarel.collabtic.view.fragment.VinDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * I1 and I2: a VIN typed on the scan screen (camera frames can't be had here) is looked up, the home screen
 * shows the vehicle, its full detail, and a thread can be started from it; an unknown VIN is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrCaptureActivityTest extends AppTestSupport {

    @Test
    public void typedVinIsLookedUpAndHomeShowsTheVehicleAndItsDetail() {
        MainActivity main = home();
        main.findViewById(R.id.toolbar_header2_ivScan).performClick();
        Intent scan = nextStartedActivity();
        assertEquals(OcrCaptureActivity.class.getName(), scan.getComponent().getClassName());
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, scan).setup().visible().get();
        enterVin(ocr, "1FTFW1E50KFA00001");
        waitFor(ocr::isFinishing);

        shadowOf(main).receiveResult(scan, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        DialogVinDetailFragment sheet = waitFor(() -> shown(main, DialogVinDetailFragment.class));
        View v = sheet.requireView();
        assertEquals("1FTFW1E50KFA00001", ((TextView) v.findViewById(R.id.dialog_vin_tv_frame)).getText().toString());
        String vehicle = ((TextView) v.findViewById(R.id.dialog_vin_tv_make)).getText().toString();
        assertTrue(vehicle, vehicle.contains("Ford") && vehicle.contains("F-150") && vehicle.contains("2019"));

        v.findViewById(R.id.dialog_vin_ll_more_detail).performClick();
        VinDetailFragment detail = waitFor(() -> shown(main, VinDetailFragment.class));
        RecyclerView rows = detail.requireView().findViewById(R.id.frag_vin_rv);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        detail.requireView().findViewById(R.id.frag_vin_iv_create_thread).performClick();
        Intent thread = nextStartedActivity();
        assertEquals(NewThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertTrue(thread.getBooleanExtra("KEY_VIN_SCAN", false));
        assertEquals("1FTFW1E50KFA00001", ((VinDetail) thread.getParcelableExtra("EXTRA_VIN_DETAIL")).getVinNo());
    }

    @Test
    public void unknownVinShowsTheScannerErrorAndTheScreenStays() {
        login();
        Intent scan = new Intent().putExtra("EXTRA_FIELD_NAME", "vinNo").putExtra("EXTRA_VIN_LENGTH", "17");
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, scan).setup().visible().get();
        enterVin(ocr, "1FTFW1E50KFA99999");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OcrScannerErrorDialog);
        assertFalse(ocr.isFinishing());
    }

    @Test
    public void numberHandedInOpensItsEntryAndComesBackUnchecked() {
        login();
        Intent scan = new Intent().putExtra("EXTRA_VIN_FRAME_NUMBER", "SN4471B").putExtra("EXTRA_FIELD_NAME", "");
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, scan).setup().visible().get();
        Dialog entry = ShadowDialog.getLatestDialog();
        assertTrue(entry instanceof VinInputDialog && entry.isShowing());
        binding(entry).ocrIvDone.performClick();
        assertTrue(ocr.isFinishing());
        assertEquals("SN4471B", shadowOf(ocr).getResultIntent().getStringExtra("String"));
    }

    /** Opens the keyboard entry, types the VIN one character a cell, and presses done. */
    private static void enterVin(OcrCaptureActivity ocr, String vin) {
        OcrCaptureLayout layout = DataBindingUtil.getBinding(((ViewGroup) ocr.findViewById(android.R.id.content)).getChildAt(0));
        layout.ocrCaptureControlLayout.ocrKeyboard.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        OcrVinInputLayout entry = binding(ShadowDialog.getLatestDialog());
        ViewGroup cells = entry.ocrVinGridInputLayout.ocrVinGridInputRowLayout;
        for (int i = 0; i < vin.length(); i++) ((TextView) cells.getChildAt(i)).setText(String.valueOf(vin.charAt(i)));
        entry.ocrIvDone.performClick();
    }

    private static OcrVinInputLayout binding(Dialog dialog) {
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    private static void login() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
    }

    private static MainActivity home() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> main.findViewById(R.id.toolbar_header2_ivScan) != null
                && main.findViewById(R.id.toolbar_header2_ivScan).getVisibility() == View.VISIBLE);
        return main;
    }
}
