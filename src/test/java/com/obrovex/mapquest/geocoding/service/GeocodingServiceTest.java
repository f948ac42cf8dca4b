/*
 * Runs GeocodingService against an in-process JDK HttpServer on a free local port; the server
 * records each request URI and replies with whatever JSON the test last put in body. Each service
 * test sets body, calls the service, then checks the exact path and query that were sent and the
 * fields read back. The last test checks only the parameter map the builder produces. A fresh
 * server and service are created before every test.
 */
package com.obrovex.mapquest.geocoding.service;

import com.obrovex.mapquest.geocoding.service.request.GeocodeRequestBuilder;
import com.obrovex.mapquest.geocoding.service.request.ReverseGeocodeRequest;
import com.obrovex.mapquest.geocoding.service.response.GeocodeQuality;
import com.obrovex.mapquest.geocoding.service.response.Location;
import com.sun.net.httpserver.HttpServer;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class GeocodingServiceTest {

    private IGeocodingService service;
    private String request;
    private String body;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // request and body are shared between the server's handler thread and the test. body
            // must be set before the service call, and request is read only after the call
            // returns.
            request = exchange.getRequestURI().toString();
            // The declared length is body.length() in chars, which equals the byte count only for
            // ASCII bodies like the ones these tests use.
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        // With the /v1/ base, requests arrive at /v1/address or /v1/reverse, as the assertions
        // expect.
        service = new GeocodingService("http://localhost:" + server.getAddress().getPort() + "/v1/");
    }

    @Test
    public void geocodeSendsParametersInOrderAndReadsLatLng() {
        body = "{\"results\":[{\"locations\":[{\"geocodeQuality\":\"CITY\",\"latLng\":{\"lat\":47.6,\"lng\":-122.3},\"more\":1}]}]}";
        final Location location = service.geocode(new GeocodeRequestBuilder().key("k").city(null).location("Seattle, WA").maxResults(2).build())
                .getResults()[0].getLocations()[0];
        // city(null) leaves no trace in the query because null values are dropped. The remaining
        // pairs appear in the order of the builder calls.
        assertEquals("/v1/address?key=k&location=Seattle%2C+WA&maxResults=2", request);
        assertEquals(47.6, location.getLatLng().getLat(), 0);
        assertEquals(-122.3, location.getLatLng().getLng(), 0);
        assertEquals(GeocodeQuality.CITY, location.getGeocodeQuality());
    }

    @Test
    public void reverseGeocodeSendsLocationAndReadsAddress() {
        body = "{\"results\":[{\"locations\":[{\"street\":\"350 5th Ave\",\"adminArea5\":\"New York\"}]}]}";
        final Location location = service.reverseGeocode(new ReverseGeocodeRequest("k", 40.75, -74)).getResults()[0].getLocations()[0];
        // -74 is widened to a double, so the location is written as 40.75,-74.0, and the comma is
        // encoded as %2C.
        assertEquals("/v1/reverse?key=k&location=40.75%2C-74.0", request);
        assertEquals("350 5th Ave", location.getStreet());
        assertEquals("New York", location.getAdminArea5());
    }

    @Test
    public void errorStatusAndUnknownQualityComeBack() {
        body = "{\"info\":{\"statuscode\":400,\"messages\":[\"No location\"]},\"results\":[{\"locations\":[{\"geocodeQuality\":\"city\"}]}]}";
        final IResponse response = service.geocode(new GeocodeRequestBuilder().key("k").build());
        assertEquals(400, response.getInfo().getStatuscode());
        assertEquals("No location", response.getInfo().getMessages()[0]);
        // Lower-case "city" does not match the constant name exactly, and the test expects it to
        // map to UNKNOWN rather than make parsing fail.
        assertEquals(GeocodeQuality.UNKNOWN, response.getResults()[0].getLocations()[0].getGeocodeQuality());
    }

    @Test
    public void builderKeepsBothBodiesAndWritesBoundingBox() {
        final Map<String, String> parameters = new GeocodeRequestBuilder().json("{}").xml("<a/>").boundingBox(40, -75.5, 39, -74).build().getParameters();
        // With both bodies set, inFormat ends up as xml, the format of the later call, while both
        // the json and xml values are kept.
        assertEquals("xml", parameters.get("inFormat"));
        assertEquals("{}", parameters.get("json"));
        assertEquals("<a/>", parameters.get("xml"));
        // The bounding box values are printed as doubles in argument order, so 40 becomes 40.0.
        assertEquals("40.0,-75.5,39.0,-74.0", parameters.get("boundingBox"));
    }
}
