// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// A subscription's own-risk insurance (accountservice/Subscription/{id}/Capabilities, insurance, possibleinsurancetypes),
// the types a customer's subscription can become (accountservice/Customer/possiblesubscriptiontypes, with their prices
// from the sign-up's account/subscriptiontypes/{id}/prices/...), changing one (POST) and cancelling it (PATCH
// accountservice/Customer/subscription/{id}).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class SubscriptionRoutes {

    private SubscriptionRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/Subscription/{subscriptionId}/Capabilities", true, request -> capabilities(request, data));
        router.add("GET", "accountservice/Subscription/{subscriptionId}/insurance", true, request -> insurance(request, data));
        router.add("GET", "accountservice/Subscription/{subscriptionId}/possibleinsurancetypes", true, request -> insuranceTypes(request, data));
        router.add("POST", "accountservice/Subscription/{subscriptionId}/insurance", true, request -> changeInsurance(request, data));
        router.add("GET", "accountservice/Customer/possiblesubscriptiontypes", true, request -> possibleTypes(request, data));
        router.add("POST", "accountservice/Customer/subscription/{subscriptionId}", true, request -> change(request, data));
        router.add("PATCH", "accountservice/Customer/subscription/{subscriptionId}", true, request -> cancel(request, data));
    }

    /** The subscription of the path when it is the account's customer's, else null. */
    private static StubData.Subscription own(Router.Request request, StubData data) {
        for (StubData.Subscription subscription : data.subscriptionsOf(request.account.customerId)) {
            if (subscription.subscriptionId.equals(request.params.get("subscriptionId"))) {
                return subscription;
            }
        }
        return null;
    }

    private static boolean ownRiskChangeAllowed(StubData.Subscription subscription, StubData data) {
        return data.ownRisk.changeAllowedSubscriptionTypeIds.contains(subscription.subscriptionTypeId);
    }

    private static Router.Reply capabilities(Router.Request request, StubData data) {
        StubData.Subscription subscription = own(request, data);
        if (subscription == null) {
            return Router.Reply.accountError(404, "Subscription not found");
        }
        JsonObject result = new JsonObject();
        result.addProperty("ChangeBuyOffAllowedBook", ownRiskChangeAllowed(subscription, data));
        result.addProperty("ChangeOwnRiskAllowedAccount", ownRiskChangeAllowed(subscription, data));
        return Router.Reply.ok(result);
    }

    /** The subscription's insurance type; one never changed has the one without a fee. */
    private static StubData.InsuranceType current(StubData.Subscription subscription, StubData data) {
        String id = data.ownRisk.currentInsurance.get(subscription.subscriptionId);
        StubData.InsuranceType noFee = null;
        for (StubData.InsuranceType type : data.ownRisk.insuranceTypes) {
            if (type.id.equals(id)) {
                return type;
            }
            if (type.fee == 0.0 && noFee == null) {
                noFee = type;
            }
        }
        return noFee;
    }

    /** InsuranceTypeDTO; a change takes effect on the first of next month. */
    private static JsonObject insuranceType(StubData.InsuranceType type) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", type.id);
        json.addProperty("Fee", type.fee);
        json.addProperty("OriginalExcess", type.originalExcess);
        json.addProperty("Excess", type.excess);
        json.addProperty("StartDate", LocalDate.now().withDayOfMonth(1).plusMonths(1) + "T00:00:00");
        return json;
    }

    private static Router.Reply insurance(Router.Request request, StubData data) {
        StubData.Subscription subscription = own(request, data);
        if (subscription == null) {
            return Router.Reply.accountError(404, "Subscription not found");
        }
        JsonObject result = new JsonObject();
        result.add("InsuranceType", insuranceType(current(subscription, data)));
        return Router.Reply.ok(result);
    }

    private static Router.Reply insuranceTypes(Router.Request request, StubData data) {
        if (own(request, data) == null) {
            return Router.Reply.accountError(404, "Subscription not found");
        }
        JsonArray types = new JsonArray();
        for (StubData.InsuranceType type : data.ownRisk.insuranceTypes) {
            types.add(insuranceType(type));
        }
        return Router.Reply.ok(types);
    }

    /** The sign-up's subscription types of the customer's kind (business or private) and organisation. */
    private static List<StubData.SignUpSubscriptionType> possible(Router.Request request, StubData data) {
        StubData.Customer customer = data.customer(request.account.customerId);
        List<StubData.SignUpSubscriptionType> types = new ArrayList<>();
        for (StubData.SignUpSubscriptionType type : data.signUp.subscriptionTypes) {
            if (customer != null && type.category.isBusiness == customer.businessUser && type.organisationId == request.account.organizationId) {
                types.add(type);
            }
        }
        return types;
    }

    /** The possible types as SubscriptionTypeDTOs. */
    private static Router.Reply possibleTypes(Router.Request request, StubData data) {
        JsonArray types = new JsonArray();
        for (StubData.SignUpSubscriptionType type : possible(request, data)) {
            StubData.SubscriptionType known = data.subscriptionType(type.id);
            JsonObject json = new JsonObject();
            json.addProperty("SubscriptionTypeId", type.id);
            json.addProperty("Name", type.name);
            json.addProperty("MonthlyFee", type.subscriptionFee);
            json.addProperty("MaximumNumberOfDrivers", known == null ? 1 : known.maximumNumberOfDrivers);
            json.addProperty("DisplayName", type.easyName);
            json.addProperty("FixedOperator", false);
            types.add(json);
        }
        return Router.Reply.ok(types);
    }

    /**
     * Body {Subscription_type_id, StartDate}: the subscription ends at its first possible change date and one of the new
     * type starts then (the app sends that date as shown to the user, so it is taken from the data). The new type must be
     * one the customer may have, with room for the customer's drivers; a subscription that ends already cannot change.
     */
    private static Router.Reply change(Router.Request request, StubData data) {
        StubData.Subscription current = own(request, data);
        if (current == null) {
            return Router.Reply.accountError(404, "Subscription not found");
        }
        String typeId = AccountRoutes.string(request.json(), "Subscription_type_id");
        StubData.SubscriptionType known = data.subscriptionType(typeId);
        boolean possible = false;
        for (StubData.SignUpSubscriptionType type : possible(request, data)) {
            possible |= type.id.equals(typeId);
        }
        int drivers = data.driversOf(request.account.customerId).size();
        if (!possible || typeId.equals(current.subscriptionTypeId) || current.endDate != null
                || drivers > (known == null ? 1 : known.maximumNumberOfDrivers)) {
            return Router.Reply.accountError(400, "The subscription cannot change to this type");
        }
        current.endDate = current.firstPossibleChangeDate;
        StubData.Subscription next = new StubData.Subscription();
        next.subscriptionId = "sub-" + StubData.randomDigits(8);
        next.subscriptionTypeId = typeId;
        next.customerId = current.customerId;
        next.startDate = current.firstPossibleChangeDate;
        next.firstPossibleEndDate = LocalDateTime.parse(next.startDate).plusYears(1).toString();
        next.firstPossibleChangeDate = LocalDateTime.parse(next.startDate).plusMonths(1).toString();
        data.subscriptions.add(next);
        return Router.Reply.ok(AccountRoutes.subscription(next, data));
    }

    /**
     * Body {end_date, reason}: the subscription ends at end_date (ISO, as the app sends it), not before its first possible
     * end date, for one of the organisation's reasons to cancel.
     */
    private static Router.Reply cancel(Router.Request request, StubData data) {
        StubData.Subscription subscription = own(request, data);
        if (subscription == null) {
            return Router.Reply.accountError(404, "Subscription not found");
        }
        JsonObject body = request.json();
        String endDate = AccountRoutes.string(body, "end_date");
        String reason = AccountRoutes.string(body, "reason");
        boolean knownReason = false;
        for (StubData.Option option : data.questions.get("subscription_cancellation").get("en")) {
            knownReason |= option.id.equals(reason);
        }
        try {
            if (!knownReason || endDate == null
                    || LocalDateTime.parse(endDate).isBefore(LocalDateTime.parse(subscription.firstPossibleEndDate))) {
                return Router.Reply.accountError(400, "The subscription cannot end then");
            }
        } catch (DateTimeParseException e) {
            return Router.Reply.accountError(400, "Invalid end date");
        }
        subscription.endDate = endDate;
        return Router.Reply.ok(AccountRoutes.subscription(subscription, data));
    }

    /** Body {InsuranceTypeId, EndDate}: refused for a subscription whose own risk cannot change, or an unknown type. */
    private static Router.Reply changeInsurance(Router.Request request, StubData data) {
        StubData.Subscription subscription = own(request, data);
        if (subscription == null) {
            return Router.Reply.accountError(404, "Subscription not found");
        }
        if (!ownRiskChangeAllowed(subscription, data)) {
            return Router.Reply.accountError(400, "The own risk of this subscription cannot change");
        }
        String typeId = AccountRoutes.string(request.json(), "InsuranceTypeId");
        for (StubData.InsuranceType type : data.ownRisk.insuranceTypes) {
            if (type.id.equals(typeId)) {
                data.ownRisk.currentInsurance.put(subscription.subscriptionId, typeId);
                return Router.Reply.empty();
            }
        }
        return Router.Reply.accountError(400, "Unknown insurance type");
    }
}
