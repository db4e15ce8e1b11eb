package com.brabevio.demo.base.components.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Told on the main thread when {@link CameraSurfaceView} has decoded a code: the raw result, its
 * parsed form and a thumbnail of the frame it was found in.
 */
public interface ScannerCompletionListener {
    /**
     * barcode is a grayscale thumbnail of the frame. parsedResult comes from ResultParser on the
     * same raw result.
     */
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
