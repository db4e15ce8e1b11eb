package com.brabevio.demo.base.components.qrcode.result;

import com.google.zxing.client.result.ProductParsedResult;

import java.io.Serializable;

/**
 * The fields of a scanned product code (UPC/EAN), in a form that can travel in a Bundle.
 */
public class ProductResult implements Serializable {
    public final String productID;
    public final String normalizedProductID;

    public ProductResult(ProductParsedResult result) {
        productID = result.getProductID();
        // The expanded form of the code: a UPC-E code comes out as the full UPC-A digits.
        normalizedProductID = result.getNormalizedProductID();
    }
}
