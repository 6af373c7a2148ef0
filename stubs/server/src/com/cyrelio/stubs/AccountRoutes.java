// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// REST host, account routes: accountservice/* (PascalCase JSON, errors {"Error": "..."}) and the
// sign-up phone verification under account/verifications/*. Field names follow the app's DTOs.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.regex.Pattern;

final class AccountRoutes {

    /** The exact text the app compares with (UserRepository.requestVerificationCode), a JSON string. */
    private static final String NOT_E164 = "Current phone number does not meet criteria (E.164). E.164 numbers are formatted "
            + "[+][country code][phone number] and can have a maximum of fifteen digits.";

    static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{1,14}");

    private AccountRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/user", true, request -> Router.Reply.ok(user(request.account)));
        router.add("GET", "accountservice/user/settings", true, request -> Router.Reply.ok(settings(request.account.settings)));
        router.add("POST", "accountservice/user/settings", true, AccountRoutes::updateSettings);
        router.add("GET", "accountservice/driver", true, request -> Router.Reply.ok(driver(request.account)));
        router.add("GET", "accountservice/Customer/subscriptionsAndTypes", true, request -> subscriptions(request, data));
        router.add("GET", "accountservice/customer/accountStates", true, request -> Router.Reply.ok(accountStates(request.account, data)));
        router.add("GET", "accountservice/driver/driverlicense/status", true, request -> Router.Reply.ok(licenseStatus(request.account)));
        router.add("POST", "accountservice/user/password", false, request -> forgotPassword(request, data));
        router.add("PUT", "accountservice/user/changePassword", true, AccountRoutes::changePassword);
        router.add("POST", "accountservice/verification/phone/request", true, AccountRoutes::requestCode);
        router.add("POST", "accountservice/verification/phone/verify", true, AccountRoutes::verifyCode);
        router.add("POST", "accountservice/driver/phone", true, AccountRoutes::requestPhoneChange);
        router.add("POST", "account/verifications/phone/request", false, request -> signUpRequestCode(request, data));
        router.add("POST", "account/verifications/phone/verify", false, request -> signUpVerifyCode(request, data));
    }

    // ----- answers built from the data (AccountUserDTO, UserSettingsDTO, DriverDTO, SubscriptionAndTypeDTO)

    static JsonObject user(StubData.Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("UserId", account.userId);
        user.addProperty("CustomerId", account.customerId);
        user.addProperty("Username", account.username);
        user.addProperty("Email", account.email);
        user.addProperty("MustChangePassword", account.mustChangePassword);
        user.addProperty("Active", account.active);
        user.add("UserRoles", strings(account.roles));
        user.addProperty("Language", account.language);
        return user;
    }

    private static JsonObject settings(StubData.Settings settings) {
        JsonObject json = new JsonObject();
        json.addProperty("CarVisibilitySwitchAllowed", settings.carVisibilitySwitchAllowed);
        json.addProperty("ExclusiveFleetReservationShortenAllowed", settings.exclusiveFleetReservationShortenAllowed);
        json.addProperty("AutomaticCancelNoShowExclusiveFleet", settings.automaticCancelNoShowExclusiveFleet);
        json.addProperty("AutomaticCancelNoShowExclusiveFleetTime", settings.automaticCancelNoShowExclusiveFleetTime);
        return json;
    }

    static JsonObject driver(StubData.Account account) {
        JsonObject driver = new JsonObject();
        driver.addProperty("CustomerId", account.customerId);
        driver.addProperty("DriverId", account.driverId);
        driver.add("DriverState", strings(account.driverStates));
        driver.addProperty("FirstName", account.firstName);
        driver.addProperty("Prefix", account.prefix);
        driver.addProperty("LastName", account.lastName);
        driver.addProperty("MobilePhoneNumber", account.phoneNumber);
        driver.addProperty("PhoneVerified", account.phoneVerified);
        driver.addProperty("OTPRequired", account.otpRequired);
        driver.addProperty("OrganisationId", account.organizationId);
        if (account.drivingLicense != null) {
            JsonObject license = new JsonObject();
            license.addProperty("Number", account.drivingLicense.number);
            license.addProperty("CountryId", account.drivingLicense.countryId);
            license.addProperty("ExpirationDate", account.drivingLicense.expirationDate);
            driver.add("DrivingLicense", license);
        }
        return driver;
    }

    /** SubscriptionDTO, with the dates as the data holds them. */
    static JsonObject subscription(StubData.Subscription subscription, StubData data) {
        JsonObject json = new JsonObject();
        json.addProperty("SubscriptionId", subscription.subscriptionId);
        json.addProperty("SubscriptionTypeId", subscription.subscriptionTypeId);
        json.addProperty("CustomerId", subscription.customerId);
        json.addProperty("StartDate", subscription.startDate);
        json.addProperty("EndDate", subscription.endDate);
        json.addProperty("EmptyCardSlotAvailable", data.emptyCardSlotAvailable(subscription));
        json.addProperty("FirstPossibleEndDate", subscription.firstPossibleEndDate);
        json.addProperty("FirstPossibleChangeDate", subscription.firstPossibleChangeDate);
        return json;
    }

    private static Router.Reply subscriptions(Router.Request request, StubData data) {
        JsonArray list = new JsonArray();
        for (StubData.Subscription subscription : data.subscriptionsOf(request.account.customerId)) {
            StubData.SubscriptionType type = data.subscriptionType(subscription.subscriptionTypeId);
            if (type == null) {
                continue;
            }
            JsonObject typeJson = new JsonObject();
            typeJson.addProperty("SubscriptionTypeId", type.subscriptionTypeId);
            typeJson.addProperty("Name", type.name);
            typeJson.addProperty("MonthlyFee", type.monthlyFee);
            typeJson.addProperty("MaximumNumberOfDrivers", type.maximumNumberOfDrivers);
            JsonObject entry = new JsonObject();
            entry.add("Subscription", subscription(subscription, data));
            entry.add("SubscriptionType", typeJson);
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("ResultList", list);
        result.addProperty("TotalResults", list.size());
        return Router.Reply.ok(result);
    }

    /**
     * What the customer still has to finish: paying (no subscription yet) and the licence check with
     * Ixsafen (no licence on file).
     */
    private static JsonArray accountStates(StubData.Account account, StubData data) {
        JsonArray states = new JsonArray();
        if (data.subscriptionsOf(account.customerId).isEmpty()) {
            states.add("PaymentNotComplete");
        }
        if (account.drivingLicense == null) {
            states.add("IxsafenNotComplete");
        }
        return states;
    }

    /**
     * DriversLicenseStatusDTO: a check that asks for a new one gives its result (Rejected); else no licence on file is
     * ToUpload, one not validated yet InProgress, else Clear.
     */
    private static JsonObject licenseStatus(StubData.Account account) {
        String status = account.licenseCheckResult != null ? account.licenseCheckResult
                : account.drivingLicense == null ? "ToUpload"
                : account.driverStates.contains("DrivingLicenseNotValidated") ? "InProgress" : "Clear";
        JsonObject result = new JsonObject();
        result.addProperty("IxsafenCheckResult", status);
        return result;
    }

    // ----- changes

    /** Stores the settings sent (UserSettingsDTO keys); switches left out keep their value. */
    private static Router.Reply updateSettings(Router.Request request) {
        JsonObject body = request.json();
        StubData.Settings settings = request.account.settings;
        settings.carVisibilitySwitchAllowed = bool(body, "CarVisibilitySwitchAllowed", settings.carVisibilitySwitchAllowed);
        settings.exclusiveFleetReservationShortenAllowed =
                bool(body, "ExclusiveFleetReservationShortenAllowed", settings.exclusiveFleetReservationShortenAllowed);
        settings.automaticCancelNoShowExclusiveFleet =
                bool(body, "AutomaticCancelNoShowExclusiveFleet", settings.automaticCancelNoShowExclusiveFleet);
        // The app leaves a null time out of the body: no time then (the fleet manager switched no-shows off).
        JsonElement time = body.get("AutomaticCancelNoShowExclusiveFleetTime");
        settings.automaticCancelNoShowExclusiveFleetTime = time == null || time.isJsonNull() ? null : time.getAsInt();
        return Router.Reply.empty();
    }

    /** Forgot password: the account gets a temporary password it must change; this also lifts a lock-out. */
    private static Router.Reply forgotPassword(Router.Request request, StubData data) {
        StubData.Account account = data.findAccount(string(request.json(), "email"));
        if (account == null) {
            return Router.Reply.accountError(400, "User not found");
        }
        account.temporaryPassword = StubData.randomPassword();
        account.password = account.temporaryPassword;
        account.mustChangePassword = true;
        account.failedLogins = 0;
        account.lockedOut = false;
        return Router.Reply.empty();
    }

    /** Body {oldPassword, password}; a driver with OTPRequired must send header TwoFactorCode = last SMS code. */
    private static Router.Reply changePassword(Router.Request request) {
        StubData.Account account = request.account;
        JsonObject body = request.json();
        String oldPassword = string(body, "oldPassword");
        String newPassword = string(body, "password");
        boolean usesCode = account.otpRequired;
        if (usesCode && (account.smsCode == null || !account.smsCode.equals(request.header("TwoFactorCode")))) {
            return Router.Reply.accountError(400, "Invalid two factor code");
        }
        if (oldPassword == null || !oldPassword.equals(account.password)) {
            return Router.Reply.accountError(400, "Incorrect password");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Router.Reply.accountError(400, "New password is required");
        }
        account.password = newPassword;
        account.mustChangePassword = false;
        account.temporaryPassword = null;
        if (usesCode) {
            account.smsCode = null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("Success", true);
        result.addProperty("Error", "");
        return Router.Reply.ok(result);
    }

    /** Sends (keeps) a new 6-digit code for the account's phone; a number not in E.164 form is refused. */
    private static Router.Reply requestCode(Router.Request request) {
        StubData.Account account = request.account;
        if (account.phoneNumber == null || !E164.matcher(account.phoneNumber).matches()) {
            return Router.Reply.json(400, new JsonPrimitive(NOT_E164));
        }
        account.smsCode = StubData.randomDigits(6);
        return Router.Reply.empty();
    }

    private static Router.Reply verifyCode(Router.Request request) {
        StubData.Account account = request.account;
        String code = string(request.json(), "Code");
        if (account.smsCode == null || !account.smsCode.equals(code)) {
            return Router.Reply.accountError(400, "Invalid verification code");
        }
        account.smsCode = null;
        account.phoneVerified = true;
        return Router.Reply.empty();
    }

    /**
     * The app sends no body: the change itself happens through a mailed link. A second request
     * while the first is pending is refused with 400 (the app's "mail still valid" case).
     */
    private static Router.Reply requestPhoneChange(Router.Request request) {
        StubData.Account account = request.account;
        if (account.phoneChangeRequested) {
            return Router.Reply.accountError(400, "The phone number change e-mail is still valid");
        }
        account.phoneChangeRequested = true;
        return Router.Reply.empty();
    }

    // ----- sign-up (no login yet): codes are kept per phone number

    private static Router.Reply signUpRequestCode(Router.Request request, StubData data) {
        JsonObject body = request.json();
        String saveId = string(body, "PartialSaveId");
        String phone = string(body, "Phone");
        if (saveId == null || phone == null || !E164.matcher(phone).matches()) {
            return Router.Reply.accountError(400, "Invalid");
        }
        data.signUpCodes.put(phone, new StubData.SignUpCode(saveId, StubData.randomDigits(6)));
        return Router.Reply.empty();
    }

    private static Router.Reply signUpVerifyCode(Router.Request request, StubData data) {
        JsonObject body = request.json();
        String phone = string(body, "Phone");
        StubData.SignUpCode sent = phone == null ? null : data.signUpCodes.get(phone);
        if (sent == null || !sent.partialSaveId.equals(string(body, "PartialSaveId")) || !sent.code.equals(string(body, "Code"))) {
            return Router.Reply.accountError(400, "Invalid");
        }
        data.signUpCodes.remove(phone);
        StubData.Prospect prospect = data.signUp.prospects.get(sent.partialSaveId);
        if (prospect != null) {
            prospect.verifiedPhone = phone;
        }
        return Router.Reply.empty();
    }

    // ----- small JSON helpers

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static boolean bool(JsonObject object, String key, boolean fallback) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? fallback : value.getAsBoolean();
    }
}
