/*
 * Scales an overlay image to a fraction of the source bitmap's size and draws it centred on that
 * same source, which is changed and returned.
 */
package com.brabevio.demo.base.components.qrcode.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class BitmapOverlay implements BitmapProcessor
{
    private final Bitmap overlay;
    private final float overlayScale;

    BitmapOverlay(Bitmap image, float overlayScale)
    {
        this.overlay = image;
        this.overlayScale = overlayScale;
    }

    @Override
    public Bitmap process(Bitmap sourceBitmap)
    {
        // E.g. a 500 px source with scale 0.2 gives a 100 px overlay at left (500 - 100) / 2 =
        // 200.
        int overlayWidth = (int) (sourceBitmap.getWidth() * overlayScale);
        int overlayHeight = (int) (sourceBitmap.getHeight() * overlayScale);
        Bitmap bitmap = Bitmap.createScaledBitmap(overlay, overlayWidth, overlayHeight, true);
        int left = (sourceBitmap.getWidth() - overlayWidth) / 2;
        int top = (sourceBitmap.getHeight() - overlayHeight) / 2;
        // Drawing goes into the source itself, so it must be mutable; a Canvas rejects an
        // immutable bitmap.
        Canvas canvas = new Canvas(sourceBitmap);
        canvas.drawBitmap(bitmap, left, top, null);
        return sourceBitmap;
    }
}
