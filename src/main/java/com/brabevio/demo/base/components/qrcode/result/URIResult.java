package com.brabevio.demo.base.components.qrcode.result;

import com.google.zxing.client.result.URIParsedResult;

import java.io.Serializable;

/**
 * The fields of a scanned link, in a form that can travel in a Bundle.
 */
public class URIResult implements Serializable {
    public final String uri;
    public final String title;

    public URIResult(URIParsedResult result) {
        uri = result.getURI();
        // May be null when the code carries only a link.
        title = result.getTitle();
    }
}
