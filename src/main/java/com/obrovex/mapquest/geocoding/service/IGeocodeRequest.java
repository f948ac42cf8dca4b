package com.obrovex.mapquest.geocoding.service;

import java.util.Map;

/**
 * Represents a geocode request
 */
public interface IGeocodeRequest {

    /**
     * @return Map
     */
    Map<String, String> getParameters();

}
