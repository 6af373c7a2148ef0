// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// REST host, sign-up routes (account/*, camelCase JSON as the app's registration DTOs): subscription types and their
// prices, the prospect's partial saves, the postcode look-up, the licence check with Ixsafen, the registration (which
// makes an account that can log in) and the payment by e-mandate or credit card; the user-name check and the card
// types are the account's (ProfileRoutes, CardRoutes). The bank's e-mandate page and the card issuer's 3-D Secure
// page are served here too (bank/..., issuer/...): they stand for the sites outside the app that its payment web
// view opens.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class SignUpRoutes {

    /** The app's return address, which its payment web view catches (RedirectWebViewFragment). */
    private static final String APP_RETURN = "example.carshare://payment";

    private SignUpRoutes() {
    }

    static void register(Router router, StubData data) {
        // The payment provider's key for card details: its public half goes to the app, which seals the card with it.
        KeyPair paymentKey = newPaymentKey();
        router.add("GET", "account/subscriptiontypes/org/{organisationId}/cult/{culture}", false,
                request -> subscriptionTypes(request, data));
        router.add("GET", "account/subscriptiontypes/{subscriptionTypeId}/prices/cult/{culture}", false,
                request -> prices(request, data));
        router.add("POST", "account/registrations/saveCustomerPartial", false, request -> saveProspect(request, data, null));
        router.add("POST", "account/registrations/saveCustomerPartial/{id}", false,
                request -> saveProspect(request, data, request.params.get("id")));
        router.add("POST", "account/addresses/org/{organisationId}/complete", false, request -> address(request, data));
        router.add("GET", "account/driversLicenses/getIxsafenSdkToken/{partialSaveId}", false,
                request -> ixsafenToken(request, data));
        router.add("POST", "account/driversLicenses/createIxsafenCheck/{partialSaveId}", false,
                request -> ixsafenCheck(request, data));
        router.add("POST", "account/registrations/{id}", false, request -> registerProspect(request, data));
        router.add("GET", "account/digitalSignatures/banks/org/{organisationId}", false, request -> banks(request, data));
        router.add("GET", "account/digitalSignatures/banks/{functionalKey}/url/cust/{customerId}/cult/{culture}/org/{organisationId}",
                false, request -> mandateUrl(request, data));
        router.add("POST", "account/digitalSignatures/paymentStatus", false, request -> paymentStatus(request, data));
        router.add("GET", "bank/mandate", false, request -> bankPage(request, data));
        router.add("GET", "bank/mandate/sign", false, request -> signMandate(request, data));
        router.add("GET", "account/payments/org/{organisationId}/paymenthod/{paymentMethod}/publicKey", false,
                request -> publicKey(paymentKey));
        router.add("POST", "account/payments/", false, request -> pay(request, data, paymentKey));
        router.add("POST", "issuer/3ds", false, request -> issuerPage(request, data));
        router.add("GET", "issuer/3ds/answer", false, request -> issuerAnswer(request, data));
    }

    // ----- what can be chosen

    /** SignUpSubscriptionTypeDTO list of the organisation, of one category if the query names it. */
    private static Router.Reply subscriptionTypes(Router.Request request, StubData data) {
        int organisation = Integer.parseInt(request.params.get("organisationId"));
        String categoryName = request.query.get("categoryName");
        JsonArray list = new JsonArray();
        for (StubData.SignUpSubscriptionType type : data.signUp.subscriptionTypes) {
            if (type.organisationId == organisation && (categoryName == null || categoryName.equalsIgnoreCase(type.category.name))) {
                JsonObject json = Router.Reply.GSON.toJsonTree(type).getAsJsonObject();
                json.remove("prices");
                json.remove("conclusion");
                list.add(json);
            }
        }
        return Router.Reply.ok(list);
    }

    /** SubscriptionPricesDTO: one price class with an item per price of the type, and its conclusion text. */
    private static Router.Reply prices(Router.Request request, StubData data) {
        StubData.SignUpSubscriptionType type = subscriptionType(data, request.params.get("subscriptionTypeId"));
        if (type == null) {
            return Router.Reply.accountError(404, "Subscription type not found");
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Double> price : type.prices.entrySet()) {
            items.add(priceItem(price.getKey(), price.getValue(), null, items.size()));
        }
        items.add(priceItem("Conclusion", null, type.conclusion, items.size()));
        JsonObject priceClass = new JsonObject();
        priceClass.addProperty("carPriceClassId", 1);
        priceClass.addProperty("carPriceClassName", "Standard");
        priceClass.add("priceItems", items);
        JsonArray classes = new JsonArray();
        classes.add(priceClass);
        JsonObject prices = new JsonObject();
        prices.add("carPriceClasses", classes);
        prices.addProperty("subscriptionTypeId", type.id);
        return Router.Reply.ok(prices);
    }

    private static JsonObject priceItem(String functionalKey, Double price, String value, int order) {
        JsonObject name = new JsonObject();
        name.addProperty("part1", functionalKey);
        name.addProperty("part2", "");
        name.addProperty("part3", "");
        name.addProperty("part4", "");
        JsonObject item = new JsonObject();
        item.add("displayName", name);
        item.addProperty("functionalKey", functionalKey);
        item.addProperty("itemPrice", price);
        item.addProperty("itemValue", value);
        item.addProperty("orderKey", order);
        return item;
    }

    // ----- the address

    /** The street and city of a known postcode (given with or without its space); 404 for any other. */
    private static Router.Reply address(Router.Request request, StubData data) {
        JsonObject body = request.json();
        String zip = AccountRoutes.string(body, "zip");
        String houseNumber = AccountRoutes.string(body, "houseNumber");
        int countryId = body.has("countryId") ? body.get("countryId").getAsInt() : 0;
        if (zip == null || houseNumber == null || !houseNumber.matches("[0-9]{1,5}")) {
            return Router.Reply.accountError(400, "Invalid");
        }
        String normalized = zip.replace(" ", "").toUpperCase();
        for (StubData.Postcode postcode : data.signUp.postcodes) {
            if (postcode.countryId == countryId && postcode.zip.equals(normalized)) {
                JsonObject address = new JsonObject();
                address.addProperty("countryId", countryId);
                address.addProperty("city", postcode.city);
                address.addProperty("zip", normalized);
                address.addProperty("street", postcode.street);
                address.addProperty("houseNumber", Integer.parseInt(houseNumber));
                address.addProperty("houseNumberPostfix", (String) null);
                return Router.Reply.ok(address);
            }
        }
        return Router.Reply.accountError(404, "NotFound");
    }

    // ----- the prospect

    /** Keeps the prospect (ProspectDTO) as sent; a new one gets an id, a known one is replaced. */
    private static Router.Reply saveProspect(Router.Request request, StubData data, String id) {
        StubData.Prospect prospect;
        if (id == null) {
            prospect = new StubData.Prospect(UUID.randomUUID().toString());
            data.signUp.prospects.put(prospect.id, prospect);
        } else {
            prospect = data.signUp.prospects.get(id);
            if (prospect == null) {
                return Router.Reply.accountError(404, "Prospect not found");
            }
        }
        prospect.dto = request.json();
        JsonObject result = new JsonObject();
        result.addProperty("Id", prospect.id);
        return Router.Reply.ok(result);
    }

    /** A token for the identity SDK; 409 once the prospect's licence check is done. */
    private static Router.Reply ixsafenToken(Router.Request request, StubData data) {
        StubData.Prospect prospect = data.signUp.prospects.get(request.params.get("partialSaveId"));
        if (prospect == null) {
            return Router.Reply.accountError(404, "Prospect not found");
        }
        if (prospect.licenceChecked) {
            return Router.Reply.accountError(409, "The driving licence check is done");
        }
        if (request.query.get("applicationId") == null) {
            return Router.Reply.accountError(400, "applicationId is required");
        }
        prospect.ixsafenToken = StubData.randomToken();
        JsonObject result = new JsonObject();
        result.addProperty("sdkToken", prospect.ixsafenToken);
        return Router.Reply.ok(result);
    }

    /** The licence check of the captures made with the token; there must be a token. */
    private static Router.Reply ixsafenCheck(Router.Request request, StubData data) {
        StubData.Prospect prospect = data.signUp.prospects.get(request.params.get("partialSaveId"));
        if (prospect == null) {
            return Router.Reply.accountError(404, "Prospect not found");
        }
        if (prospect.ixsafenToken == null) {
            return Router.Reply.accountError(400, "No capture to check");
        }
        prospect.licenceChecked = true;
        return Router.Reply.empty();
    }

    /**
     * Registration (RegistrationResponseDTO): the prospect sent becomes an account that can log in with its e-mail
     * address and password. Its phone number must be the one verified by SMS, and its user name free. The account
     * has no subscription until it has paid.
     */
    private static Router.Reply registerProspect(Router.Request request, StubData data) {
        StubData.Prospect prospect = data.signUp.prospects.get(request.params.get("id"));
        if (prospect == null) {
            return Router.Reply.accountError(404, "Prospect not found");
        }
        JsonObject dto = request.json();
        JsonElement customerJson = dto.get("customer");
        if (customerJson == null || !customerJson.isJsonObject() || !dto.has("subscription")) {
            return Router.Reply.accountError(400, "Customer and subscription are required");
        }
        JsonObject customer = customerJson.getAsJsonObject();
        String username = AccountRoutes.string(customer, "username");
        String password = AccountRoutes.string(customer, "password");
        String phone = AccountRoutes.string(customer, "phone1");
        if (username == null || data.findAccount(username) != null) {
            return Router.Reply.accountError(400, "DoesExist");
        }
        if (password == null || password.isEmpty()) {
            return Router.Reply.accountError(400, "PasswordRequired");
        }
        if (phone == null || !phone.equals(prospect.verifiedPhone)) {
            return Router.Reply.accountError(400, "PhoneNotVerified");
        }
        prospect.dto = dto;

        StubData.Account account = new StubData.Account();
        int customerId = 10001;
        for (StubData.Account other : data.accounts) {
            customerId = Math.max(customerId, other.customerId + 1);
        }
        account.customerId = customerId;
        account.userId = UUID.randomUUID().toString();
        account.driverId = "d-" + customerId;
        account.username = username;
        account.email = AccountRoutes.string(customer, "email");
        account.password = password;
        account.firstName = AccountRoutes.string(customer, "firstName");
        account.prefix = AccountRoutes.string(customer, "lastNamePrefix");
        account.lastName = AccountRoutes.string(customer, "lastName");
        account.phoneNumber = phone;
        account.phoneVerified = true;
        account.active = true;
        account.organizationId = dto.get("organisationId").getAsInt();
        account.language = "en";
        boolean business = dto.has("company") && dto.get("company").isJsonObject();
        account.roles.addAll(business ? List.of("Business", "Customer", "Driver") : List.of("Private", "Customer", "Driver"));
        account.driverStates.add("Active");
        // A checked licence is on file and waits for its validation; else the driver still has to upload it.
        if (prospect.licenceChecked) {
            account.drivingLicense = new StubData.License();
            account.drivingLicense.countryId = customer.has("countryId") ? customer.get("countryId").getAsInt() : 0;
            account.driverStates.add("DrivingLicenseNotValidated");
        }
        data.customers.add(customer(dto, customer, customerId, business));
        JsonObject card = cardOf(dto);
        if (card != null) {
            data.accessCards.add(accessCard(card, account));
        }
        data.accounts.add(account);
        prospect.account = account;

        JsonObject result = new JsonObject();
        result.addProperty("completed", true);
        result.addProperty("customerId", customerId);
        return Router.Reply.ok(result);
    }

    /** The customer of the new account: its company, if any, and the address of the prospect. */
    private static StubData.Customer customer(JsonObject dto, JsonObject person, int customerId, boolean business) {
        StubData.Customer customer = new StubData.Customer();
        customer.customerId = customerId;
        customer.businessUser = business;
        JsonObject company = business ? dto.getAsJsonObject("company") : new JsonObject();
        customer.companyName = company.has("name") ? AccountRoutes.string(company, "name") : "";
        customer.chamberOfCommerceNumber = company.has("registrationNumber") ? AccountRoutes.string(company, "registrationNumber") : "";
        customer.countryId = person.has("countryId") ? person.get("countryId").getAsInt() : 0;
        JsonElement address = person.get("physicalAddres");
        if (address != null && address.isJsonObject()) {
            JsonObject json = address.getAsJsonObject();
            customer.postalAddress = new StubData.Address();
            customer.postalAddress.street = AccountRoutes.string(json, "street");
            customer.postalAddress.houseNumber = json.get("houseNumber").getAsInt();
            customer.postalAddress.houseNumberAddition = AccountRoutes.string(json, "houseNumberPostfix");
            customer.postalAddress.postalCode = AccountRoutes.string(json, "zip");
            customer.postalAddress.city = AccountRoutes.string(json, "city");
        }
        return customer;
    }

    /** The card of the prospect's driver (CardDTO), or null. */
    private static JsonObject cardOf(JsonObject dto) {
        JsonElement drivers = dto.get("drivers");
        if (drivers == null || !drivers.isJsonArray() || drivers.getAsJsonArray().isEmpty()) {
            return null;
        }
        JsonElement card = drivers.getAsJsonArray().get(0).getAsJsonObject().get("card");
        return card != null && card.isJsonObject() ? card.getAsJsonObject() : null;
    }

    /**
     * The driver's access card with the PIN chosen at sign-up: an OV chip card is the customer's own and opens cars
     * at once; a card of the company gets its number now and is sent by post, so it is not active yet.
     */
    private static StubData.AccessCard accessCard(JsonObject card, StubData.Account account) {
        StubData.AccessCard accessCard = new StubData.AccessCard();
        String number = AccountRoutes.string(card, "cardNumber");
        accessCard.id = "card-" + account.customerId;
        accessCard.customerId = account.customerId;
        accessCard.subscriptionId = "sub-" + account.customerId;
        accessCard.cardNumber = Long.parseLong(number != null ? number : "5001" + StubData.randomDigits(12));
        accessCard.cardTypeId = AccountRoutes.string(card, "cardTypeId");
        accessCard.state = number != null ? "Active" : "Inactive";
        accessCard.driverId = account.driverId;
        accessCard.pinCode = AccountRoutes.string(card, "pincode");
        return accessCard;
    }

    /** The subscription of a registered account starts once it has paid, with the type chosen at sign-up. */
    private static void startSubscription(StubData data, StubData.Account account) {
        for (StubData.Prospect prospect : data.signUp.prospects.values()) {
            if (prospect.account == account && data.subscriptionsOf(account.customerId).isEmpty()) {
                JsonObject type = prospect.dto.getAsJsonObject("subscription").getAsJsonObject("subscriptionType");
                StubData.Subscription subscription = new StubData.Subscription();
                subscription.subscriptionId = "sub-" + account.customerId;
                subscription.subscriptionTypeId = AccountRoutes.string(type, "id");
                subscription.customerId = account.customerId;
                subscription.startDate = LocalDate.now().atStartOfDay().toString();
                subscription.firstPossibleEndDate = LocalDate.now().plusMonths(1).atStartOfDay().toString();
                subscription.firstPossibleChangeDate = subscription.firstPossibleEndDate;
                data.subscriptions.add(subscription);
            }
        }
    }

    // ----- e-mandate: the banks, the bank's page where the customer signs, and the status

    private static Router.Reply banks(Router.Request request, StubData data) {
        String country = Integer.parseInt(request.params.get("organisationId")) == 500 ? "DE" : "NL";
        JsonArray list = new JsonArray();
        for (StubData.Bank bank : data.signUp.banks) {
            if (bank.country.equals(country)) {
                list.add(Router.Reply.GSON.toJsonTree(bank));
            }
        }
        return Router.Reply.ok(list);
    }

    /** EMandateUrlResponseDTO: a transaction for the customer and the bank's page where they sign it. */
    private static Router.Reply mandateUrl(Router.Request request, StubData data) {
        StubData.Bank bank = null;
        for (StubData.Bank candidate : data.signUp.banks) {
            if (candidate.functionalKey.equals(request.params.get("functionalKey"))) {
                bank = candidate;
            }
        }
        StubData.Account account = data.findAccountByCustomerId(Integer.parseInt(request.params.get("customerId")));
        if (bank == null || account == null) {
            return Router.Reply.accountError(404, "Bank or customer not found");
        }
        StubData.Payment payment = new StubData.Payment(UUID.randomUUID().toString(), account);
        data.signUp.payments.put(payment.transactionId, payment);
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", payment.transactionId);
        result.addProperty("url", baseUrl(request) + "bank/mandate?trxid=" + payment.transactionId);
        return Router.Reply.ok(result);
    }

    private static Router.Reply bankPage(Router.Request request, StubData data) {
        StubData.Payment payment = data.signUp.payments.get(request.query.get("trxid"));
        if (payment == null) {
            return Router.Reply.text(404, "Unknown transaction");
        }
        return Router.Reply.html("<html><body><h1>Sign your e-mandate</h1><p>" + payment.account.firstName + " "
                + payment.account.lastName + "</p><a href=\"/bank/mandate/sign?trxid=" + payment.transactionId
                + "\">Sign</a></body></html>");
    }

    /** Signing succeeds the mandate and sends the browser back to the app with the transaction. */
    private static Router.Reply signMandate(Router.Request request, StubData data) {
        StubData.Payment payment = data.signUp.payments.get(request.query.get("trxid"));
        if (payment == null) {
            return Router.Reply.text(404, "Unknown transaction");
        }
        payment.status = "Success";
        startSubscription(data, payment.account);
        return Router.Reply.redirect(APP_RETURN + "/done?trxid=" + payment.transactionId);
    }

    /** PaymentStatusDTO of the customer's transaction: Open until the bank has an answer. */
    private static Router.Reply paymentStatus(Router.Request request, StubData data) {
        JsonObject body = request.json();
        StubData.Payment payment = data.signUp.payments.get(AccountRoutes.string(body, "transactionId"));
        if (payment == null || !body.has("customerId") || payment.account.customerId != body.get("customerId").getAsInt()) {
            return Router.Reply.accountError(404, "Transaction not found");
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", payment.status);
        result.addProperty("errorMessage", (String) null);
        return Router.Reply.ok(result);
    }

    // ----- credit card: the public key, the payment, and the card issuer's 3-D Secure page

    private static KeyPair newPaymentKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The RSA public key as "<exponent hex>|<modulus hex>", a JSON string. */
    private static Router.Reply publicKey(KeyPair key) {
        RSAPublicKey publicKey = (RSAPublicKey) key.getPublic();
        return Router.Reply.ok(publicKey.getPublicExponent().toString(16) + "|" + publicKey.getModulus().toString(16));
    }

    /**
     * PaymentDTO: the card details are sealed ("adyenan0_1_1$" + RSA-sealed AES key + "$" + nonce and AES-CCM
     * sealed JSON). A known card that has not expired, with a three-digit security code, is "Authorised", or
     * "RedirectShopper" to the issuer when it needs 3-D Secure; any other is "Refused".
     */
    private static Router.Reply pay(Router.Request request, StubData data, KeyPair key) {
        JsonObject body = request.json();
        String customerId = AccountRoutes.string(body, "customerId");
        StubData.Account account = customerId == null ? null : data.findAccountByCustomerId(Integer.parseInt(customerId));
        if (account == null) {
            return Router.Reply.accountError(400, "Customer not found");
        }
        JsonObject card;
        try {
            card = openCard(AccountRoutes.string(body, "paymentData"), key);
        } catch (GeneralSecurityException | RuntimeException e) {
            return result("Refused", "", "");
        }
        StubData.PaymentCard known = null;
        for (StubData.PaymentCard paymentCard : data.signUp.paymentCards) {
            if (paymentCard.number.equals(AccountRoutes.string(card, "number"))) {
                known = paymentCard;
            }
        }
        String cvc = AccountRoutes.string(card, "cvc");
        String holder = AccountRoutes.string(card, "holderName");
        YearMonth expiry = YearMonth.of(Integer.parseInt(AccountRoutes.string(card, "expiryYear")),
                Integer.parseInt(AccountRoutes.string(card, "expiryMonth")));
        if (known == null || cvc == null || !cvc.matches("[0-9]{3}") || holder == null || holder.isBlank()
                || expiry.isBefore(YearMonth.now())) {
            return result("Refused", "", "");
        }
        if (known.threeDSecure) {
            StubData.Payment payment = new StubData.Payment(UUID.randomUUID().toString(), account);
            data.signUp.payments.put(payment.transactionId, payment);
            return result("RedirectShopper", baseUrl(request) + "issuer/3ds", payment.transactionId);
        }
        startSubscription(data, account);
        return result("Authorised", "", "");
    }

    private static Router.Reply result(String resultCode, String issuerUrl, String md) {
        JsonObject result = new JsonObject();
        result.addProperty("ResultCode", resultCode);
        result.addProperty("issuerUrl", issuerUrl);
        result.addProperty("md", md);
        result.addProperty("paRequest", md.isEmpty() ? "" : Base64.getEncoder().encodeToString(md.getBytes(StandardCharsets.UTF_8)));
        result.addProperty("TermUrl", issuerUrl.isEmpty() ? "" : issuerUrl + "/answer");
        return Router.Reply.ok(result);
    }

    private static JsonObject openCard(String paymentData, KeyPair key) throws GeneralSecurityException {
        String[] parts = paymentData.split("\\$");
        if (parts.length != 3 || !parts[0].equals("adyenan0_1_1")) {
            throw new GeneralSecurityException("Not sealed card details");
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key.getPrivate());
        byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
        byte[] sealed = Base64.getDecoder().decode(parts[2]);
        Cipher aes = Cipher.getInstance("AES/CCM/NoPadding", new BouncyCastleProvider());
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(64, sealed, 0, 12));
        String json = new String(aes.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The issuer's page that the app's 3-D Secure form posts to (MD is the transaction): approve or decline. */
    private static Router.Reply issuerPage(Router.Request request, StubData data) {
        String transactionId = Router.parseForm(request.body).get("MD");
        if (transactionId == null || !data.signUp.payments.containsKey(transactionId)) {
            return Router.Reply.text(404, "Unknown transaction");
        }
        String answer = "/issuer/3ds/answer?md=" + transactionId + "&approve=";
        return Router.Reply.html("<html><body><h1>Confirm your payment</h1><a href=\"" + answer + "true\">Approve</a> <a href=\""
                + answer + "false\">Decline</a></body></html>");
    }

    /** The card holder's answer: an approved payment is authorised; the browser goes back to the app with the result. */
    private static Router.Reply issuerAnswer(Router.Request request, StubData data) {
        StubData.Payment payment = data.signUp.payments.get(request.query.get("md"));
        if (payment == null) {
            return Router.Reply.text(404, "Unknown transaction");
        }
        boolean approved = "true".equals(request.query.get("approve"));
        payment.status = approved ? "Success" : "Failure";
        if (approved) {
            startSubscription(data, payment.account);
        }
        return Router.Reply.redirect(APP_RETURN + "?result=" + (approved ? "authorised" : "refused"));
    }

    // ----- helpers

    static StubData.SignUpSubscriptionType subscriptionType(StubData data, String id) {
        for (StubData.SignUpSubscriptionType type : data.signUp.subscriptionTypes) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }

    /** This server's address as the app reached it, for the pages outside the app. */
    private static String baseUrl(Router.Request request) {
        return "http://" + request.header("Host") + "/";
    }
}
