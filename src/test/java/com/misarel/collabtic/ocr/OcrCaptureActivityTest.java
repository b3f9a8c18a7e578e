/*
 * Tests the VIN scan screen that Home's scan icon opens. home() signs in, starts MainActivity and
 * taps the icon, and the intent that tap started is used to build OcrCaptureActivity. enterVin
 * fills the keyboard dialog, and the activity's result is then handed back to MainActivity by
 * hand, with the same request intent. The screens that follow are found by polling with waitFor
 * and shown. The gallery test can only check that the picture reaches the native recognizer; it
 * does so by recording what is thrown on background threads.
 */
package com.misarel.collabtic.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.databinding.OcrVinInputLayout;
import com.misarel.collabtic.model.response.new_thread.VinDetail;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * VIN scan from Home's scan icon: a VIN typed after a tap on the Keyboard card, or read from a picture after a tap
 * on the Gallery card (camera frames can't be had here).
 */
@RunWith(RobolectricTestRunner.class)
public class OcrCaptureActivityTest extends AppTestSupport {

    @Test
    public void typedVinIsLookedUpAndHomeShowsTheVehicleAndItsDetail() {
        MainActivity main = home();
        // Kept because receiveResult must get the same request intent to match the result to the
        // request.
        Intent scan = nextStartedActivity();
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, scan).setup().visible().get();
        enterVin(ocr, "1FTFW1E50KFA00001");
        // The lookup runs asynchronously, and the activity finishes only after the VIN resolves,
        // so this polls.
        waitFor(ocr::isFinishing);

        // Robolectric does not deliver the result itself, so the finishing activity's code and
        // intent are passed on here.
        shadowOf(main).receiveResult(scan, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        DialogVinDetailFragment sheet = waitFor(() -> shown(main, DialogVinDetailFragment.class));
        View v = sheet.requireView();
        assertEquals("1FTFW1E50KFA00001", ((TextView) v.findViewById(R.id.dialog_vin_tv_frame)).getText().toString());
        String vehicle = ((TextView) v.findViewById(R.id.dialog_vin_tv_make)).getText().toString();
        // Only checks that make, model and year appear, in any order or format.
        assertTrue(vehicle, vehicle.contains("Ford") && vehicle.contains("F-150") && vehicle.contains("2019"));

        click(v.findViewById(R.id.dialog_vin_ll_more_detail));
        VinDetailFragment detail = waitFor(() -> shown(main, VinDetailFragment.class));
        RecyclerView rows = detail.requireView().findViewById(R.id.frag_vin_rv);
        // The adapter is set after loading, so the wait covers both the adapter and its five rows
        // for this VIN.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        // the rows' dark red (red7) titles sit on white, their white values on the list's black
        assertEquals(Color.WHITE, ((ColorDrawable) waitFor(() -> rows.<View>findViewById(R.id.dynamic_item_content_tv_title)).getBackground()).getColor());
        // The create-thread icon starts NewThreadActivity with the scanned VinDetail and the scan
        // flag.
        click(detail.requireView().findViewById(R.id.frag_vin_iv_create_thread));
        Intent thread = nextStartedActivity();
        assertEquals(NewThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertTrue(thread.getBooleanExtra("KEY_VIN_SCAN", false));
        assertEquals("1FTFW1E50KFA00001", ((VinDetail) thread.getParcelableExtra("EXTRA_VIN_DETAIL")).getVinNo());
    }

    @Test
    public void unknownVinShowsTheScannerErrorAndTheScreenStays() {
        home();
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, nextStartedActivity()).setup().visible().get();
        // The lookup does not know this VIN, so the error dialog shows instead of the activity
        // finishing.
        enterVin(ocr, "1FTFW1E50KFA99999");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OcrScannerErrorDialog);
        assertFalse(ocr.isFinishing());
    }

    /**
     * ML Kit's text recognition runs up to its native recognizer, which a JVM lacks: the first failure on the app's
     * threads is that library's, not an uninitialised ML Kit.
     */
    @Test
    public void galleryPictureGoesToTextRecognition() throws Exception {
        home();
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, nextStartedActivity()).setup().visible().get();
        // Android creates the manifest's providers at start; Robolectric creates one when it is first resolved.
        ocr.getContentResolver().acquireContentProviderClient("com.misarel.collabtic.mlkitinitprovider").close();
        // The Gallery card starts a chooser for a result, and the real GET_CONTENT request is
        // nested in its EXTRA_INTENT.
        click(card(ocr, "Gallery"));
        Intent chooser = shadowOf(ocr).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A real 64x32 JPEG, so decoding succeeds and the work gets as far as text recognition.
        File picture = new File(ocr.getCacheDir(), "vin.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Thread-safe list, because the handler adds from a background thread while waitFor reads
        // on the test thread.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records background crashes instead of letting them reach the default handler; the
        // previous handler is restored in finally, so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            shadowOf(ocr).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // waitFor returns the first non-null value, which here is the first throwable
            // recorded.
            Throwable stop = waitFor(() -> uncaught.isEmpty() ? null : uncaught.get(0));
            assertTrue(stop.toString(), stop instanceof UnsatisfiedLinkError && stop.getMessage().contains("mlkit_google_ocr_pipeline"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Taps the Keyboard card, types the VIN one character a cell, and presses done. */
    private static void enterVin(OcrCaptureActivity ocr, String vin) {
        click(card(ocr, "Keyboard"));
        // Runs the main-looper tasks due within 100 ms, so the dialog opened by the tap can
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Yields null until the latest dialog is the VIN input dialog, so waitFor keeps polling
        // through any other dialog.
        OcrVinInputLayout entry = binding(waitFor(() -> ShadowDialog.getLatestDialog() instanceof VinInputDialog ? ShadowDialog.getLatestDialog() : null));
        ViewGroup cells = entry.ocrVinGridInputLayout.ocrVinGridInputRowLayout;
        // Assumes the row has at least as many cells as the VIN has characters; cell i gets
        // character i.
        for (int i = 0; i < vin.length(); i++) ((TextView) cells.getChildAt(i)).setText(String.valueOf(vin.charAt(i)));
        click(entry.ocrIvDone);
    }

    /** The mode card that shows the word (a tap on its word lands on the card). */
    public static View card(OcrCaptureActivity ocr, String word) {
        // onScreen finds the view that shows the word, and its direct parent is taken as the card.
        return (View) onScreen(ocr, word).getParent();
    }

    private static OcrVinInputLayout binding(Dialog dialog) {
        // The first child of the dialog's content frame is the layout root, which is where data
        // binding keeps its binding.
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    /** Signs in, opens Home and taps its scan icon. */
    private static MainActivity home() {
        // Signs in as user 101.
        signIn("101");
        MainActivity main = startMain(new Intent());
        // Waits until the toolbar's scan icon both exists and is shown, because Home builds its
        // toolbar after starting.
        click(waitFor(() -> {
            View scan = main.findViewById(R.id.toolbar_header2_ivScan);
            return scan != null && scan.isShown() ? scan : null;
        }));
        return main;
    }
}
