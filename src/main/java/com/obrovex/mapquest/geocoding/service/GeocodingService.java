/*
 * Builds a GET URL from the base URL, an endpoint path and a request's parameters, fetches it, and
 * maps the JSON body onto Response. geocode and reverseGeocode differ only in the path they pass
 * to the shared get helper. The configured MAPPER is one static instance shared by every service
 * object and call.
 */
package com.obrovex.mapquest.geocoding.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obrovex.mapquest.geocoding.service.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Calls the MapQuest Geocoding API over HTTP
 */
public class GeocodingService implements IGeocodingService {

    /**
     * Unknown JSON fields are skipped instead of failing, so a body with fields the response
     * classes lack still parses, such as the test's "more" field on a location.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String baseUrl;

    public GeocodingService() {
        // The base must end with a slash because get appends the path directly, so "address" gives
        // .../geocoding/v1/address.
        this("https://www.mapquestapi.com/geocoding/v1/");
    }

    /**
     * @param baseUrl String
     */
    public GeocodingService(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * @param request IGeocodeRequest
     * @return IResponse
     */
    public IResponse geocode(final IGeocodeRequest request) {
        return get("address", request.getParameters());
    }

    /**
     * @param request IReverseGeocodeRequest
     * @return IResponse
     */
    public IResponse reverseGeocode(final IReverseGeocodeRequest request) {
        return get("reverse", request.getParameters());
    }

    private IResponse get(final String path, final Map<String, String> parameters) {
        try {
            final StringBuilder query = new StringBuilder();
            for (final Map.Entry<String, String> parameter : parameters.entrySet()) {
                // Entries with a null value send no key at all.
                if (parameter.getValue() != null) {
                    // Keys and values are form-encoded, so "Seattle, WA" becomes Seattle%2C+WA.
                    // The "&" goes before every pair except the first, and pairs follow the map's
                    // iteration order.
                    query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
                }
            }
            // A "?" is added even when no parameter remains. The try-with-resources closes the
            // stream after Jackson reads it.
            try (InputStream body = new URL(baseUrl + path + "?" + query).openStream()) {
                return MAPPER.readValue(body, Response.class);
            }
        }
        catch (final IOException e) {
            // Connection and parse errors reach callers unchecked, with the IOException as the
            // cause.
            throw new UncheckedIOException(e);
        }
    }
}
