package com.brabevio.huolhw.base.feature.location;

import com.brabevio.abc.log.LogUtil;

import java.io.Serializable;

/**
 * Latitude and longitude pair. The coordinate system is whatever the caller passes in.
 */
public class GpsPoint implements Serializable {

    private double wgLat;
    private double wgLon;

    public GpsPoint(double lat, double lon) {
        setWgLat(lat);
        setWgLon(lon);
    }

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }

    /**
     * Two decimals with a fixed N suffix, for example 31.234567 becomes "31.23 N". The sign is not
     * converted. If formatting fails, the raw value is returned.
     */
    public String formatLatitude() {
        String lat = "" + wgLat;

        try {
            lat = String.format("%.2f N", wgLat);
        } catch (Exception e) {
            LogUtil.logThrowable("Gps", e);
        }

        return lat;
    }

    /**
     * Two decimals with a fixed E suffix. If formatting fails, the raw value is returned.
     */
    public String formatLongitude() {
        String lon = "" + wgLon;

        try {
            lon = String.format("%.2f E", wgLon);
        } catch (Exception e) {
            LogUtil.logThrowable("Gps", e);
        }

        return lon;
    }

    @Override
    public String toString() {
        return "" + wgLat + "," + wgLon;
    }
}
