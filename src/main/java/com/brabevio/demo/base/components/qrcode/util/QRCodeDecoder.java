/*
 * Reads the text of a QR code from a bitmap with ZXing. The builder only picks the character set,
 * and the constructor sets up a single MultiFormatReader that every decode call shares. decode
 * turns the pixels into luminance data, binarizes them with HybridBinarizer and returns the text,
 * or null when no code is found.
 */
package com.brabevio.demo.base.components.qrcode.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeDecoder
{
    public static final String TAG = "QRCodeDecoder";

    public static final class Builder
    {
        /**
         * Used when setCharset is not called and passed on as the CHARACTER_SET hint.
         */
        private String charset = "UTF-8";

        public Builder setCharset(String charset)
        {
            this.charset = charset;
            return this;
        }

        public QRCodeDecoder build()
        {
            return new QRCodeDecoder(this);
        }
    }

    private final MultiFormatReader reader;

    private QRCodeDecoder(Builder builder)
    {
        this.reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = new ArrayList<>();
        decodeFormats.add(BarcodeFormat.QR_CODE);
        // Only the QR reader is tried, which skips the other barcode formats.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, builder.charset);
        reader.setHints(hints);
    }

    public String decode(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, e.g. a 1000x1000 bitmap needs a million entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        try
        {
            // decodeWithState keeps the hints set in the constructor, while
            // MultiFormatReader.decode(BinaryBitmap) would replace them.
            return reader.decodeWithState(binaryBitmap).getText();
        }
        catch (NotFoundException e)
        {
            // MultiFormatReader reports a failed read as NotFoundException, so a bitmap without a
            // readable QR code gives null instead of an exception.
            Log.d(TAG, "Fail to decode bitmap to QRCode content", e);
            return null;
        }
        finally
        {
            // Runs after success and failure alike, so every call starts from a reset reader.
            reader.reset();
        }
    }
}
