package com.obrovex.mapquest.geocoding.service.response;

/**
 * The locations found for one requested location
 */
public class Result {

    private Location[] locations;

    /**
     * @return Location[]
     */
    public Location[] getLocations() {
        return locations;
    }
}
