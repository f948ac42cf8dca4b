package com.obrovex.mapquest.geocoding.service.request;

import com.obrovex.mapquest.geocoding.service.IGeocodeRequest;

import java.util.Map;

/**
 * A geocode request built by {@link GeocodeRequestBuilder}
 */
public class GeocodeRequest implements IGeocodeRequest {

    private final Map<String, String> parameters;

    /**
     * @param parameters Map
     */
    public GeocodeRequest(final Map<String, String> parameters) {
        this.parameters = parameters;
    }

    /**
     * @return Map
     */
    public Map<String, String> getParameters() {
        return parameters;
    }
}
