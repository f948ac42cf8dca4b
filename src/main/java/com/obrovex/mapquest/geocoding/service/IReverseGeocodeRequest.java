package com.obrovex.mapquest.geocoding.service;

import java.util.Map;

/**
 * Represents a request to convert latitude,longitude into street addresses
 */
public interface IReverseGeocodeRequest {

    /**
     * @return Map
     */
    Map<String, String> getParameters();
}
