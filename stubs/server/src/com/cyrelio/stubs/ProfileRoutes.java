// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// Account details: accountservice/customer (CustomerDTO), the e-mail change (accountservice/driver/email, with the
// TwoFactorCode header for drivers that need a code), account/countries/cult/{culture}, account/validations/username,
// and the GraphQL UpdateAddress mutation (PRIVATE or BUSINESS).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/customer", true, request -> customer(request.account, data));
        router.add("PUT", "accountservice/driver/email", true, request -> changeEmail(request, data));
        router.add("GET", "account/countries/cult/{culture}", false, request -> Router.Reply.ok(countries(data)));
        router.add("POST", "account/validations/username", false, request -> validateUsername(request, data));
    }

    /** CustomerDTO of the account's customer; the free driver slots are what the subscription type allows, less the drivers. */
    private static Router.Reply customer(StubData.Account account, StubData data) {
        StubData.Customer customer = data.customer(account.customerId);
        if (customer == null) {
            return Router.Reply.accountError(404, "Customer not found");
        }
        StubData.Account holder = data.driversOf(customer.customerId).stream()
                .filter(driver -> driver.roles.contains("Customer")).findFirst().orElse(account);
        JsonObject json = new JsonObject();
        json.addProperty("Id", customer.customerId);
        json.addProperty("OrganisationId", holder.organizationId);
        json.addProperty("BusinessUser", customer.businessUser);
        json.addProperty("CompanyName", customer.companyName);
        json.addProperty("CopyChamberOfCommerce", false);
        json.addProperty("ChamberOfCommerceNumber", customer.chamberOfCommerceNumber);
        json.addProperty("Gender", "");
        json.addProperty("Initials", holder.firstName.substring(0, 1));
        json.addProperty("FirstName", holder.firstName);
        json.addProperty("Prefix", holder.prefix == null ? "" : holder.prefix);
        json.addProperty("LastName", holder.lastName);
        json.addProperty("PlaceOfBirth", "");
        json.addProperty("HomePhoneNumber", "");
        json.addProperty("WorkPhoneNumber", "");
        json.addProperty("MobilePhoneNumber", holder.phoneNumber);
        json.addProperty("AgreeToInfoMail", false);
        json.addProperty("Email", holder.email);
        json.add("PostalAddress", address(customer.postalAddress));
        json.add("VisitAddress", address(customer.postalAddress));
        JsonObject payment = new JsonObject();
        payment.addProperty("BankAccountNumber", "");
        payment.addProperty("BankAccountOwner", "");
        payment.addProperty("BankAccountCity", "");
        payment.addProperty("CreditCardNumber", "");
        payment.addProperty("RecurringContractAvailable", false);
        payment.addProperty("BankName", "");
        payment.addProperty("BankNumber", "");
        json.add("PaymentDetails", payment);
        json.addProperty("RegistrationDate", "2022-09-01T00:00:00");
        json.addProperty("BookingConfirmationEmailCopy", false);
        json.addProperty("VatNumber", "");
        json.addProperty("CustomerGuid", "customer-" + customer.customerId);
        json.addProperty("InvoiceType", "Email");
        json.addProperty("InvoiceSchemaId", "");
        json.addProperty("CountryId", customer.countryId);
        json.addProperty("EmptyDriverSlotAvailable", data.freeDriverSlots(customer.customerId));
        json.addProperty("PaymentMethodId", "");
        json.addProperty("InvoiceEmail", holder.email);
        return Router.Reply.ok(json);
    }

    private static JsonObject address(StubData.Address address) {
        JsonObject json = new JsonObject();
        json.addProperty("Street", address.street);
        json.addProperty("Address2", "");
        json.addProperty("Address3", "");
        json.addProperty("HouseNumber", address.houseNumber);
        json.addProperty("HouseNumberAddition", address.houseNumberAddition == null ? "" : address.houseNumberAddition);
        json.addProperty("PostalCode", address.postalCode);
        json.addProperty("City", address.city);
        return json;
    }

    /** Body {Email}; the address must be free, and a driver with OTPRequired sends TwoFactorCode = the last SMS code. */
    private static Router.Reply changeEmail(Router.Request request, StubData data) {
        StubData.Account account = request.account;
        String email = AccountRoutes.string(request.json(), "Email");
        Router.Reply refused = checkCode(request);
        if (refused != null) {
            return refused;
        }
        if (email == null || !email.contains("@")) {
            return Router.Reply.accountError(400, "Invalid");
        }
        StubData.Account owner = data.findAccount(email);
        if (owner != null && owner != account) {
            return Router.Reply.accountError(400, "DoesExist");
        }
        // The user name is the e-mail address, so the next login uses the new one.
        account.email = email;
        account.username = email;
        return Router.Reply.empty();
    }

    /** Null when the account needs no code or sent the last SMS code (which is then used up); else the refusal. */
    static Router.Reply checkCode(Router.Request request) {
        StubData.Account account = request.account;
        if (!account.otpRequired) {
            return null;
        }
        if (account.smsCode == null || !account.smsCode.equals(request.header("TwoFactorCode"))) {
            return Router.Reply.accountError(400, "Invalid two factor code");
        }
        account.smsCode = null;
        return null;
    }

    private static JsonArray countries(StubData data) {
        JsonArray list = new JsonArray();
        for (StubData.Country country : data.countries) {
            JsonObject json = new JsonObject();
            json.addProperty("accepted", true);
            json.addProperty("countryCode", country.countryCode);
            json.addProperty("countryCodeExtended", country.countryCode);
            json.addProperty("countryId", country.countryId);
            json.addProperty("cultureId", country.countryCode.toLowerCase());
            json.addProperty("eu", true);
            json.addProperty("id", String.valueOf(country.countryId));
            json.addProperty("name", country.name);
            json.addProperty("phoneCode", country.phoneCode);
            json.addProperty("postalCountryCode", country.countryCode);
            json.addProperty("visCountryCode", country.countryCode);
            list.add(json);
        }
        return list;
    }

    /** A user name (e-mail address) that an account has already is refused with "DoesExist". */
    private static Router.Reply validateUsername(Router.Request request, StubData data) {
        String username = AccountRoutes.string(request.json(), "username");
        if (username == null || username.isEmpty()) {
            return Router.Reply.accountError(400, "Invalid");
        }
        if (data.findAccount(username) != null) {
            return Router.Reply.accountError(400, "DoesExist");
        }
        return Router.Reply.ok(new JsonPrimitive(username));
    }

    /**
     * UpdateAddress: BUSINESS (a business customer's only) or PRIVATE changes the customer's postal address, which both
     * address screens read back. Answers the stored address.
     */
    static JsonObject updateAddress(Router.Request request, StubData data) {
        StubData.Account account = data.accountForAccessToken(request.bearerToken());
        JsonObject variables = request.json().getAsJsonObject("variables");
        StubData.Customer customer = account == null ? null : data.customer(account.customerId);
        if (customer == null || variables == null || !variables.has("address")) {
            return null;
        }
        JsonElement type = variables.get("type");
        boolean business = type != null && !type.isJsonNull() && "BUSINESS".equals(type.getAsString());
        if (business && !customer.businessUser) {
            return null;
        }
        JsonObject input = variables.getAsJsonObject("address");
        StubData.Address address = new StubData.Address();
        address.street = AccountRoutes.string(input, "street");
        address.houseNumber = input.get("houseNumber").getAsInt();
        address.houseNumberAddition = AccountRoutes.string(input, "houseNumberAddition");
        address.postalCode = AccountRoutes.string(input, "postalCode");
        address.city = AccountRoutes.string(input, "city");
        customer.postalAddress = address;
        JsonObject fields = new JsonObject();
        fields.addProperty("__typename", "Address");
        fields.addProperty("street", address.street);
        fields.addProperty("houseNumber", address.houseNumber);
        fields.addProperty("houseNumberAddition", address.houseNumberAddition);
        fields.addProperty("postalCode", address.postalCode);
        fields.addProperty("city", address.city);
        JsonObject result = new JsonObject();
        result.add("address", fields);
        JsonObject updateAddress = new JsonObject();
        updateAddress.add("updateAddress", result);
        return updateAddress;
    }
}
