package com.obrovex.mapquest.geocoding.service.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Constructs a {@link GeocodeRequest}
 */
public class GeocodeRequestBuilder {

    /**
     * Setters do no null or format checks; a null argument is stored as a null value under its
     * key.
     */
    protected Map<String, String> parameters;

    public GeocodeRequestBuilder() {
        // LinkedHashMap keeps keys in the order they were first set; calling a setter again
        // replaces the value but keeps the key's original position.
        parameters = new LinkedHashMap<String, String>();
    }

    /**
     * API key
     *
     * @param key String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder key(final String key) {
        parameters.put("key", key);
        return this;
    }

    /**
     * Serialized JSON object that contains location data.
     *
     * @param json String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder json(final String json) {
        // Sets inFormat together with the body. If xml(...) is also called, the later call decides
        // inFormat, while both the json and xml entries stay in the map.
        parameters.put("inFormat", "json");
        parameters.put("json", json);
        return this;
    }

    /**
     * Serialized XML object that contains location data.
     *
     * @param xml String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder xml(final String xml) {
        // Mirrors json(...): whichever of the two runs last wins inFormat, and the other body
        // entry is not removed.
        parameters.put("inFormat", "xml");
        parameters.put("xml", xml);
        return this;
    }

    /**
     * Output format
     *
     * @param format String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder outFormat(final String format) {
        parameters.put("outFormat", format);
        return this;
    }

    /**
     * One line input location value to be geocoded. Include street, city, state, and zip code, or some combination of these elements.
     *
     * @param location String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder location(final String location) {
        parameters.put("location", location);
        return this;
    }

    /**
     * Street input address value to be geocoded.
     *
     * @param street String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder street(final String street) {
        parameters.put("street", street);
        return this;
    }

    /**
     * Input city value to be geocoded.
     *
     * @param city String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder city(final String city) {
        parameters.put("city", city);
        return this;
    }

    /**
     * Input state value to be geocoded.
     *
     * @param state String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder state(final String state) {
        parameters.put("state", state);
        return this;
    }

    /**
     * Input country value to be geocoded.
     *
     * @param country String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder country(final String country) {
        parameters.put("country", country);
        return this;
    }

    /**
     * Input administrative area 1 value to be geocoded.
     *
     * @param adminArea1 String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder adminArea1(final String adminArea1) {
        parameters.put("adminArea1", adminArea1);
        return this;
    }

    /**
     * Input postal code value to be geocoded.
     *
     * @param postalCode String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder postalCode(final String postalCode) {
        parameters.put("postalCode", postalCode);
        return this;
    }

    /**
     * Maximum number of locations in the result.
     *
     * @param maxResults int
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder maxResults(final int maxResults) {
        // No range check. The int is sent as its decimal text, so 5 becomes "5" and -1 becomes
        // "-1".
        parameters.put("maxResults", String.valueOf(maxResults));
        return this;
    }

    /**
     * Whether to include the thumbnail map URL in the result.
     *
     * @param thumbMaps boolean
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder thumbMaps(final boolean thumbMaps) {
        // Sent as the literal text "true" or "false".
        parameters.put("thumbMaps", String.valueOf(thumbMaps));
        return this;
    }

    /**
     * Limit the results to a geographic bounding box where upperLeftLatitude, upperLeftLongitude, lowerRightLatitude, and lowerRightLongitude are the coordinates of the upper left latitude and longitude and the lower right corner of the geographic bounding box. The coordinates must be in decimal degrees of latitude and longitude.
     *
     * @param upperLeftLatitude  double
     * @param upperLeftLongitude double
     * @param lowerRightLatitude double
     * @param lowerRightLongitude double
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder boundingBox(final double upperLeftLatitude, final double upperLeftLongitude, final double lowerRightLatitude, final double lowerRightLongitude) {
        // Joined with commas and no spaces in Java's double-to-string form: (40, -75.5, 39, -74)
        // becomes "40.0,-75.5,39.0,-74.0". Corner order and ranges are not checked.
        parameters.put("boundingBox", upperLeftLatitude + "," + upperLeftLongitude + "," + lowerRightLatitude + "," + lowerRightLongitude);
        return this;
    }

    /**
     * If true, latitude,longitude input is ignored.
     *
     * @param ignoreLatLngInput boolean
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder ignoreLatLngInput(final boolean ignoreLatLngInput) {
        parameters.put("ignoreLatLngInput", String.valueOf(ignoreLatLngInput));
        return this;
    }

    /**
     * String delimiting the Street, City, State, and Country elements in the one-line location.
     *
     * @param delimeter String
     * @return GeocodeRequestBuilder
     */
    public GeocodeRequestBuilder delimiter(final String delimeter) {
        parameters.put("delimiter", delimeter);
        return this;
    }

    /**
     * Builds a {@link GeocodeRequest}
     *
     * @return GeocodeRequest
     */
    public GeocodeRequest build() {
        // Passes this builder's own map, so setters called after build() write into that same map
        // object.
        return new GeocodeRequest(parameters);
    }
}
