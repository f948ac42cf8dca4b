package com.obrovex.mapquest.geocoding.service.response;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Represents the specificity level of a geocoded location
 */
public enum GeocodeQuality {
    POINT,
    ADDRESS,
    INTERSECTION,
    STREET,
    NEIGHBORHOOD,
    CITY,
    COUNTY,
    STATE,
    COUNTRY,
    ZIP,
    ZIP_EXTENDED,
    UNKNOWN;

    // Unrecognised values map to UNKNOWN
    @JsonCreator
    public static GeocodeQuality newInstance(final String value) {
        try {
            // valueOf needs an exact, case-sensitive constant name, so "city" or "ZIP-EXTENDED"
            // yields UNKNOWN.
            return GeocodeQuality.valueOf(value);
        }
        catch (final IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
