package com.brabevio.demo.base.components.qrcode.result;

import com.google.zxing.client.result.ISBNParsedResult;

import java.io.Serializable;

/**
 * The fields of a scanned ISBN, in a form that can travel in a Bundle.
 */
public class ISBNResult implements Serializable {
    public final String isbn;

    public ISBNResult(ISBNParsedResult result) {
        // Only the ISBN string is kept; ZXing's parsed result itself is not stored.
        isbn = result.getISBN();
    }
}
