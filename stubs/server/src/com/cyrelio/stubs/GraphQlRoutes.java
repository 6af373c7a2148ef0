// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// GraphQL host: POST graphql with an Apollo 3 body {operationName, variables, query};
// the operation is chosen by its name. Response field names follow network/model/graphql/*.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class GraphQlRoutes {

    private GraphQlRoutes() {
    }

    /**
     * Translations, AppReviewPrompt and CarTemporaryLocation work without a token: the app loads texts before login;
     * UpdateAddress reads it. CheckChamberOfCommerceNumber needs none either: the sign-up asks it before there is an account.
     */
    static void register(Router router, StubData data) {
        router.add("POST", "graphql", false, request -> {
            String name = AccountRoutes.string(request.json(), "operationName");
            JsonObject result = new JsonObject();
            if ("Translations".equals(name)) {
                result.add("data", translations(request, data));
            } else if ("AppReviewPrompt".equals(name)) {
                result.add("data", appReviewPrompt(data));
            } else if ("CarTemporaryLocation".equals(name)) {
                result.add("data", carTemporaryLocation(request, data));
            } else if ("UpdateAddress".equals(name)) {
                JsonObject updated = ProfileRoutes.updateAddress(request, data);
                if (updated == null) {
                    return error("The address cannot be changed");
                }
                result.add("data", updated);
            } else if ("CheckChamberOfCommerceNumber".equals(name)) {
                return checkChamberOfCommerceNumber(request, data);
            } else if ("BookingAllowedOperations".equals(name)) {
                result.add("data", DriveModeRoutes.allowedOperations(request, data));
            } else if ("EndBookingInfo".equals(name)) {
                result.add("data", DriveModeRoutes.endBookingInfo(request, data));
            } else if ("Vouchers".equals(name)) {
                JsonObject vouchers = AccountSettingsRoutes.vouchers(request, data);
                if (vouchers == null) {
                    return error("Not logged in");
                }
                result.add("data", vouchers);
            } else {
                return error("Unknown operation: " + name);
            }
            return Router.Reply.ok(result);
        });
    }

    /**
     * Texts of the Mobile set (the app asks for no other) in the x-gw-language header's language, else "en";
     * keys missing in that language fall back to English.
     */
    private static JsonObject translations(Router.Request request, StubData data) {
        String language = request.header("x-gw-language");
        Map<String, String> texts = new LinkedHashMap<>(data.translations.get("en"));
        if (language != null) {
            texts.putAll(data.translations.getOrDefault(language.toLowerCase(Locale.ROOT), Map.of()));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> text : texts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("messageId", text.getKey());
            item.addProperty("value", text.getValue());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("translations", list);
        return result;
    }

    private static JsonObject appReviewPrompt(StubData data) {
        JsonObject prompt = new JsonObject();
        prompt.addProperty("dashboard", data.features.reviewPrompt.dashboard);
        prompt.addProperty("postBooking", data.features.reviewPrompt.postBooking);
        JsonObject features = new JsonObject();
        features.add("reviewPrompt", prompt);
        JsonObject result = new JsonObject();
        result.add("features", features);
        return result;
    }

    /** Where a known car stands for now, away from its own location: its description, or none (null). */
    private static JsonObject carTemporaryLocation(Router.Request request, StubData data) {
        JsonObject variables = request.json().has("variables") ? request.json().getAsJsonObject("variables") : new JsonObject();
        StubData.Place place = data.placeOfCar(AccountRoutes.string(variables, "id"));
        JsonObject car = new JsonObject();
        car.add("temporaryLocation", null);
        if (place != null && place.car.temporaryLocation != null) {
            JsonObject temporaryLocation = new JsonObject();
            temporaryLocation.addProperty("description", place.car.temporaryLocation);
            car.add("temporaryLocation", temporaryLocation);
        }
        JsonObject result = new JsonObject();
        result.add("car", place == null ? null : car);
        return result;
    }

    /**
     * The company of a chamber-of-commerce number in the register (Success with its name), or Failed; the sign-up
     * that asks must be known.
     */
    private static Router.Reply checkChamberOfCommerceNumber(Router.Request request, StubData data) {
        JsonObject variables = request.json().getAsJsonObject("variables");
        String number = variables == null ? null : AccountRoutes.string(variables, "number");
        String saveId = variables == null ? null : AccountRoutes.string(variables, "partialSaveId");
        if (number == null || saveId == null || !data.signUp.prospects.containsKey(saveId)) {
            return error("Unknown sign-up");
        }
        JsonObject check = new JsonObject();
        check.addProperty("name", (String) null);
        check.addProperty("status", "Failed");
        for (StubData.Company company : data.signUp.companies) {
            if (company.number.equals(number)) {
                check.addProperty("name", company.name);
                check.addProperty("status", "Success");
            }
        }
        JsonObject result = new JsonObject();
        result.add("checkChamberOfCommerceNumber", check);
        JsonObject reply = new JsonObject();
        reply.add("data", result);
        return Router.Reply.ok(reply);
    }

    private static Router.Reply error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        result.add("data", null);
        return Router.Reply.ok(result);
    }
}
