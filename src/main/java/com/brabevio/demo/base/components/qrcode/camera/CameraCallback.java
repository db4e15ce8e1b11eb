package com.brabevio.demo.base.components.qrcode.camera;

import android.graphics.Bitmap;

/**
 * Receives a camera frame as a bitmap.
 */
public interface CameraCallback {
    void onBitmap(Bitmap bitmap);
}
