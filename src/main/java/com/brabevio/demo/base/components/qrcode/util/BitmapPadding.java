package com.brabevio.demo.base.components.qrcode.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Returns a new bitmap with a solid border of padding pixels on every side, filled with the given
 * colour.
 */
class BitmapPadding implements BitmapProcessor
{
    private final int color;
    private final int padding;

    public BitmapPadding(int padding, int color)
    {
        this.padding = padding;
        this.color = color;
    }

    @Override
    public Bitmap process(Bitmap qrCode)
    {
        // Uses the source config; a null config from the source would not be accepted here.
        Bitmap bitmap = Bitmap.createBitmap(qrCode.getWidth() + padding * 2, qrCode.getHeight() + padding * 2, qrCode.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(qrCode, padding, padding, null);
        return bitmap;
    }
}
