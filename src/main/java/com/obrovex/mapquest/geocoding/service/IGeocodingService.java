package com.obrovex.mapquest.geocoding.service;

/**
 * The main interface for the service
 */
public interface IGeocodingService {

    /**
     * Converts street addresses into latitude,longitude points
     *
     * @param request IGeocodeRequest
     * @return IResponse
     */
    IResponse geocode(IGeocodeRequest request);

    /**
     * Converts latitude,longitude points into street addresses
     *
     * @param request IReverseGeocodeRequest
     * @return IResponse
     */
    IResponse reverseGeocode(IReverseGeocodeRequest request);
}
