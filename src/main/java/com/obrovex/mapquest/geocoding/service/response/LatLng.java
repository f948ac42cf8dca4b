package com.obrovex.mapquest.geocoding.service.response;

/**
 * A latitude,longitude point
 */
public class LatLng {

    private double lat;
    private double lng;

    /**
     * @return double
     */
    public double getLat() {
        return lat;
    }

    /**
     * @return double
     */
    public double getLng() {
        return lng;
    }
}
