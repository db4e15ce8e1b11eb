package com.brabevio.huolhw.base.feature.location;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.brabevio.huolhw.api.driver.DriverApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Uploads the device's location every 30 seconds on a background thread while a device id is set.
 */
public class LocationUploader {

    private Handler handler = null;
    private HandlerThread thread = new HandlerThread("UploadTask");
    private String deviceId;
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            // An empty device id ends the cycle, because no reschedule is posted.
            if (!TextUtils.isEmpty(deviceId)) {
                LocationService.requestLocation("UploadTask", new LocationCallback() {
                    @Override
                    public void onLocation(GpsPoint gpsPoint, LocationAddress address) {

                        StringBuilder sb = new StringBuilder("");

                        // Assumes a non-null address. LocationService passes null when the fix was
                        // null.
                        if (!TextUtils.isEmpty(address.getProvince())) {
                            sb.append(address.getProvince());
                        }

                        if (!TextUtils.isEmpty(address.getCity())) {
                            sb.append(address.getCity());
                        }

                        if (!TextUtils.isEmpty(address.getRegion())) {
                            sb.append(address.getRegion());
                        }

                        if (!TextUtils.isEmpty(address.getTown())) {
                            sb.append(address.getTown());
                        }

                        if (!TextUtils.isEmpty(address.getStreetNumber())) {
                            sb.append(address.getStreetNumber());
                        }

                        DriverApi api = new DriverApi();

                        // Coordinates are rounded half up to 7 decimals. Trailing zeros are
                        // dropped, for example 31.2000000 becomes "31.2".
                        api.uploadLocation(deviceId,

                                new DecimalFormat("#####0.#######").format(new BigDecimal(gpsPoint.getWgLat()).setScale(7, RoundingMode.HALF_UP)),

                                new DecimalFormat("#####0.#######").format(new BigDecimal(gpsPoint.getWgLon()).setScale(7, RoundingMode.HALF_UP)),

                                sb.toString());
                    }
                });

                // Reschedules 30 seconds after this request is sent, not after the upload
                // finishes.
                handler.postDelayed(this, 30 * 1000);
            }

        }
    };

    private LocationUploader() {
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    public static LocationUploader getInstance() {
        return UploaderHolder.INSTANCE;
    }

    /**
     * Clears any earlier schedule so repeated starts don't stack. The first upload comes 30
     * seconds later.
     */
    public void start(String deviceId) {
        this.deviceId = deviceId;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(uploadTask, 30 * 1000);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private static class UploaderHolder {
        static LocationUploader INSTANCE = new LocationUploader();
    }
}
