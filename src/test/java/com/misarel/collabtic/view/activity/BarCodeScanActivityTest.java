package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The barcode scanner opened from step 2 of the legacy new-thread wizard. Its result comes only from a camera frame,
 * through the vision barcode detector's processor (handleResult, ZXing's callback, has no caller: the screen has no
 * ZXingScannerView); no camera frame can be had here, so this test covers the way in and the way back.
 */
@RunWith(RobolectricTestRunner.class)
public class BarCodeScanActivityTest extends AppTestSupport {

    @Test
    public void stepTwoOpensTheScannerAndItsCloseReturnsWithTheSerialUntouched() {
        ActivityController<NewThreadStep2Activity> step2 = stepTwo();
        ((TextView) step2.get().findViewById(R.id.edit_Text_Serial_No)).setText("SN-1");
        click(step2.get().findViewById(R.id.imageViewBarCodeScanner));
        Intent scan = nextStartedActivity();
        assertEquals(BarCodeScanActivity.class.getName(), scan.getComponent().getClassName());

        step2.pause();
        BarCodeScanActivity scanner = Robolectric.buildActivity(BarCodeScanActivity.class, scan).setup().get();
        assertEquals("Barcode scanner started", ShadowToast.getTextOfLatestToast());
        click(scanner.findViewById(R.id.bar_code_iv_close));
        assertTrue(scanner.isFinishing());
        step2.resume();
        assertEquals("SN-1", ((TextView) step2.get().findViewById(R.id.edit_Text_Serial_No)).getText().toString());
    }

    /** Without the camera permission the surface asks for it; granting it in the prompt starts the back camera. */
    @Test
    public void grantingTheCameraInThePromptStartsTheCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo(), back = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, back);
        ActivityController<NewThreadStep2Activity> step2 = stepTwo();
        click(step2.get().findViewById(R.id.imageViewBarCodeScanner));
        ActivityController<BarCodeScanActivity> scanner = Robolectric.buildActivity(BarCodeScanActivity.class, nextStartedActivity()).setup();
        SurfaceView surface = scanner.get().findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(surface.getHolder());
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner.get()).getLastRequestedPermission().requestedPermissions[0]);

        scanner.pause();
        shadowOf(scanner.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.get().onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scanner.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        scanner.pause();
    }

    /**
     * Sam's thread 801 in step 1 as the legacy thread screen's edit opens it (nothing in the app opens that screen),
     * then Next.
     */
    private static ActivityController<NewThreadStep2Activity> stepTwo() {
        signIn("103");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("2");
        workstream.setWorkstreamName("Powertrain");
        ArrayList<WorkstreamDatum> selected = new ArrayList<>();
        selected.add(workstream);
        Intent intent = new Intent().putExtra("thread_id", "801").putParcelableArrayListExtra("selectedWorkstreamList", selected)
                .putExtra("thread_type", "thread").putExtra("KEY_NEW_THREAD_DRAFT", false);
        NewThreadStep1Activity step1 = Robolectric.buildActivity(NewThreadStep1Activity.class, intent).setup().visible().get();
        click(step1.findViewById(R.id.btnNext));
        Intent next = nextStartedActivity();
        assertEquals(NewThreadStep2Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewThreadStep2Activity.class, next).setup().visible();
    }
}
