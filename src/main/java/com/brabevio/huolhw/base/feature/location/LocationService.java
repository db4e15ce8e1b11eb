package com.brabevio.huolhw.base.feature.location;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brabevio.huolhw.base.app.BaseApplication;
import com.brabevio.huolhw.base.cache.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrapper around one Baidu LocationClient. Callers wait for a fix by tag, and each callback
 * fires once.
 */
public class LocationService {

    private static LocationService instance = null;
    /**
     * Callbacks are keyed by tag, so a second request with the same tag replaces the first one's
     * callback.
     */
    public static final Map<String, LocationCallback> pendingCallbacks = new HashMap<>();
    private static BDLocation lastLocation = null;
    public LocationReceiver locationListener;
    public static LocationClient client = null;

    /**
     * Never returns null. Before any fix arrives, it returns an empty BDLocation placeholder and
     * starts or triggers a request.
     */
    public static BDLocation getLocation() {

        ensureClientStarted();

        if (LocationService.lastLocation == null) {

            if (!client.isStarted()) {
                client.start();
            } else {
                client.requestLocation();
            }
            LocationService.lastLocation = new BDLocation();
        }
        return lastLocation;
    }

    /**
     * Creates the client lazily on first use. Later calls do nothing.
     */
    private static void ensureClientStarted() {
        if (instance == null) {
            instance = new LocationService();
            instance.locationListener = new LocationReceiver();
            client = new LocationClient(BaseApplication.getAppContext());

            client.start();
            client.registerLocationListener(instance.locationListener);
        }
    }

    public static void requestLocation(String tag, LocationCallback callback) {
        synchronized (pendingCallbacks) {
            ensureClientStarted();

            // Locked so that registering a callback cannot interleave with notifyCallbacks
            // draining the map.
            pendingCallbacks.put(tag, callback);
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests bd09ll coordinates, with the address included.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        client.setLocOption(option);

        if (!client.isStarted()) {
            client.start();
        } else {
            client.requestLocation();
        }

        if (client != null && client.isStarted()) {
            client.requestLocation();
        } else {
            Log.d("LocSDK4", "locClient is null or not started");
        }

    }

    /**
     * Drains every callback pending when the fix arrived with that fix, removing each one before
     * calling it so it fires once. A callback that asks again from onLocation waits for the next
     * fix.
     */
    private static void notifyCallbacks(BDLocation location) {
        synchronized (pendingCallbacks) {
            for (Object tag : pendingCallbacks.keySet().toArray()) {
                LocationAddress address = null;
                GpsPoint gps = null;
                if (location != null) {
                    address = new LocationAddress();
                    gps = new GpsPoint(location.getLatitude(), location.getLongitude());

                    address.setProvince(location.getProvince());
                    address.setCity(location.getCity());
                    address.setRegion(location.getDistrict());
                    address.setTown(location.getStreet());
                    address.setRadius(location.getRadius());
                }

                LocationCallback callback = pendingCallbacks.remove(tag);
                if (callback != null) {
                    callback.onLocation(gps, address);
                }
            }
        }
    }

    public static class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location != null) {
                LocationService.lastLocation = location;
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\ncountry : ");
                sb.append(location.getCountry());
                sb.append("\nprovince : ");
                sb.append(location.getProvince());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\ndistrict : ");
                sb.append(location.getDistrict());
                sb.append("\nstreet : ");
                sb.append(location.getStreet());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    // GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());

                }
                // Stored as "lat-lon", for example "31.2-121.5". Only positive values are kept.
                if (location.getLatitude() > 0D && location.getLongitude() > 0D) {
                    UserSession.setUserLocation(location.getLatitude() + "-" + location.getLongitude());
                }

                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                    StringBuilder address = new StringBuilder();

                    if (!TextUtils.isEmpty(location.getProvince())) {
                        // The province has the 省 suffix removed. Parts join with "-". Each later
                        // part is added only if earlier text exists.
                        address.append(location.getProvince().replace("省", ""));
                    }

                    if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(address)) {
                        address.append("-").append(location.getCity());
                    }

                    if (!TextUtils.isEmpty(location.getDistrict()) && !TextUtils.isEmpty(address)) {
                        address.append("-").append(location.getDistrict());
                    }

                    if (!TextUtils.isEmpty(location.getStreet()) && !TextUtils.isEmpty(address)) {
                        String addr = address.toString() + "-" + location.getStreet();
                        UserSession.saveCache(UserSession.GPS_ADDRESS_KEY, addr);
                    }

                    // Stops after each fix, so every new request has to start the client again.
                    client.stop();
                    notifyCallbacks(location);

                    Log.e("gpsAction", sb.toString());
                } else {
                    client.stop();
                    // With this outcome, waiting callbacks are dropped without being called.
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.clear();
                    }
                }
            }
        }
    }
}
