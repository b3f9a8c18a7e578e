package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * I3: the barcode scanner hands its result to the escalation form. No camera runs here, so the scanner
 * view's decoded result is delivered to the screen's result handler as the scanner would.
 */
@RunWith(RobolectricTestRunner.class)
public class BarCodeScanActivityTest extends AppTestSupport {

    @Test
    public void scannedCodeFillsTheEscalationFormSerial() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        Intent intent = new Intent().putExtra("thread_id", "801").putExtra("post_id", "").putExtra("make", "Ford")
                .putExtra("model", "F-150").putExtra("owner", "103");
        ActivityController<EscalationFormActivity> form = Robolectric.buildActivity(EscalationFormActivity.class, intent).setup();
        TextView serial = form.get().findViewById(R.id.etSerial);

        form.pause();
        BarCodeScanActivity scanner = Robolectric.buildActivity(BarCodeScanActivity.class).setup().get();
        assertEquals("Barcode scanner started", ShadowToast.getTextOfLatestToast());
        scanner.handleResult(new Result("SN-88213", null, null, BarcodeFormat.CODE_128));
        assertEquals("Bar Code SN-88213", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
        form.resume();
        assertEquals("SN-88213", serial.getText().toString());
    }
}
