/*
 * Builds a bitmap of the given width and height from an int pixel array.
 */
package com.brabevio.demo.base.components.qrcode.util;

import android.graphics.Bitmap;

public interface PixelBitmapCreator
{
    Bitmap create(int[] pixels, int bitmapWidth, int bitmapHeight);
}
