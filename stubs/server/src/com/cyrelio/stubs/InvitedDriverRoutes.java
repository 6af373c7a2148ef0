// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// REST host, the invited driver's routes (logged in with the invitation): the SMS code for the phone
// number the driver gives, the completion of the account with that code, and the driving-licence check
// with Ixsafen (an SDK token for the capture, then the check of what was captured with it).
package com.cyrelio.stubs;

import com.google.gson.JsonObject;

final class InvitedDriverRoutes {

    private InvitedDriverRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("POST", "accountservice/verification/phone/request/invitedDriver", true, InvitedDriverRoutes::requestCode);
        router.add("POST", "accountservice/driver/completeInvitedDriver", true, request -> complete(request, data));
        router.add("GET", "accountservice/Driver/driverlicense/ixsafen/applicant/sdk", true, InvitedDriverRoutes::ixsafenToken);
        router.add("POST", "accountservice/driver/driverlicense/ixsafen/check", true, InvitedDriverRoutes::ixsafenCheck);
    }

    /** Body {Phonenumber, LanguageCode}: a new 6-digit code for that number, which need not be the invitation's. */
    private static Router.Reply requestCode(Router.Request request) {
        String phone = AccountRoutes.string(request.json(), "Phonenumber");
        if (phone == null || !AccountRoutes.E164.matcher(phone).matches()) {
            return Router.Reply.accountError(400, "Invalid phone number");
        }
        request.account.smsCode = StubData.randomDigits(6);
        request.account.smsPhoneNumber = phone;
        return Router.Reply.empty();
    }

    /**
     * Header TwoFactorCode = the last code sent, body InvitedDriverDTO for the number it went to: the invited
     * driver becomes an active driver with these details and password, and logs in with them from now on.
     */
    private static Router.Reply complete(Router.Request request, StubData data) {
        StubData.Account account = request.account;
        JsonObject body = request.json();
        String phone = AccountRoutes.string(body, "MobilePhoneNumber");
        String username = AccountRoutes.string(body, "Username");
        String password = AccountRoutes.string(body, "Password");
        if (!account.driverStates.contains("Invited")) {
            return Router.Reply.accountError(400, "The driver is not invited");
        }
        if (account.smsCode == null || !account.smsCode.equals(request.header("TwoFactorCode"))
                || phone == null || !phone.equals(account.smsPhoneNumber)) {
            return Router.Reply.accountError(400, "Invalid two factor code");
        }
        StubData.Account other = data.findAccount(username);
        if (username == null || (other != null && other != account)) {
            return Router.Reply.accountError(400, "Username already exists");
        }
        if (password == null || password.isEmpty()) {
            return Router.Reply.accountError(400, "Password is required");
        }
        account.firstName = AccountRoutes.string(body, "Firstname");
        account.prefix = AccountRoutes.string(body, "Prefix");
        account.lastName = AccountRoutes.string(body, "Lastname");
        account.email = AccountRoutes.string(body, "Email");
        account.username = username;
        account.password = password;
        account.phoneNumber = phone;
        account.phoneVerified = true;
        account.driverStates.remove("Invited");
        account.driverStates.add("Active");
        account.smsCode = null;
        JsonObject result = new JsonObject();
        result.add("User", AccountRoutes.user(account));
        result.add("Driver", AccountRoutes.driver(account));
        return Router.Reply.ok(result);
    }

    /** IxsafenDriverTokenResponseDTO for a capture; 409 once the licence is checked, unless the check asks for a new one. */
    private static Router.Reply ixsafenToken(Router.Request request) {
        if (request.account.drivingLicense != null && request.account.licenseCheckResult == null) {
            return Router.Reply.accountError(409, "The driving licence check is done");
        }
        if (request.query.get("applicationId") == null) {
            return Router.Reply.accountError(400, "applicationId is required");
        }
        request.account.ixsafenToken = StubData.randomToken();
        JsonObject result = new JsonObject();
        result.addProperty("SdkToken", request.account.ixsafenToken);
        return Router.Reply.ok(result);
    }

    /**
     * The check of the captures made with the last token: the licence the driver holds (heldLicense in the
     * data) is on file from now on. Without a token there is nothing to check.
     */
    private static Router.Reply ixsafenCheck(Router.Request request) {
        StubData.Account account = request.account;
        if (account.ixsafenToken == null || account.heldLicense == null) {
            return Router.Reply.accountError(400, "No capture to check");
        }
        account.drivingLicense = account.heldLicense;
        account.driverStates.remove("DrivingLicenseNotValidated");
        account.licenseCheckResult = null;
        account.ixsafenToken = null;
        return Router.Reply.empty();
    }
}
