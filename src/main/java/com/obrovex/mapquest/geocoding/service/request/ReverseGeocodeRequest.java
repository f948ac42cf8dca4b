package com.obrovex.mapquest.geocoding.service.request;

import com.obrovex.mapquest.geocoding.service.IReverseGeocodeRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to convert a latitude,longitude into street addresses
 */
public class ReverseGeocodeRequest implements IReverseGeocodeRequest {

    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    /**
     * @param key       String
     * @param latitude  double
     * @param longitude double
     */
    public ReverseGeocodeRequest(final String key, final double latitude, final double longitude) {
        parameters.put("key", key);
        parameters.put("location", latitude + "," + longitude);
    }

    /**
     * @return Map
     */
    public Map<String, String> getParameters() {
        return parameters;
    }
}
