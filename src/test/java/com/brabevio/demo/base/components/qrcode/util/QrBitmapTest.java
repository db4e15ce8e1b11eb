package com.brabevio.demo.base.components.qrcode.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrBitmapTest {

    @Test
    public void aCodeMadeIntoABitmapWithBorderAndLogoDecodesBack() throws Exception {
        // Level H is QR's highest error correction, so the code still reads with the logo over its
        // middle.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.com/waybill/42", BarcodeFormat.QR_CODE, 200, 200,
                Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H));
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // BitMatrix.get takes (x, y). The pixels are laid out row by row, at y * 200 + x.
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap code = new PixelsBitmapCreator().create(pixels, 200, 200);

        Bitmap padded = new BitmapPadding(20, Color.WHITE).process(code);
        // 200 + 2 × 20.
        assertEquals(240, padded.getWidth());
        assertEquals(Color.WHITE, padded.getPixel(5, 5));
        // Each code pixel moves by the 20 px border: (30, 30) becomes (50, 50).
        assertEquals(code.getPixel(30, 30), padded.getPixel(50, 50));

        Bitmap logo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap marked = new BitmapOverlay(logo, 0.2f).process(padded);
        // 120 is the middle of the 240 px padded bitmap, where the logo lands.
        assertEquals(Color.RED, marked.getPixel(120, 120));
        assertEquals(Color.WHITE, marked.getPixel(5, 5));

        QRCodeDecoder decoder = new QRCodeDecoder.Builder().build();
        assertEquals("https://example.com/waybill/42", decoder.decode(marked));
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A bitmap with no code decodes to null rather than throwing.
        assertNull(decoder.decode(blank));
    }
}
