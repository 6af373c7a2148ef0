// Stand-in for the app's servers, for tests and the start command: the Google Maps web services (host setting
// MAPS_URL, paths under maps/api/). Directions and the distance matrix are computed from the coordinates asked for:
// the great-circle distance, at 5 km/h on foot and 50 km/h by car; a route is the straight line, encoded as a
// polyline (android-maps-utils' PolyUtil). The key is not checked.
package com.cyrelio.stubs;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;

import java.util.List;
import java.util.Locale;

final class MapsRoutes {

    private MapsRoutes() {
    }

    static void register(Router router) {
        router.add("GET", "maps/api/directions/json", false, request -> directions(request));
        router.add("GET", "maps/api/distancematrix/json", false, request -> distanceMatrix(request));
    }

    /** "52.37,4.89" as {latitude, longitude}, or null. */
    private static double[] point(String text) {
        try {
            // Only a "latitude,longitude" pair is read; the Google web services also accept an
            // address here, which in this stub gives null and so NOT_FOUND.
            String[] parts = text.split(",");
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Router.Reply directions(Router.Request request) {
        double[] origin = point(String.valueOf(request.query.get("origin")));
        double[] destination = point(String.valueOf(request.query.get("destination")));
        JsonObject result = new JsonObject();
        JsonArray routes = new JsonArray();
        if (origin == null || destination == null) {
            result.addProperty("status", "NOT_FOUND");
            result.add("routes", routes);
            return Router.Reply.ok(result);
        }
        int metres = metres(origin, destination);
        JsonObject leg = new JsonObject();
        leg.add("distance", distance(metres));
        // With no mode, or any mode but driving, this stub times a walk, whereas the Directions
        // API defaults to driving.
        leg.add("duration", duration(metres, "driving".equals(request.query.get("mode")) ? 50 : 5));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", PolyUtil.encode(List.of(new LatLng(origin[0], origin[1]), new LatLng(destination[0], destination[1]))));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        routes.add(route);
        result.addProperty("status", "OK");
        result.add("routes", routes);
        return Router.Reply.ok(result);
    }

    private static Router.Reply distanceMatrix(Router.Request request) {
        // Answers one row with one element; several origins joined by "|", which the Distance
        // Matrix API answers row by row, fail to parse here and give NOT_FOUND.
        double[] origin = point(String.valueOf(request.query.get("origins")));
        double[] destination = point(String.valueOf(request.query.get("destinations")));
        JsonObject element = new JsonObject();
        if (origin == null || destination == null) {
            element.addProperty("status", "NOT_FOUND");
        } else {
            int metres = metres(origin, destination);
            element.addProperty("status", "OK");
            element.add("duration", duration(metres, "walking".equals(request.query.get("mode")) ? 5 : 50));
            element.add("distance", distance(metres));
        }
        JsonArray elements = new JsonArray();
        elements.add(element);
        JsonObject row = new JsonObject();
        row.add("elements", elements);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject result = new JsonObject();
        result.addProperty("status", "OK");
        result.add("error_message", null);
        result.add("origin_addresses", new JsonArray());
        result.add("destination_addresses", new JsonArray());
        result.add("rows", rows);
        return Router.Reply.ok(result);
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    private static int metres(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(a)));
    }

    private static JsonObject distance(int metres) {
        JsonObject json = new JsonObject();
        json.addProperty("value", metres);
        json.addProperty("text", metres < 1000 ? metres + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000.0));
        return json;
    }

    private static JsonObject duration(int metres, int kmPerHour) {
        int seconds = (int) Math.round(metres / (kmPerHour / 3.6));
        int minutes = Math.max(1, Math.round(seconds / 60f));
        JsonObject json = new JsonObject();
        json.addProperty("value", seconds);
        json.addProperty("text", minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : minutes / 60 + " hour" + (minutes / 60 == 1 ? " " : "s ") + minutes % 60 + " mins");
        return json;
    }
}
