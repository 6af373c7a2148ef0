// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// Drive mode: a booking's doors (unlock-door, lock-door), its fuel card's PIN, extending it (PUT api/bookings/{id}),
// ending it and the history of ended bookings, the GraphQL BookingAllowedOperations and EndBookingInfo queries, and the
// car service's damage areas, damages, damage photos and reports (CreateDamage, PostCarCleanRating). A car's doors are
// locked until its driver unlocks them during a booking, from a quarter of an hour before it begins; reports are kept
// for the run.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class DriveModeRoutes {

    private DriveModeRoutes() {
    }

    static void register(Router router, StubData data) {
        // The cars whose doors are open; every other car is locked.
        Set<String> unlockedCars = new HashSet<>();
        router.add("PUT", "api/bookings/{bookingId}/unlock-door", true, request -> doors(request, data, unlockedCars, true));
        router.add("PUT", "api/bookings/{bookingId}/lock-door", true, request -> doors(request, data, unlockedCars, false));
        router.add("GET", "api/bookings/{bookingId}/tankpincode", true, request -> fuelCardPin(request, data));
        router.add("PUT", "api/bookings/{bookingId}", true, request -> update(request, data));
        router.add("POST", "api/bookings/{bookingId}/end", true, request -> end(request, data, unlockedCars));
        router.add("GET", "api/bookings/history", true, request -> history(request, data));
        router.add("GET", "carservice/api/Image/GetPolygonImageByCarTypeId", true, request -> damageAreas(request, data));
        router.add("GET", "carservice/api/Damage/GetDamageForCar", true, request -> damages(request, data));
        router.add("GET", "carservice/api/Image/GetImageById", true, request -> damagePhoto(request, data));
        router.add("POST", "carservice/api/Damage/CreateDamage", true, request -> reportDamage(request, data));
        router.add("POST", "carservice/api/Rating/PostCarCleanRating", true, request -> reportDirtyCar(request, data));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The customer's booking of the path's bookingId, or null for another customer's or an unknown one. */
    static StubData.Booking booking(Router.Request request, StubData data, String id) {
        for (StubData.Booking booking : data.bookings) {
            if (String.valueOf(booking.id).equals(id) && booking.customerId == request.account.customerId) {
                return booking;
            }
        }
        return null;
    }

    /** A booking that still holds its car and has begun: the ride. */
    private static boolean isRiding(StubData.Booking booking) {
        return booking != null && booking.isActive() && booking.startSeconds() <= now() && now() < booking.endSeconds();
    }

    /** The doors open from a quarter of an hour before the booking's start, when the app offers the ride (Booking.isStartingSoon). */
    private static Router.Reply doors(Router.Request request, StubData data, Set<String> unlockedCars, boolean unlock) {
        StubData.Booking booking = booking(request, data, request.params.get("bookingId"));
        if (booking == null || !booking.isActive() || now() < booking.startSeconds() - 15 * 60 || booking.endSeconds() <= now()) {
            return BookingRoutes.bookingError(403, "error.booking.not_allowed", "The car can be opened and closed only during its booking");
        }
        if (unlock) {
            unlockedCars.add(booking.carId);
        } else {
            unlockedCars.remove(booking.carId);
        }
        return Router.Reply.empty();
    }

    /** The PIN of the booked car's fuel card during the ride; a car without a fuel card has none (null). */
    private static Router.Reply fuelCardPin(Router.Request request, StubData data) {
        StubData.Booking booking = booking(request, data, request.params.get("bookingId"));
        if (!isRiding(booking)) {
            return BookingRoutes.bookingError(403, "error.booking.not_allowed", "Only the ride's driver gets the fuel card's PIN");
        }
        JsonObject pin = new JsonObject();
        pin.add("tankCardPincode", null);
        for (StubData.FuelCard card : data.fuelCards) {
            if (card.carId.equals(booking.carId)) {
                pin.addProperty("tankCardPincode", card.pinCode);
            }
        }
        return Router.Reply.ok(pin);
    }

    /**
     * New times for the customer's booking (epoch seconds), and the car, card and note that come with them: refused
     * once it ended, when the start moves after it began, when the end is not after the start and now, for a car
     * that can't be booked or a card that isn't the customer's active one, and when another booking of the car
     * overlaps.
     */
    private static Router.Reply update(Router.Request request, StubData data) {
        StubData.Booking booking = booking(request, data, request.params.get("bookingId"));
        if (booking == null || !booking.isActive() || booking.endSeconds() <= now()) {
            return BookingRoutes.bookingError(403, "error.booking.not_allowed", "The booking cannot be changed");
        }
        JsonObject body = request.json();
        long start = body.has("startTime") ? body.get("startTime").getAsLong() : booking.startSeconds();
        long end = body.has("endTime") ? body.get("endTime").getAsLong() : booking.endSeconds();
        if (booking.startSeconds() <= now() && start != booking.startSeconds()) {
            return BookingRoutes.bookingError(400, "error.booking.change_start_after_begin", "The start cannot change once the booking began");
        }
        if (end <= start || end <= now()) {
            return BookingRoutes.bookingError(400, "error.booking.invalid_times", "The times cannot be booked");
        }
        StubData.Place place = data.placeOfCar(body.has("carId") ? AccountRoutes.string(body, "carId") : booking.carId);
        if (place == null || "Maintenance".equalsIgnoreCase(place.car.state)) {
            return BookingRoutes.bookingError(400, "error.booking.car_unavailable", "The car cannot be booked");
        }
        long cardNumber = body.has("cardNumber") ? body.get("cardNumber").getAsLong() : booking.cardNumber;
        if (!BookingRoutes.hasActiveCard(data, booking.customerId, cardNumber)) {
            return BookingRoutes.bookingError(403, "error.booking.not_allowed", "The booking is not allowed with this card");
        }
        for (StubData.Booking other : data.bookings) {
            if (other != booking && other.isActive() && other.carId.equals(place.car.id)
                    && other.startSeconds() < end && start < other.endSeconds()) {
                return BookingRoutes.bookingError(409, "error.booking.unavailable_time_slot", "The car is booked in this window");
            }
        }
        booking.startTime = time(start);
        booking.endTime = time(end);
        booking.carId = place.car.id;
        booking.cardNumber = cardNumber;
        booking.note = AccountRoutes.string(body, "note");
        booking.ownRiskReduced = body.has("ownRiskReduced") ? body.get("ownRiskReduced").getAsBoolean() : booking.ownRiskReduced;
        booking.status = "CHANGED";
        return Router.Reply.ok(CarRoutes.booking(booking, data.placeOfCar(booking.carId)));
    }

    /** Ends the ride now: the booking is completed (it leaves the upcoming bookings for the history) and the car locked. */
    private static Router.Reply end(Router.Request request, StubData data, Set<String> unlockedCars) {
        StubData.Booking booking = booking(request, data, request.params.get("bookingId"));
        if (!isRiding(booking)) {
            return BookingRoutes.bookingError(403, "error.booking.not_allowed", "Only a booking that has begun can end");
        }
        booking.endTime = time(now());
        booking.status = "COMPLETED";
        unlockedCars.remove(booking.carId);
        return Router.Reply.empty();
    }

    /** The customer's ended bookings, the last one first, a page (from 1) at a time. */
    private static Router.Reply history(Router.Request request, StubData data) {
        List<StubData.Booking> ended = new ArrayList<>();
        for (StubData.Booking booking : data.bookings) {
            if (booking.customerId == request.account.customerId && "COMPLETED".equals(booking.status)
                    && data.placeOfCar(booking.carId) != null) {
                ended.add(booking);
            }
        }
        ended.sort(Comparator.comparingLong(StubData.Booking::endSeconds).reversed());
        JsonObject result = CarRoutes.page(request, data, ended);
        for (JsonElement element : result.getAsJsonArray("results")) {
            JsonObject past = element.getAsJsonObject();
            past.add("bookingStartTime", past.get("startTime"));
            past.add("bookingEndTime", past.get("endTime"));
        }
        return Router.Reply.ok(result);
    }

    // ----- GraphQL

    /** BookingAllowedOperations: what the token's customer may do with the booking now. */
    static JsonObject allowedOperations(Router.Request request, StubData data) {
        StubData.Booking booking = graphQlBooking(request, data);
        JsonObject result = new JsonObject();
        if (booking == null) {
            result.add("booking", null);
            return result;
        }
        JsonObject operations = allowedOperationsOf(booking);
        // Cancelling is free until some hours before the start; after that it costs the fee, told with includeCancelFee.
        long freeUntil = booking.startSeconds() - data.cancellation.freeUntilHoursBeforeStart * 3600L;
        JsonObject variables = request.json().getAsJsonObject("variables");
        JsonObject allowed = operations.getAsJsonObject("allowedOperations");
        allowed.addProperty("cancelFreeUntil", freeUntil * 1000);
        if (now() >= freeUntil && variables.has("includeCancelFee") && variables.get("includeCancelFee").getAsBoolean()) {
            JsonObject fee = new JsonObject();
            fee.addProperty("amount", Math.round(data.cancellation.fee * 100));
            fee.addProperty("text", String.format(Locale.ROOT, "€%.2f", data.cancellation.fee));
            allowed.add("cancelFee", fee);
        }
        result.add("booking", operations);
        return result;
    }

    /** EndBookingInfo: the booked car's picture and what may be done with the booking now. */
    static JsonObject endBookingInfo(Router.Request request, StubData data) {
        StubData.Booking booking = graphQlBooking(request, data);
        JsonObject result = new JsonObject();
        if (booking == null) {
            result.add("booking", null);
            return result;
        }
        JsonObject car = new JsonObject();
        car.addProperty("imageUrl", ImageRoutes.carImage(request, data, data.placeOfCar(booking.carId).car.typeId));
        JsonObject info = allowedOperationsOf(booking);
        info.add("car", car);
        result.add("booking", info);
        return result;
    }

    private static StubData.Booking graphQlBooking(Router.Request request, StubData data) {
        request.account = data.accountForAccessToken(request.bearerToken());
        JsonObject variables = request.json().has("variables") ? request.json().getAsJsonObject("variables") : new JsonObject();
        return request.account == null ? null : booking(request, data, AccountRoutes.string(variables, "id"));
    }

    /**
     * A booking that has not begun may be cancelled, free of charge; one that has begun may end, and the time
     * left until its end is what ending it now gives back.
     */
    private static JsonObject allowedOperationsOf(StubData.Booking booking) {
        boolean begun = booking.isActive() && booking.startSeconds() <= now();
        long left = begun ? Math.max(0, booking.endSeconds() - now()) : 0;
        JsonObject discount = new JsonObject();
        discount.addProperty("seconds", left);
        discount.addProperty("text", String.format("%dh %02dm", left / 3600, left % 3600 / 60));
        JsonObject operations = new JsonObject();
        operations.addProperty("cancel", booking.isActive() && !begun);
        operations.add("cancelFee", null);
        operations.add("cancelFreeUntil", null);
        operations.addProperty("end", begun && booking.endSeconds() > now());
        operations.add("timeDiscount", discount);
        JsonObject result = new JsonObject();
        result.add("allowedOperations", operations);
        return result;
    }

    // ----- car service

    /** The damage areas of each of the car type's views, as outlines in u,v pairs. */
    private static Router.Reply damageAreas(Router.Request request, StubData data) {
        JsonArray views = new JsonArray();
        for (StubData.DamageAreaView view : data.damageAreas) {
            if (view.typeId.equals(request.query.get("encodedCarTypeId"))) {
                JsonArray areas = new JsonArray();
                for (StubData.DamageArea area : view.areas) {
                    JsonObject json = new JsonObject();
                    json.addProperty("part", area.part);
                    json.addProperty("coords", area.coords);
                    areas.add(json);
                }
                JsonObject json = new JsonObject();
                json.addProperty("viewName", view.viewName);
                json.add("areas", areas);
                views.add(json);
            }
        }
        return Router.Reply.ok(views);
    }

    /** The damages reported for a car, the ones of this run included. */
    private static Router.Reply damages(Router.Request request, StubData data) {
        JsonArray damages = new JsonArray();
        for (StubData.CarDamage damage : data.carDamages) {
            if (damage.carId.equals(request.query.get("carId"))) {
                JsonObject json = new JsonObject();
                json.addProperty("locationId", damage.locationId);
                json.addProperty("damageId", damage.damageId);
                json.addProperty("imageId", damage.imageId);
                json.addProperty("typeOfDamage", damage.typeOfDamage);
                damages.add(json);
            }
        }
        return Router.Reply.ok(damages);
    }

    private static Router.Reply damagePhoto(Router.Request request, StubData data) {
        String photo = data.damagePhotos.get(request.query.get("imageId"));
        if (photo == null) {
            return Router.Reply.text(404, "No such image");
        }
        JsonObject json = new JsonObject();
        json.addProperty("encodedImage", photo);
        return Router.Reply.ok(json);
    }

    /**
     * A new damage of the ride's car, in one of its type's areas, with a JPEG photo; it is the car's damage from now
     * on, its photo kept under a new image id.
     */
    private static Router.Reply reportDamage(Router.Request request, StubData data) {
        JsonObject body = request.json();
        StubData.Booking booking = booking(request, data, AccountRoutes.string(body, "ReservationId"));
        String carId = AccountRoutes.string(body, "CarId");
        String photo = jpeg(body);
        int locationId = body.has("DamageLocationId") ? body.get("DamageLocationId").getAsInt() : -1;
        if (!isRiding(booking) || !booking.carId.equals(carId) || photo == null
                || !isArea(data, data.placeOfCar(carId).car.typeId, locationId) || !body.has("TypeOfDamage")) {
            return Router.Reply.text(400, "The damage report is not complete");
        }
        StubData.CarDamage damage = new StubData.CarDamage();
        damage.damageId = "dmg-" + (data.carDamages.size() + 1);
        damage.carId = carId;
        damage.locationId = locationId;
        damage.typeOfDamage = String.valueOf(body.get("TypeOfDamage").getAsInt());
        damage.imageId = "img-" + damage.damageId;
        data.damagePhotos.put(damage.imageId, photo);
        data.carDamages.add(damage);
        return Router.Reply.empty();
    }

    /** A dirty car reported during its ride, with the cause and a JPEG photo. */
    private static Router.Reply reportDirtyCar(Router.Request request, StubData data) {
        JsonObject body = request.json();
        StubData.Booking booking = booking(request, data, AccountRoutes.string(body, "ReservationId"));
        String photo = jpeg(body);
        if (!isRiding(booking) || !booking.carId.equals(AccountRoutes.string(body, "CarId")) || photo == null
                || !body.has("TypeOfDirty")) {
            return Router.Reply.text(400, "The report is not complete");
        }
        StubData.CleanRating rating = new StubData.CleanRating();
        rating.carId = booking.carId;
        rating.bookingId = booking.id;
        rating.typeOfDirty = body.get("TypeOfDirty").getAsInt();
        rating.photo = photo;
        data.cleanRatings.add(rating);
        return Router.Reply.empty();
    }

    /** The report's photo, base64 as sent, when it is an image/jpeg whose bytes start as a JPEG does; else null. */
    private static String jpeg(JsonObject body) {
        JsonObject image = body.has("ImageBody") && body.get("ImageBody").isJsonObject() ? body.getAsJsonObject("ImageBody") : null;
        String encoded = image == null ? null : AccountRoutes.string(image, "Image");
        if (encoded == null || !"image/jpeg".equals(AccountRoutes.string(image, "ImageType"))) {
            return null;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(encoded);
            return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? encoded : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isArea(StubData data, String typeId, int locationId) {
        for (StubData.DamageAreaView view : data.damageAreas) {
            for (StubData.DamageArea area : view.areas) {
                if (view.typeId.equals(typeId) && area.part.equals(String.valueOf(locationId))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ----- helpers

    static String time(long epochSeconds) {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC).toString();
    }
}
