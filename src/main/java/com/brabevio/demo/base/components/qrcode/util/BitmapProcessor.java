/*
 * One step that takes a bitmap and returns the result, either the same instance or a new one.
 */
package com.brabevio.demo.base.components.qrcode.util;

import android.graphics.Bitmap;

public interface BitmapProcessor
{
    Bitmap process(Bitmap bitmap);
}
