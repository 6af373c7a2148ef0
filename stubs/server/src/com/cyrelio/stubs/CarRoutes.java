// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// REST host, car and booking routes: api/cities/locations/cars, api/favorites/locations/cars, api/bookings and
// carservice/api/Image/GetCarImagesForUser (camelCase JSON). Field names follow the app's DTOs (CityDTO, LocationDTO,
// CarDTO, ImageResponseDTO, BookingDTO, PagingWrapper).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CarRoutes {

    private CarRoutes() {
    }

    static void register(Router router, StubData data) {
        // Cars and their pictures are shown to explorers without an account too.
        router.add("GET", "api/cities/locations/cars", false, request -> cars(request, data));
        router.add("GET", "api/favorites/locations/cars", true, request -> favorites(request, data));
        router.add("GET", "carservice/api/Image/GetCarImagesForUser", false, request -> images(request, data));
        router.add("GET", "api/bookings", true, request -> upcomingBookings(request, data));
    }

    /**
     * Every city with its locations and cars (the app asks for all of them). The cars' states are for the
     * window startTime..endTime (epoch seconds) when given, else for now.
     */
    private static Router.Reply cars(Router.Request request, StubData data) {
        long start = number(request.query, "startTime", System.currentTimeMillis() / 1000);
        long end = number(request.query, "endTime", start);
        JsonArray cities = new JsonArray();
        for (StubData.City city : data.cities) {
            JsonArray locations = new JsonArray();
            for (StubData.Location location : city.locations) {
                JsonArray cars = new JsonArray();
                for (StubData.Car car : location.cars) {
                    cars.add(car(car, data.stateOf(car, start, end)));
                }
                locations.add(location(location, cars));
            }
            cities.add(city(city, locations));
        }
        return Router.Reply.ok(cities);
    }

    /** The account's favourites: each favourite location with its cars of the favourite class, states for now. */
    private static Router.Reply favorites(Router.Request request, StubData data) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray favorites = new JsonArray();
        for (StubData.Favorite favorite : request.account.favorites) {
            for (StubData.City city : data.cities) {
                for (StubData.Location location : city.locations) {
                    if (!location.id.equals(favorite.locationId)) {
                        continue;
                    }
                    JsonArray cars = new JsonArray();
                    for (StubData.Car car : location.cars) {
                        if (car.carClass.equalsIgnoreCase(favorite.carClass)) {
                            cars.add(car(car, data.stateOf(car, now, now)));
                        }
                    }
                    favorites.add(location(location, cars));
                }
            }
        }
        return Router.Reply.ok(favorites);
    }

    /** The pictures of every car type (on the image host's stand-in), with the time they were asked at as the next refTime. */
    private static Router.Reply images(Router.Request request, StubData data) {
        JsonArray images = new JsonArray();
        for (StubData.CarType type : data.carTypes) {
            for (Map.Entry<String, String> image : type.images.entrySet()) {
                JsonObject json = new JsonObject();
                json.addProperty("imagePath", ImageRoutes.url(request, image.getValue()));
                json.addProperty("viewName", image.getKey());
                json.addProperty("encodedCarTypeId", type.typeId);
                images.add(json);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("refTime", System.currentTimeMillis() / 1000);
        result.add("carImages", images);
        return Router.Reply.ok(result);
    }

    /**
     * The customer's bookings that still hold their car and have not ended, first start first. With
     * page (from 1) and pageSize one page of them, else all.
     */
    private static Router.Reply upcomingBookings(Router.Request request, StubData data) {
        long now = System.currentTimeMillis() / 1000;
        List<StubData.Booking> upcoming = new ArrayList<>();
        for (StubData.Booking booking : data.bookings) {
            if (booking.customerId == request.account.customerId && booking.isActive() && booking.endSeconds() > now
                    && data.placeOfCar(booking.carId) != null) {
                upcoming.add(booking);
            }
        }
        upcoming.sort(Comparator.comparingLong(StubData.Booking::startSeconds));
        return Router.Reply.ok(page(request, data, upcoming));
    }

    /** With page (from 1) and pageSize one page of the bookings (PagingWrapper), else all. */
    static JsonObject page(Router.Request request, StubData data, List<StubData.Booking> bookings) {
        int total = bookings.size();
        int pageSize = (int) number(request.query, "pageSize", Math.max(total, 1));
        int page = Math.max(1, (int) number(request.query, "page", 1));
        int from = (int) Math.min(total, (long) (page - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonArray results = new JsonArray();
        for (StubData.Booking booking : bookings.subList(from, to)) {
            results.add(booking(booking, data.placeOfCar(booking.carId)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("totalResults", total);
        result.add("results", results);
        return result;
    }

    // ----- answers built from the data

    /** Booking times go out in epoch seconds; the city holds just the booked car's location and the car. */
    static JsonObject booking(StubData.Booking booking, StubData.Place place) {
        JsonArray cars = new JsonArray();
        cars.add(car(place.car, place.car.state));
        JsonArray locations = new JsonArray();
        locations.add(location(place.location, cars));
        JsonObject json = new JsonObject();
        json.addProperty("id", booking.id);
        json.addProperty("cardNumber", booking.cardNumber);
        json.addProperty("startTime", booking.startSeconds());
        json.addProperty("endTime", booking.endSeconds());
        json.addProperty("note", booking.note);
        json.addProperty("ownRiskReduced", booking.ownRiskReduced);
        json.add("destination", null);
        json.add("intermediateDestinations", null);
        json.add("city", city(place.city, locations));
        json.addProperty("status", booking.status);
        return json;
    }

    private static JsonObject city(StubData.City city, JsonArray locations) {
        JsonObject json = new JsonObject();
        json.addProperty("id", city.id);
        json.addProperty("name", city.name);
        json.add("geoPoint", geoPoint(city.latitude, city.longitude));
        json.add("locations", locations);
        return json;
    }

    private static JsonObject location(StubData.Location location, JsonArray cars) {
        JsonObject json = new JsonObject();
        json.addProperty("id", location.id);
        json.addProperty("address", location.address);
        json.add("geoPoint", geoPoint(location.latitude, location.longitude));
        json.add("cars", cars);
        json.addProperty("isRailway", location.isRailway);
        json.addProperty("isDiscount", location.isDiscount);
        json.addProperty("isSpecialAccess", location.isSpecialAccess);
        return json;
    }

    private static JsonObject car(StubData.Car car, String state) {
        JsonObject json = new JsonObject();
        json.addProperty("id", car.id);
        json.addProperty("license", car.license);
        json.addProperty("model", car.model);
        json.addProperty("state", state);
        json.addProperty("class", car.carClass);
        json.addProperty("typeId", car.typeId);
        return json;
    }

    private static JsonObject geoPoint(double latitude, double longitude) {
        JsonObject json = new JsonObject();
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        return json;
    }

    private static long number(Map<String, String> query, String name, long fallback) {
        String value = query.get(name);
        try {
            return value == null ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
