package com.brabevio.huolhw.base.feature.location;

/**
 * Receives one fix. Both arguments are null when the fix was null.
 */
public interface LocationCallback {
    void onLocation(GpsPoint gpsPoint, LocationAddress address);
}
