/*
 * Stand-in for the MapQuest Geocoding API, not the real service: it knows only the places in PLACES.
 * Start: java stubs/GeocodingServer.java [port], 8081 by default.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeocodingServer {

    private static final String[] QUALITY = {"ADDRESS", "ZIP", "CITY", "STATE", "COUNTRY"};
    // street, postal code, city, state, country (in QUALITY's order), latitude, longitude
    private static final String[][] PLACES = {
        {"1600 Pennsylvania Ave NW", "20500", "Washington", "DC", "US", "38.8977", "-77.0365"},
        {"350 5th Ave", "10118", "New York", "NY", "US", "40.7484", "-73.9857"},
        {"400 Broad St", "98109", "Seattle", "WA", "US", "47.6205", "-122.3493"},
        {"10 Downing St", "SW1A 2AA", "London", "England", "GB", "51.5034", "-0.1276"},
    };
    private static final String NAMES = "location|street|city|state|postalCode|country|adminArea1";

    public static void main(final String[] args) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 8081), 0);
        server.createContext("/geocoding/v1/address", exchange -> answer(exchange, true));
        server.createContext("/geocoding/v1/reverse", exchange -> answer(exchange, false));
        server.start();
    }

    private static void answer(final HttpExchange exchange, final boolean address) throws IOException {
        final Map<String, String> query = new HashMap<String, String>();
        for (final String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            final String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
        }
        final StringBuilder locations = new StringBuilder();
        String info = "0,\"messages\":[]";
        try {
            if (query.getOrDefault("key", "").isEmpty()) {
                info = "403,\"messages\":[\"A key is required\"]";
            }
            else if (address) {
                geocode(query, locations);
            }
            else {
                reverse(query.get("location").split(","), locations);
            }
        }
        catch (final RuntimeException e) {
            info = "400,\"messages\":[\"No usable location was given\"]";
        }
        final byte[] json = ("{\"info\":{\"statuscode\":" + info + "},\"results\":[{\"locations\":[" + locations + "]}]}").getBytes("UTF-8");
        exchange.sendResponseHeaders(200, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

    private static void geocode(final Map<String, String> query, final StringBuilder locations) {
        final String format = query.get("inFormat");
        final Matcher body = Pattern.compile("json".equals(format) ? "\"(" + NAMES + ")\"\\s*:\\s*\"([^\"]*)\"" : "<(" + NAMES + ")>([^<]*)</\\1>")
                .matcher("json".equals(format) || "xml".equals(format) ? query.get(format) : "");
        final List<String> terms = new ArrayList<String>();
        for (final Map.Entry<String, String> parameter : query.entrySet()) {
            addTerms(terms, parameter.getKey(), parameter.getValue(), query);
        }
        while (body.find()) {
            addTerms(terms, body.group(1), body.group(2), query);
        }
        if (terms.isEmpty()) {
            throw new IllegalArgumentException();
        }
        final int max = Integer.parseInt(query.getOrDefault("maxResults", "0"));
        int count = 0;
        places:
        for (final String[] place : PLACES) {
            int finest = QUALITY.length - 1;
            for (final String term : terms) {
                int field = 0;
                // In this stub, each search term must equal one whole field of a place, ignoring
                // case, or that place is skipped. MapQuest instead parses free-form addresses.
                while (!place[field].equalsIgnoreCase(term)) {
                    if (++field == QUALITY.length) {
                        continue places;
                    }
                }
                finest = Math.min(finest, field);
            }
            if (max <= 0 || count++ < max) {
                append(locations, place, QUALITY[finest]);
            }
        }
    }

    private static void addTerms(final List<String> terms, final String name, final String value, final Map<String, String> query) {
        for (final String term : "location".equals(name) ? value.split(Pattern.quote(query.getOrDefault("delimiter", ","))) : new String[] {value}) {
            if (name.matches(NAMES) && !term.trim().isEmpty()) {
                terms.add(term.trim());
            }
        }
    }

    private static void reverse(final String[] point, final StringBuilder locations) {
        final double lat = Double.parseDouble(point[0]);
        final double lng = Double.parseDouble(point[1]);
        if (point.length != 2 || !(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) {
            throw new IllegalArgumentException();
        }
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (final String[] place : PLACES) {
            final double distance = Math.pow(lat - Double.parseDouble(place[5]), 2)
                    + Math.pow((lng - Double.parseDouble(place[6])) * Math.cos(Math.toRadians(lat)), 2);
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        // Reverse lookups in this stub always answer with whichever listed place is nearest,
        // however far away, and always rate it ADDRESS. MapQuest returns an address near the given
        // point.
        append(locations, nearest, QUALITY[0]);
    }

    private static void append(final StringBuilder locations, final String[] place, final String quality) {
        locations.append(locations.length() == 0 ? "{" : ",{").append(String.format("\"street\":\"%s\",\"postalCode\":\"%s\","
                + "\"adminArea5\":\"%s\",\"adminArea3\":\"%s\",\"adminArea1\":\"%s\",\"geocodeQuality\":\"%s\",\"latLng\":{\"lat\":%s,\"lng\":%s}}",
                place[0], place[1], place[2], place[3], place[4], quality, place[5], place[6]));
    }
}
