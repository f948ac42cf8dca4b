package com.obrovex.mapquest.geocoding.service.response;

/**
 * A geocoded location
 */
public class Location {

    private String street;
    private String adminArea5;
    private String adminArea3;
    private String adminArea1;
    private String postalCode;
    private GeocodeQuality geocodeQuality;
    private LatLng latLng;

    /**
     * @return String
     */
    public String getStreet() {
        return street;
    }

    /**
     * @return String, the city
     */
    public String getAdminArea5() {
        return adminArea5;
    }

    /**
     * @return String, the state
     */
    public String getAdminArea3() {
        return adminArea3;
    }

    /**
     * @return String, the country
     */
    public String getAdminArea1() {
        return adminArea1;
    }

    /**
     * @return String
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * @return GeocodeQuality
     */
    public GeocodeQuality getGeocodeQuality() {
        return geocodeQuality;
    }

    /**
     * @return LatLng
     */
    public LatLng getLatLng() {
        return latLng;
    }
}
