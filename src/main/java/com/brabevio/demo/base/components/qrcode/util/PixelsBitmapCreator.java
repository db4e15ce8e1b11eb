/*
 * Copies the pixel array into a new ARGB_8888 bitmap, reading it row by row.
 */
package com.brabevio.demo.base.components.qrcode.util;

import android.graphics.Bitmap;

public class PixelsBitmapCreator implements PixelBitmapCreator
{
    @Override
    public Bitmap create(int[] pixels, int bitmapWidth, int bitmapHeight)
    {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        // A stride equal to bitmapWidth means the rows are packed with no gap, so the array needs
        // at least bitmapWidth * bitmapHeight entries.
        bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return bitmap;
    }
}
