// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// Booking a car: POST api/bookings, a car's timelines and usage status, favourites, prices, the trip-cost estimate and
// parking info; an upcoming booking cancelled (DELETE; DriveModeRoutes changes one and lists the history).
// Prices come from the subscription type's tariff in stub-data.json and its sign-up prices (per km, the
// deals); a booking made stays for the run.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class BookingRoutes {

    /** The longest booking the app offers (Booking.maxDuration), in seconds. */
    private static final long MAX_BOOKING_SECONDS = 90L * 24 * 3600;

    private BookingRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("POST", "api/bookings", true, request -> createBooking(request, data));
        router.add("GET", "api/cities/locations/cars/{carId}/timelines", true, request -> timelines(request, data));
        router.add("GET", "api/cities/locations/cars/{carId}/usagestatus", true, request -> usage(request, data));
        router.add("POST", "api/favorites/locations", true, request -> addFavorite(request));
        router.add("GET", "api/pricing/{subscriptionId}", true, request -> prices(request, data));
        router.add("POST", "api/trip/cost", true, request -> tripCost(request, data));
        router.add("GET", "api/location/{locationId}/parkinginfo", true, request -> parkingInfo(request, data));
        router.add("DELETE", "api/bookings/{bookingId}", true, request -> cancelBooking(request, data));
    }

    /**
     * Books the car for the window with one of the customer's active cards. Refused, with the error code the app
     * knows: an unknown car or one that can't be booked, a card that isn't the customer's or isn't active, times
     * that end before they start, start in the past or last too long, and a window that overlaps a booking of the car.
     */
    private static Router.Reply createBooking(Router.Request request, StubData data) {
        JsonObject body = request.json();
        StubData.Place place = data.placeOfCar(AccountRoutes.string(body, "carId"));
        long start = body.has("startTime") ? body.get("startTime").getAsLong() : 0;
        long end = body.has("endTime") ? body.get("endTime").getAsLong() : 0;
        long now = System.currentTimeMillis() / 1000;
        if (place == null || "Maintenance".equalsIgnoreCase(place.car.state)) {
            return bookingError(400, "error.booking.car_unavailable", "The car cannot be booked");
        }
        long cardNumber = body.has("cardNumber") ? body.get("cardNumber").getAsLong() : 0;
        if (!hasActiveCard(data, request.account.customerId, cardNumber) || data.subscriptionsOf(request.account.customerId).isEmpty()) {
            return bookingError(403, "error.booking.not_allowed", "The booking is not allowed with this card");
        }
        if (end <= start || start < now - 15 * 60 || end - start > MAX_BOOKING_SECONDS) {
            return bookingError(400, "error.booking.invalid_times", "The times cannot be booked");
        }
        if (!"Available".equalsIgnoreCase(data.stateOf(place.car, start, end))) {
            return bookingError(409, "error.booking.unavailable_time_slot", "The car is booked in this window");
        }
        StubData.Booking booking = new StubData.Booking();
        for (StubData.Booking other : data.bookings) {
            booking.id = Math.max(booking.id, other.id);
        }
        booking.id = Math.max(booking.id, 5000) + 1;
        booking.customerId = request.account.customerId;
        booking.carId = place.car.id;
        booking.cardNumber = cardNumber;
        booking.startTime = DriveModeRoutes.time(start);
        booking.endTime = DriveModeRoutes.time(end);
        booking.note = AccountRoutes.string(body, "note");
        booking.ownRiskReduced = body.has("ownRiskReduced") && body.get("ownRiskReduced").getAsBoolean();
        booking.status = "RESERVATION";
        data.bookings.add(booking);
        return Router.Reply.ok(CarRoutes.booking(booking, place));
    }

    static boolean hasActiveCard(StubData data, int customerId, long cardNumber) {
        for (StubData.AccessCard card : data.accessCards) {
            if (card.customerId == customerId && card.cardNumber == cardNumber && "Active".equals(card.state)) {
                return true;
            }
        }
        return false;
    }

    /** The app's error body: {"errors": [{"code", "message"}], "timestamp"}. */
    static Router.Reply bookingError(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return Router.Reply.json(status, body);
    }

    /** The windows (epoch seconds) in which the car is booked, from now on. */
    private static Router.Reply timelines(Router.Request request, StubData data) {
        String carId = request.params.get("carId");
        if (data.placeOfCar(carId) == null) {
            return Router.Reply.text(404, "No car " + carId);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray periods = new JsonArray();
        for (StubData.Booking booking : data.bookings) {
            if (booking.carId.equals(carId) && booking.isActive() && booking.endSeconds() > now) {
                JsonObject period = new JsonObject();
                period.addProperty("start", booking.startSeconds());
                period.addProperty("end", booking.endSeconds());
                periods.add(period);
            }
        }
        return Router.Reply.ok(periods);
    }

    /** The charge an electric car reported; other cars report none. */
    private static Router.Reply usage(Router.Request request, StubData data) {
        for (StubData.CarUsage usage : data.carUsage) {
            if (usage.carId.equals(request.params.get("carId"))) {
                JsonObject json = new JsonObject();
                json.addProperty("fuelLevel", usage.fuelLevel);
                json.addProperty("cruisingRange", usage.cruisingRange);
                return Router.Reply.ok(json);
            }
        }
        return Router.Reply.text(404, "No usage status for " + request.params.get("carId"));
    }

    /** Adds one car class at one location as a favourite (once). */
    private static Router.Reply addFavorite(Router.Request request) {
        String locationId = AccountRoutes.string(request.json(), "locationId");
        String carClass = AccountRoutes.string(request.json(), "carClass");
        request.account.favorites.removeIf(f -> f.locationId.equals(locationId) && f.carClass.equalsIgnoreCase(carClass));
        StubData.Favorite favorite = new StubData.Favorite();
        favorite.locationId = locationId;
        favorite.carClass = carClass;
        request.account.favorites.add(favorite);
        return Router.Reply.empty();
    }

    /** The tariff of one of the account's subscriptions, or null. */
    private static StubData.Tariff tariffOf(Router.Request request, StubData data, String subscriptionId) {
        StubData.Subscription subscription = data.subscription(subscriptionId);
        if (subscription == null || subscription.customerId != request.account.customerId) {
            return null;
        }
        return data.tariff(subscription.subscriptionTypeId);
    }

    /** The class ("compact", ...) of the cars of a car type, or null. */
    private static String carClassOfType(StubData data, String typeId) {
        for (StubData.City city : data.cities) {
            for (StubData.Location location : city.locations) {
                for (StubData.Car car : location.cars) {
                    if (car.typeId.equals(typeId)) {
                        return car.carClass;
                    }
                }
            }
        }
        return null;
    }

    /** The subscription's prices for a car type: per hour and per km, and the deals it has. */
    private static Router.Reply prices(Router.Request request, StubData data) {
        StubData.Tariff tariff = tariffOf(request, data, request.params.get("subscriptionId"));
        String typeId = request.query.get("vehicleTypeId");
        String carClass = carClassOfType(data, typeId);
        if (tariff == null || carClass == null) {
            return Router.Reply.text(404, "No prices");
        }
        JsonArray items = new JsonArray();
        items.add(priceItem(tariff, "hour", carClass, typeId, tariff.perHour.get(carClass)));
        Map<String, Double> signUpPrices = signUpPrices(data, tariff);
        items.add(priceItem(tariff, "km", carClass, typeId, signUpPrices.get("PerKmWithGas")));
        items.add(priceItem(tariff, "day away", carClass, typeId, signUpPrices.get("PerDay")));
        items.add(priceItem(tariff, "two days away", carClass, typeId, signUpPrices.get("Two days")));
        items.add(priceItem(tariff, "week away", carClass, typeId, signUpPrices.get("Week")));
        JsonArray present = new JsonArray();
        items.forEach(item -> {
            if (!item.getAsJsonObject().get("price").isJsonNull()) {
                present.add(item);
            }
        });
        return Router.Reply.ok(present);
    }

    /** The subscription type's prices as the sign-up shows them, by functional key (PerKmWithGas, PerDay, ...). */
    private static Map<String, Double> signUpPrices(StubData data, StubData.Tariff tariff) {
        StubData.SignUpSubscriptionType type = SignUpRoutes.subscriptionType(data, tariff.subscriptionTypeId);
        return type == null ? Map.of() : type.prices;
    }

    private static JsonObject priceItem(StubData.Tariff tariff, String name, String carClass, String typeId, Double price) {
        JsonObject item = new JsonObject();
        item.addProperty("id", tariff.subscriptionTypeId + "-" + carClass + "-" + name.replace(' ', '-'));
        item.addProperty("name", name);
        item.addProperty("type", name.endsWith("away") ? "deal" : "rate");
        item.addProperty("carClass", carClass);
        item.addProperty("vehicleTypeId", typeId);
        item.addProperty("price", price);
        item.addProperty("specialPrice", false);
        return item;
    }

    /** The time (hours times the car class's rate) and the distance (km times the per-km rate), net and with VAT. */
    private static Router.Reply tripCost(Router.Request request, StubData data) {
        JsonObject body = request.json();
        StubData.Tariff tariff = tariffOf(request, data, AccountRoutes.string(body, "subscriptionId"));
        StubData.Place place = data.placeOfCar(AccountRoutes.string(body, "carId"));
        if (tariff == null || place == null) {
            return bookingError(400, "error.booking.not_allowed", "No estimate for this subscription and car");
        }
        double hours = (body.get("endTime").getAsLong() - body.get("startTime").getAsLong()) / 3600.0;
        double time = hours * tariff.perHour.get(place.car.carClass);
        double distance = body.get("estimateDistance").getAsInt() * signUpPrices(data, tariff).get("PerKmWithGas");
        JsonArray components = new JsonArray();
        components.add(component("time", time, tariff.vatRate));
        components.add(component("distance", distance, tariff.vatRate));
        JsonObject estimate = new JsonObject();
        estimate.addProperty("totalNet", round(time + distance));
        estimate.addProperty("totalGross", round((time + distance) * (1 + tariff.vatRate)));
        estimate.add("turnoverPerType", components);
        return Router.Reply.ok(estimate);
    }

    private static JsonObject component(String type, double net, double vatRate) {
        JsonObject component = new JsonObject();
        component.addProperty("type", type);
        component.addProperty("net", round(net));
        component.addProperty("gross", round(net * (1 + vatRate)));
        return component;
    }

    private static double round(double euros) {
        return Math.round(euros * 100) / 100.0;
    }

    private static Router.Reply parkingInfo(Router.Request request, StubData data) {
        String locationId = request.params.get("locationId");
        JsonObject info = new JsonObject();
        for (StubData.ParkingInfo parking : data.parkingInfo) {
            if (parking.locationId.equals(locationId)) {
                info.addProperty("spot", parking.spot);
                info.addProperty("area", parking.area);
                info.addProperty("remark", parking.remark);
                return Router.Reply.ok(info);
            }
        }
        for (StubData.City city : data.cities) {
            for (StubData.Location location : city.locations) {
                if (location.id.equals(locationId)) {
                    info.add("spot", null);
                    info.add("area", null);
                    info.add("remark", null);
                    return Router.Reply.ok(info);
                }
            }
        }
        return Router.Reply.text(404, "No location " + locationId);
    }

    /** Cancels a booking that has not begun; its car is free again. */
    private static Router.Reply cancelBooking(Router.Request request, StubData data) {
        StubData.Booking booking = DriveModeRoutes.booking(request, data, request.params.get("bookingId"));
        if (booking == null || !booking.isActive()) {
            return Router.Reply.text(404, "No upcoming booking " + request.params.get("bookingId"));
        }
        if (booking.startSeconds() <= System.currentTimeMillis() / 1000) {
            return bookingError(400, "error.booking.not_allowed", "The booking has begun");
        }
        booking.status = "CANCELLED_COMPLETED";
        return Router.Reply.empty();
    }
}
