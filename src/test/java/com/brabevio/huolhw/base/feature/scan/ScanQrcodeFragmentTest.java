package com.brabevio.huolhw.base.feature.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.components.qrcode.result.URIResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanQrcodeFragmentTest {

    @After
    public void resetSchedulers() {
        // The trampoline io scheduler set in openScanner is static; resetting it gives later tests
        // the normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void aFrameWithoutACodeKeepsScanningAndAFrameWithOneReturnsItsText() throws Exception {
        ActivityController<FragmentContainerActivity> controller = openScanner();
        Activity activity = controller.get();
        Camera camera = camera(activity);
        assertTrue(shadowOf(camera).isPreviewing());

        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        camera.setOneShotPreviewCallback(null); // a one-shot callback is used up by its frame
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame("HUOLHW-WB-8848", size.width, size.height));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("HUOLHW-WB-8848", shadowOf(activity).getResultIntent().getStringExtra("data"));
        controller.pause();
        // Pausing the page releases the camera.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void aFrameWithALinkReturnsItAsAUriResult() throws Exception {
        Activity activity = openScanner().get();
        Camera camera = camera(activity);

        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("https://www.example.com/waybill?id=8848", size.width, size.height));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("URIResult", result.getStringExtra("type"));
        assertEquals("https://www.example.com/waybill?id=8848", ((URIResult) result.getSerializableExtra("SCAN_RESULT")).uri);
    }

    /** The scan page as the app opens it, its camera surface ready; frames are decoded where the camera hands them over. */
    private static ActivityController<FragmentContainerActivity> openScanner() {
        // Work subscribed on io runs on the calling thread, so a frame's result is posted before
        // invokePreviewCallback returns and one looper run delivers it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("FragmentClass", ScanQrcodeFragment.class.getName());
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ScanQrcodeFragment fragment = (ScanQrcodeFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        SurfaceHolder holder = fragment.cameraView.getHolder();
        // Iterated over a copy, so a callback that changes the holder's callback list cannot break
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(fragment.cameraView).getFakeSurfaceHolder().getCallbacks())) {
            // Robolectric makes no real surface; calling surfaceCreated by hand starts the camera
            // preview as the platform would.
            callback.surfaceCreated(holder);
        }
        return controller;
    }

    private static Camera camera(Activity activity) {
        ScanQrcodeFragment fragment = (ScanQrcodeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // The camera is a private field of the view and is read by name.
        return ReflectionHelpers.getField(fragment.cameraView, "camera");
    }

    /** A preview frame in NV21: the grey levels of the code (or a blank page), then neutral colour. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 is a full-size Y plane followed by interleaved V/U at quarter size: 640x480 gives
        // 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is the neutral value for the chroma bytes.
        Arrays.fill(nv21, (byte) 128);
        // The whole Y plane is white, which is a blank page.
        Arrays.fill(nv21, 0, width * height, (byte) 255);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // Centred; the preview must be at least 300 pixels each way, or the indices below go
            // out of range.
            int left = (width - 300) / 2, top = (height - 300) / 2;
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (code.get(x, y)) {
                        // A dark module: luma 0 at row top + y, column left + x of the Y plane.
                        nv21[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }
}
