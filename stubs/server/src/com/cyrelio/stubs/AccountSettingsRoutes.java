// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// The account menu's settings: removing a favourite (api/favorites/locations/...), vouchers (accountservice/voucher and
// the GraphQL Vouchers query), the account's language (account/cultures, accountservice/user/language), notification
// preferences (accountservice/driver/notificationPreference) and the customer's active drivers.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountSettingsRoutes {

    private static final List<String> GROUPS = List.of("CommercialNotifications", "TripNotifications", "ReservationNotifications",
            "ReservationNotificationsForAdditionalDrivers", "PersonalServiceNotifications");

    private AccountSettingsRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("DELETE", "api/favorites/locations/{locationId}/carClass/{carClass}", true, AccountSettingsRoutes::removeFavorite);
        router.add("POST", "accountservice/voucher", true, request -> claimVoucher(request, data));
        router.add("GET", "account/cultures", false, request -> Router.Reply.ok(data.cultures));
        router.add("POST", "accountservice/user/language", true, request -> setLanguage(request, data));
        router.add("GET", "accountservice/driver/notificationPreference", true, request -> Router.Reply.ok(preferences(request.account)));
        router.add("PUT", "accountservice/driver/notificationPreference", true, AccountSettingsRoutes::setPreferences);
        router.add("GET", "accountservice/customer/activeDriversCount", true, request -> activeDrivers(request, data));
    }

    /** Removes the account's favourite of that class at that location; one it does not have is 404. */
    private static Router.Reply removeFavorite(Router.Request request) {
        String locationId = request.params.get("locationId");
        String carClass = request.params.get("carClass");
        boolean removed = request.account.favorites.removeIf(
                favorite -> favorite.locationId.equals(locationId) && favorite.carClass.equalsIgnoreCase(carClass));
        return removed ? Router.Reply.empty() : Router.Reply.text(404, "No such favourite");
    }

    /** Every group with its channels; a channel the account never set is off. */
    private static JsonObject preferences(StubData.Account account) {
        JsonObject result = new JsonObject();
        for (String group : GROUPS) {
            Map<String, Boolean> stored = account.notificationPreferences.getOrDefault(group, Map.of());
            JsonObject channels = new JsonObject();
            for (String channel : List.of("Email", "PushNotification", "Sms")) {
                channels.addProperty(channel, stored.getOrDefault(channel, false));
            }
            result.add(group, channels);
        }
        return result;
    }

    /** Stores the channels the body sets (true or false) in the groups it names; the rest keep their value. */
    private static Router.Reply setPreferences(Router.Request request) {
        JsonObject body = request.json();
        for (String group : GROUPS) {
            if (body.has(group) && body.get(group).isJsonObject()) {
                for (Map.Entry<String, JsonElement> channel : body.getAsJsonObject(group).entrySet()) {
                    if (channel.getValue().isJsonPrimitive()) {
                        request.account.notificationPreferences.computeIfAbsent(group, key -> new HashMap<>())
                                .put(channel.getKey(), channel.getValue().getAsBoolean());
                    }
                }
            }
        }
        return Router.Reply.ok(preferences(request.account));
    }

    /** The drivers on the customer's account that are neither removed nor deactivated. */
    private static Router.Reply activeDrivers(Router.Request request, StubData data) {
        int count = 0;
        for (StubData.Account driver : data.driversOf(request.account.customerId)) {
            if (!driver.driverStates.contains("Inactive")) {
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("Result", count);
        return Router.Reply.ok(result);
    }

    /** ?language=: the account is written to in that language from now on; one that is not offered is refused. */
    private static Router.Reply setLanguage(Router.Request request, StubData data) {
        String language = request.query.get("language");
        for (StubData.Culture culture : data.cultures) {
            if (culture.cultureId.equals(language)) {
                request.account.language = language;
                return Router.Reply.empty();
            }
        }
        return Router.Reply.accountError(400, "Unknown language");
    }

    /**
     * Body {voucherCode}: the customer claims the voucher (Claimed, with its amount). A code that is unknown, expired or
     * claimed already is refused: Invalid, Expired or AlreadyClaimed, amount 0.
     */
    private static Router.Reply claimVoucher(Router.Request request, StubData data) {
        String code = AccountRoutes.string(request.json(), "voucherCode");
        StubData.Voucher voucher = null;
        for (StubData.Voucher candidate : data.vouchers) {
            if (candidate.code.equalsIgnoreCase(code == null ? "" : code.trim())) {
                voucher = candidate;
            }
        }
        String result = voucher == null ? "Invalid"
                : voucher.claimedByCustomerId != null ? "AlreadyClaimed"
                : millis(voucher.expiresAt) < System.currentTimeMillis() ? "Expired" : "Claimed";
        JsonObject reply = new JsonObject();
        reply.addProperty("VoucherValidationResult", result);
        reply.addProperty("VoucherValueAmount", "Claimed".equals(result) ? voucher.amount : 0.0);
        if ("Claimed".equals(result)) {
            voucher.claimedByCustomerId = request.account.customerId;
            voucher.claimedAt = LocalDateTime.now(ZoneOffset.UTC).withNano(0).toString();
        }
        return Router.Reply.ok(reply);
    }

    /** GraphQL Vouchers: the vouchers the account's customer claimed, times in epoch milliseconds; null without a login. */
    static JsonObject vouchers(Router.Request request, StubData data) {
        StubData.Account account = data.accountForAccessToken(request.bearerToken());
        if (account == null) {
            return null;
        }
        JsonArray edges = new JsonArray();
        for (StubData.Voucher voucher : data.vouchers) {
            if (voucher.claimedByCustomerId != null && voucher.claimedByCustomerId == account.customerId) {
                JsonObject total = new JsonObject();
                total.addProperty("text", String.format(Locale.ROOT, "€%.2f", voucher.amount));
                JsonObject node = new JsonObject();
                node.addProperty("name", voucher.name);
                node.addProperty("expiresAt", millis(voucher.expiresAt));
                node.addProperty("claimedAt", millis(voucher.claimedAt));
                node.add("total", total);
                JsonObject edge = new JsonObject();
                edge.add("node", node);
                edges.add(edge);
            }
        }
        JsonObject vouchers = new JsonObject();
        vouchers.add("edges", edges);
        JsonObject result = new JsonObject();
        result.add("vouchers", vouchers);
        return result;
    }

    private static long millis(String isoUtc) {
        return LocalDateTime.parse(isoUtc).toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
