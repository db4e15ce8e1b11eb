package com.brabevio.huolhw.base.feature.location;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Address parts from a location fix, plus its coordinates and accuracy radius.
 */
public class LocationAddress implements Serializable {

    String province;
    String city;
    String region;
    String town;
    float radius;
    String streetNumber;
    double latitude;
    double longitude;

    String sematicDescription;

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    /**
     * Joins the parts with no separator. A null province or city is appended as the text "null".
     * Empty region, town and description are skipped.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(province)
                .append(city);

        if (!TextUtils.isEmpty(region)) {
            sb.append(region);
        }

        if (!TextUtils.isEmpty(town)) {
            sb.append(town);
        }

        if (!TextUtils.isEmpty(sematicDescription)) {
            sb.append(sematicDescription);
        }

        return sb.toString();
    }
}
