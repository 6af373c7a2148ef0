// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// A subscription's own-risk insurance (accountservice/Subscription/{id}/Capabilities, insurance, possibleinsurancetypes).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class SubscriptionRoutes {

    private SubscriptionRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/Subscription/{subscriptionId}/Capabilities", true, request -> capabilities(request, data));
        router.add("GET", "accountservice/Subscription/{subscriptionId}/insurance", true, request -> insurance(request, data));
        router.add("GET", "accountservice/Subscription/{subscriptionId}/possibleinsurancetypes", true, request -> insuranceTypes(request, data));
        router.add("POST", "accountservice/Subscription/{subscriptionId}/insurance", true, request -> changeInsurance(request, data));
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
