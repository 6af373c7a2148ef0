// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// The drivers connected to a customer: the list, one driver, activate, deactivate and remove, and inviting a driver
// (accountservice/customer/driver, with the TwoFactorCode header for drivers that need a code).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class DriverRoutes {

    private DriverRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/customer/drivers", true, request -> drivers(request.account, data));
        router.add("GET", "accountservice/customer/driver/{driverId}", true, request -> {
            StubData.Account driver = connected(request, data);
            return driver == null ? Router.Reply.accountError(404, "Driver not found") : Router.Reply.ok(userDriver(driver));
        });
        router.add("POST", "accountservice/customer/driver/{driverId}/activate", true, request -> setState(request, data, "Active"));
        router.add("POST", "accountservice/customer/driver/{driverId}/deactivate", true, request -> setState(request, data, "Inactive"));
        router.add("POST", "accountservice/customer/driver/{driverId}/remove", true, request -> setState(request, data, "Deleted"));
        router.add("POST", "accountservice/customer/driver", true, request -> invite(request, data));
    }

    private static Router.Reply drivers(StubData.Account account, StubData data) {
        JsonArray list = new JsonArray();
        for (StubData.Account driver : data.driversOf(account.customerId)) {
            list.add(AccountRoutes.driver(driver));
        }
        JsonObject result = new JsonObject();
        result.add("ResultList", list);
        result.addProperty("TotalResults", list.size());
        return Router.Reply.ok(result);
    }

    /** A driver of the account's customer that was not removed, by the path's driverId. */
    private static StubData.Account connected(Router.Request request, StubData data) {
        StubData.Account driver = data.driver(request.params.get("driverId"));
        return driver != null && data.driversOf(request.account.customerId).contains(driver) ? driver : null;
    }

    /** UserDriverDTO: the driver's user and driver. */
    private static JsonObject userDriver(StubData.Account driver) {
        JsonObject json = new JsonObject();
        json.add("User", AccountRoutes.user(driver));
        json.add("Driver", AccountRoutes.driver(driver));
        return json;
    }

    /** Only the contract holder changes drivers, and not their own driver. */
    private static Router.Reply setState(Router.Request request, StubData data, String state) {
        StubData.Account driver = connected(request, data);
        if (!request.account.roles.contains("Customer")) {
            return Router.Reply.accountError(403, "Only the contract holder manages drivers");
        }
        if (driver == null || driver == request.account) {
            return Router.Reply.accountError(400, "Driver not found");
        }
        // An invited driver stays invited until they accept; activating keeps that.
        List<String> states = driver.driverStates;
        boolean invited = states.contains("Invited");
        states.clear();
        states.add(invited && !"Deleted".equals(state) ? "Invited" : state);
        return Router.Reply.empty();
    }

    /** Body {Firstname, Prefix, Lastname, Driver_email}: a new invited driver while a driver slot is free. */
    private static Router.Reply invite(Router.Request request, StubData data) {
        StubData.Account account = request.account;
        if (!account.roles.contains("Customer")) {
            return Router.Reply.accountError(403, "Only the contract holder manages drivers");
        }
        Router.Reply refused = ProfileRoutes.checkCode(request);
        if (refused != null) {
            return refused;
        }
        JsonObject body = request.json();
        String email = AccountRoutes.string(body, "Driver_email");
        String firstName = AccountRoutes.string(body, "Firstname");
        String lastName = AccountRoutes.string(body, "Lastname");
        if (email == null || !email.contains("@") || firstName == null || firstName.isBlank() || lastName == null || lastName.isBlank()) {
            return Router.Reply.accountError(400, "Invalid");
        }
        if (data.findAccount(email) != null) {
            return Router.Reply.accountError(400, "DoesExist");
        }
        if (data.freeDriverSlots(account.customerId) == 0) {
            return Router.Reply.accountError(400, "No driver slot available");
        }
        StubData.Account driver = new StubData.Account();
        driver.username = email;
        driver.email = email;
        driver.userId = "user-" + StubData.randomDigits(8);
        driver.customerId = account.customerId;
        driver.driverId = "d-" + StubData.randomDigits(8);
        driver.firstName = firstName;
        String prefix = AccountRoutes.string(body, "Prefix");
        driver.prefix = prefix == null || prefix.isBlank() ? null : prefix;
        driver.lastName = lastName;
        driver.driverStates.add("Invited");
        driver.active = true;
        driver.organizationId = account.organizationId;
        driver.language = account.language;
        driver.roles.add("Driver");
        data.accounts.add(driver);
        return Router.Reply.ok(userDriver(driver));
    }
}
