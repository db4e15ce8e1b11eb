/*
 * Shows a camera preview and turns a scan into the hosting activity's result, then finishes that
 * activity. Two paths lead there: cameraCallback decodes a raw bitmap with QRCodeDecoder and
 * returns the text under "data", and onScannerCompletion receives a ZXing parsed result and packs
 * it into a Bundle by result type. The camera runs from onResumeDelayed until onPause, and the
 * completion listener is attached in onInitData.
 */
package com.brabevio.huolhw.base.feature.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.qrcode.camera.CameraCallback;
import com.brabevio.demo.base.components.qrcode.util.QRCodeDecoder;
import com.brabevio.demo.base.components.qrcode.CameraSurfaceView;
import com.brabevio.demo.base.components.qrcode.ScannerCompletionListener;
import com.brabevio.demo.base.components.qrcode.result.AddressBookResult;
import com.brabevio.demo.base.components.qrcode.result.ISBNResult;
import com.brabevio.demo.base.components.qrcode.result.ProductResult;
import com.brabevio.demo.base.components.qrcode.result.URIResult;
import com.brabevio.huolhw.base.R;

public class ScanQrcodeFragment extends AbsFragment implements ScannerCompletionListener {
    CameraSurfaceView cameraView;
    private final String tag = "ScanQrcodeFragment";

    /**
     * Built with the builder's defaults; used only from cameraCallback.
     */
    private final QRCodeDecoder qrDecoder = new QRCodeDecoder.Builder().build();

    /**
     * A decode that finds nothing maps to "", which accept ignores, so that frame leaves the
     * activity open.
     */
    private final CameraCallback cameraCallback = new CameraCallback() {
        @Override
        public void onBitmap(Bitmap bitmap) {
            // Decodes off the main thread and returns to the main thread before touching the
            // activity; the scheduler choices are taken as they stand.
            Observable.just(bitmap)
                    .map(new Function<Bitmap, String>() {
                        @Override
                        public String apply(Bitmap bitmap1) throws Exception {
                            // A null is turned into "" here because RxJava 2 rejects null values
                            // from a map function.
                            String qrCode = qrDecoder.decode(bitmap1);
                            return qrCode == null ? "" : qrCode;
                        }
                    })
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // The fragment may have been detached or its activity may be finishing
                            // by the time the result arrives, so both are checked before
                            // setResult.
                            if (getActivity() != null && !getActivity().isFinishing() && !TextUtils.isEmpty(s)) {
                                Intent data = new Intent();
                                data.putExtra("data", s);
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                            }
                        }
                    });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_scan_qrcode;
    }

    @Override
    protected void onInitView(View view) {
        // cameraView is set only here, and the later lifecycle methods use it without a null
        // check, so this must run first.
        cameraView = (CameraSurfaceView) view.findViewById(R.id.camera_surface);
    }

    @Override
    protected void onResumeDelayed() {
        super.onResumeDelayed();
        // Started on every delayed resume and stopped on every pause, so the camera is held only
        // while the fragment is in front.
        cameraView.startCamera();
    }

    @Override
    protected void onInitData() {
        cameraView.setScannerCompletionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera each time the fragment leaves the foreground.
        cameraView.stopCamera();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // Finishes without setResult, so the caller gets Activity.RESULT_CANCELED and no data.
        if (rawResult == null) {
            showToast("未发现二维码");
            getActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            ParsedResultType type = parsedResult.getType();
            Log.i(tag, "ParsedResultType: " + type);
            // ADDRESSBOOK, PRODUCT, ISBN and URI store a Serializable wrapper under "SCAN_RESULT"
            // together with a "type" name. Any type without a case leaves the bundle empty, yet it
            // is still returned with RESULT_OK.
            switch (type) {
                case ADDRESSBOOK:
                    AddressBookParsedResult addressBook = (AddressBookParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new AddressBookResult(addressBook));
                    bundle.putString("type", "AddressBookResult");
                    break;
                case PRODUCT:
                    ProductParsedResult productResult = (ProductParsedResult) parsedResult;
                    Log.i(tag, "productID: " + productResult.getProductID());
                    bundle.putSerializable("SCAN_RESULT", new ProductResult(productResult));
                    bundle.putString("type", "ProductResult");
                    break;
                case ISBN:
                    ISBNParsedResult isbn = (ISBNParsedResult) parsedResult;
                    Log.i(tag, "isbn: " + isbn.getISBN());
                    bundle.putSerializable("SCAN_RESULT", new ISBNResult(isbn));
                    bundle.putString("type", "ISBNResult");
                    break;
                case URI:
                    URIParsedResult uriResult = (URIParsedResult) parsedResult;
                    Log.i(tag, "uri: " + uriResult.getURI());
                    bundle.putSerializable("SCAN_RESULT", new URIResult(uriResult));
                    bundle.putString("type", "URIResult");
                    break;
                // Text goes under both "SCAN_RESULT" and "data", so a caller reading "data" gets
                // the same key as from the bitmap decode path.
                case TEXT:
                    TextParsedResult textParsedResult = (TextParsedResult) parsedResult;
                    bundle.putString("SCAN_RESULT", textParsedResult.getText());
                    bundle.putString("type", "textParsedResult");
                    bundle.putString("data", textParsedResult.getText());
                    break;
            }

            // The same guard as in the bitmap path keeps a result from being set on a detached or
            // finishing activity.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }
}
