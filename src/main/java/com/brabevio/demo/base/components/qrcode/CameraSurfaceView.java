package com.brabevio.demo.base.components.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import io.reactivex.schedulers.Schedulers;

/**
 * Shows the camera preview and scans its frames for a code. One frame is taken at a time
 * (NV21, the preview's default format) and decoded off the main thread; a frame without a code
 * asks for the next one, a found code goes to the {@link ScannerCompletionListener} on the main
 * thread and scanning stops until the camera is started again.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CameraSurfaceView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScannerCompletionListener listener;
    private Camera camera;
    private boolean surfaceReady;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setScannerCompletionListener(ScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void startCamera() {
        // Each frame request is one-shot; a frame without a code asks for the next one from
        // decode.
        camera = Camera.open();
        camera.setOneShotPreviewCallback(this);
        // The preview needs the surface; when it is not there yet, surfaceCreated starts it.
        if (surfaceReady) {
            startPreview();
        }
    }

    /**
     * Clearing camera also makes any pending result or retry from an in-flight decode do nothing.
     */
    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Fail to start the camera preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera keeps running; a later surfaceCreated restarts the preview if it is still
        // open.
        surfaceReady = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Read on the callback thread before the frame goes to the io scheduler, while this camera
        // is still open.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        // Scans the whole frame, not a crop, and does not mirror it.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // Builds a new reader for each frame. NotFoundException means this frame holds no
            // code.
            final Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The thumbnail is a reduced grayscale copy of the frame, not the full preview image.
            final Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Dropped when the camera was stopped while the frame was being decoded.
                    if (camera != null && listener != null) {
                        listener.onScannerCompletion(result, ResultParser.parseResult(result), barcode);
                    }
                }
            });
        } catch (NotFoundException e) {
            // Asks for the next frame on the main thread, and only while the camera is still open.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (camera != null) {
                        camera.setOneShotPreviewCallback(CameraSurfaceView.this);
                    }
                }
            });
        }
    }
}
