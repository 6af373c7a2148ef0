// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// Cards that open cars: the customer's and the user's cards, the PIN sent by SMS, activate, suspend and block for
// good, a new PIN (the current one must match), adding and replacing a card (with the TwoFactorCode header for drivers
// that need a code), the card types a subscription type offers and the OV-chipkaart check (account/*).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class CardRoutes {

    /** Card states as the app reads them (Card.Status). */
    private static final String ACTIVE = "Active";
    private static final String INACTIVE = "Inactive";
    private static final String BLOCKED = "Blocked";
    private static final String DELETED = "Deleted";

    /** An OV-chipkaart number: 16 digits starting with 3528. */
    private static final Pattern OV_NUMBER = Pattern.compile("3528[0-9]{12}");
    private static final Pattern PIN = Pattern.compile("[0-9]{4}");

    private CardRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/customer/cards", true, request -> cards(request.account, data, true));
        router.add("GET", "accountservice/user/cards", true, request -> cards(request.account, data, false));
        router.add("GET", "accountservice/card/{cardId}/pincode", true, request -> requestPin(request, data));
        router.add("PUT", "accountservice/card/{cardId}/pincode", true, request -> changePin(request, data));
        router.add("POST", "accountservice/customer/card/{cardId}/block", true, request -> block(request, data));
        router.add("POST", "accountservice/customer/card/{cardId}/unblock", true, request -> unblock(request, data));
        router.add("POST", "accountservice/subscription/{subscriptionId}/card", true, request -> add(request, data));
        router.add("POST", "accountservice/Subscription/{subscriptionId}/card/{cardId}/replace", true, request -> replace(request, data));
        router.add("GET", "account/cardtypes/org/{organisationId}/sub/{subscriptionTypeId}/cult/{culture}", false,
                request -> Router.Reply.ok(cardTypes(request.params.get("subscriptionTypeId"), data)));
        router.add("POST", "account/validations/card", false, request -> validate(request, data));
    }

    /** The customer's cards (a contract holder), or the cards of the account's own driver. */
    private static Router.Reply cards(StubData.Account account, StubData data, boolean customer) {
        JsonArray list = new JsonArray();
        for (StubData.AccessCard card : data.accessCards) {
            if (customer ? card.customerId == account.customerId : account.driverId.equals(card.driverId)) {
                list.add(card(card, data));
            }
        }
        JsonObject result = new JsonObject();
        result.add("ResultList", list);
        result.addProperty("TotalResults", list.size());
        return Router.Reply.ok(result);
    }

    private static JsonObject card(StubData.AccessCard card, StubData data) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", card.id);
        json.addProperty("SubscriptionId", card.subscriptionId);
        json.addProperty("CardNumber", card.cardNumber);
        json.addProperty("CardState", card.state);
        StubData.Account driver = card.driverId == null ? null : data.driver(card.driverId);
        if (driver != null) {
            JsonObject user = new JsonObject();
            user.addProperty("Userid", driver.userId);
            user.addProperty("DriverId", driver.driverId);
            user.addProperty("DriverLastName", driver.lastName);
            user.addProperty("DriverFirstName", driver.firstName);
            // The app's card user holds no nulls: no prefix is an empty one.
            user.addProperty("DriverMiddleName", driver.prefix == null ? "" : driver.prefix);
            user.addProperty("DriverPrefixName", driver.prefix == null ? "" : driver.prefix);
            json.add("CardUser", user);
        }
        json.addProperty("CardTypeId", card.cardTypeId);
        json.addProperty("CardAuthorityId", "");
        json.addProperty("FavoriteLocationId", "");
        json.addProperty("BlockReason", DELETED.equals(card.state) ? "Blocked for good" : null);
        json.addProperty("ChipId", (Integer) null);
        return json;
    }

    /** A card the account may act on: one of its customer's cards, or its own driver's card. */
    private static StubData.AccessCard ownCard(Router.Request request, StubData data) {
        String id = request.params.get("cardId");
        for (StubData.AccessCard card : data.accessCards) {
            if (card.id.equals(id) && (card.customerId == request.account.customerId || request.account.driverId.equals(card.driverId))) {
                return card;
            }
        }
        return null;
    }

    private static Router.Reply success() {
        JsonObject result = new JsonObject();
        result.addProperty("Success", true);
        result.addProperty("Error", "");
        return Router.Reply.ok(result);
    }

    /** "Sends" the card's PIN by SMS to its driver's phone: kept as that account's last SMS text. */
    private static Router.Reply requestPin(Router.Request request, StubData data) {
        StubData.AccessCard card = ownCard(request, data);
        if (card == null) {
            return Router.Reply.accountError(404, "Card not found");
        }
        if (DELETED.equals(card.state)) {
            return Router.Reply.accountError(400, "Card is blocked");
        }
        StubData.Account driver = card.driverId == null ? request.account : data.driver(card.driverId);
        driver.smsText = "The PIN of card " + card.cardNumber + " is " + card.pinCode;
        return success();
    }

    /** Body {OldPincode, NewPincode}; the current PIN must match ("Old pin code invalid" else). */
    private static Router.Reply changePin(Router.Request request, StubData data) {
        StubData.AccessCard card = ownCard(request, data);
        if (card == null) {
            return Router.Reply.accountError(404, "Card not found");
        }
        Router.Reply refused = ProfileRoutes.checkCode(request);
        if (refused != null) {
            return refused;
        }
        JsonObject body = request.json();
        if (!card.pinCode.equals(AccountRoutes.string(body, "OldPincode"))) {
            return Router.Reply.accountError(400, "Old pin code invalid");
        }
        String pin = AccountRoutes.string(body, "NewPincode");
        if (pin == null || !PIN.matcher(pin).matches()) {
            return Router.Reply.accountError(400, "Invalid pin code");
        }
        card.pinCode = pin;
        return Router.Reply.empty();
    }

    /** Body {BlockPermanently}: a suspended card can be activated again, one blocked for good never. */
    private static Router.Reply block(Router.Request request, StubData data) {
        StubData.AccessCard card = ownCard(request, data);
        if (card == null) {
            return Router.Reply.accountError(404, "Card not found");
        }
        if (DELETED.equals(card.state)) {
            return Router.Reply.accountError(400, "Card is blocked");
        }
        boolean permanently = request.json().has("BlockPermanently") && request.json().get("BlockPermanently").getAsBoolean();
        card.state = permanently ? DELETED : BLOCKED;
        return Router.Reply.empty();
    }

    private static Router.Reply unblock(Router.Request request, StubData data) {
        StubData.AccessCard card = ownCard(request, data);
        if (card == null) {
            return Router.Reply.accountError(404, "Card not found");
        }
        if (DELETED.equals(card.state)) {
            return Router.Reply.accountError(400, "Card is blocked");
        }
        card.state = ACTIVE;
        return Router.Reply.empty();
    }

    /** Body {DriverId, CardTypeId, CardNumber, Pincode}: the new card, or why there is none (an account error). */
    private static Object newCard(Router.Request request, StubData data, String subscriptionId) {
        StubData.Subscription subscription = null;
        for (StubData.Subscription candidate : data.subscriptionsOf(request.account.customerId)) {
            if (candidate.subscriptionId.equals(subscriptionId)) {
                subscription = candidate;
            }
        }
        JsonObject body = request.json();
        StubData.AccessCardType type = cardType(AccountRoutes.string(body, "CardTypeId"), data);
        if (subscription == null || type == null || !type.subscriptionTypeIds.contains(subscription.subscriptionTypeId)) {
            return Router.Reply.accountError(400, "Card type not available");
        }
        String pin = AccountRoutes.string(body, "Pincode");
        if (pin == null || !PIN.matcher(pin).matches()) {
            return Router.Reply.accountError(400, "Invalid pin code");
        }
        String driverId = AccountRoutes.string(body, "DriverId");
        StubData.Account driver = driverId == null ? null : data.driver(driverId);
        if (driverId != null && (driver == null || driver.customerId != request.account.customerId)) {
            return Router.Reply.accountError(400, "Driver not found");
        }
        StubData.AccessCard card = new StubData.AccessCard();
        card.id = "card-" + StubData.randomDigits(8);
        card.customerId = request.account.customerId;
        card.subscriptionId = subscriptionId;
        card.cardTypeId = type.cardTypeId;
        card.driverId = driverId;
        card.pinCode = pin;
        if (type.mustEnterNumber) {
            String number = AccountRoutes.string(body, "CardNumber");
            String problem = checkNumber(number, data);
            if (problem != null) {
                return Router.Reply.accountError(400, problem);
            }
            // The user's own card works at once.
            card.cardNumber = Long.parseLong(number);
            card.state = ACTIVE;
        } else {
            // A new card is made and sent by post, under a number that no card holds; it is active once it arrives.
            card.cardNumber = 5001000000000000L + data.accessCards.size() + 1;
            for (StubData.AccessCard other : data.accessCards) {
                card.cardNumber = Math.max(card.cardNumber, other.cardNumber + 1);
            }
            card.state = INACTIVE;
        }
        return card;
    }

    private static Router.Reply cardStatus(StubData.AccessCard card) {
        JsonObject result = new JsonObject();
        result.addProperty("Success", true);
        result.addProperty("Error", "");
        result.addProperty("AddCardStatus", ACTIVE.equals(card.state) ? "CardAdded" : "NewCardRequested");
        return Router.Reply.ok(result);
    }

    private static Router.Reply add(Router.Request request, StubData data) {
        Router.Reply refused = ProfileRoutes.checkCode(request);
        if (refused != null) {
            return refused;
        }
        Object card = newCard(request, data, request.params.get("subscriptionId"));
        if (card instanceof Router.Reply) {
            return (Router.Reply) card;
        }
        data.accessCards.add((StubData.AccessCard) card);
        return cardStatus((StubData.AccessCard) card);
    }

    /** The old card is blocked for good and the new one takes its place. */
    private static Router.Reply replace(Router.Request request, StubData data) {
        StubData.AccessCard old = ownCard(request, data);
        if (old == null || DELETED.equals(old.state)) {
            return Router.Reply.accountError(400, "Card cannot be replaced");
        }
        Router.Reply refused = ProfileRoutes.checkCode(request);
        if (refused != null) {
            return refused;
        }
        Object card = newCard(request, data, request.params.get("subscriptionId"));
        if (card instanceof Router.Reply) {
            return (Router.Reply) card;
        }
        old.state = DELETED;
        data.accessCards.add((StubData.AccessCard) card);
        return cardStatus((StubData.AccessCard) card);
    }

    private static StubData.AccessCardType cardType(String id, StubData data) {
        for (StubData.AccessCardType type : data.accessCardTypes) {
            if (type.cardTypeId.equals(id)) {
                return type;
            }
        }
        return null;
    }

    /** CardTypeDTO list of what the subscription type offers. */
    private static JsonArray cardTypes(String subscriptionTypeId, StubData data) {
        JsonArray list = new JsonArray();
        for (StubData.AccessCardType type : data.accessCardTypes) {
            if (type.subscriptionTypeIds.contains(subscriptionTypeId)) {
                JsonObject json = new JsonObject();
                json.addProperty("cardPrice", type.price);
                json.addProperty("cardTypeDescription", type.description);
                json.addProperty("cardTypeEasyName", type.name);
                json.addProperty("cardTypeFunctionalKey", type.functionalKey);
                json.addProperty("cardTypeId", type.cardTypeId);
                json.addProperty("cardTypeName", type.name);
                json.addProperty("mustEnterNumber", type.mustEnterNumber);
                list.add(json);
            }
        }
        return list;
    }

    /** Why a card number cannot be used ("Invalid", "AlreadyInUse"), or null. A new number must pass the Luhn check. */
    private static String checkNumber(String number, StubData data) {
        if (number == null || !OV_NUMBER.matcher(number).matches()) {
            return "Invalid";
        }
        for (StubData.AccessCard card : data.accessCards) {
            if (String.valueOf(card.cardNumber).equals(number) && !DELETED.equals(card.state)) {
                return "AlreadyInUse";
            }
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        return sum % 10 == 0 ? null : "Invalid";
    }

    /** Body {organisationId, card: {cardTypeId, cardNumber}}; errors as {errors: [{code, message}]}. */
    private static Router.Reply validate(Router.Request request, StubData data) {
        JsonObject card = request.json().getAsJsonObject("card");
        String problem = checkNumber(card == null ? null : AccountRoutes.string(card, "cardNumber"), data);
        if (problem == null) {
            return Router.Reply.empty();
        }
        JsonObject error = new JsonObject();
        error.addProperty("code", problem);
        error.addProperty("message", problem);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        result.addProperty("timestamp", System.currentTimeMillis());
        return Router.Reply.json(400, result);
    }
}
