// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// In-memory data: loaded once from /stub-data.json; every change stays in memory until the server stops.
package com.cyrelio.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StubData {

    static final class Account {
        String username;
        String email;
        String password;
        String userId;
        int customerId;
        String driverId;
        String firstName;
        String prefix;
        String lastName;
        String phoneNumber;
        boolean phoneVerified;
        List<String> driverStates = new ArrayList<>();
        boolean otpRequired;
        boolean mustChangePassword;
        boolean active;
        int organizationId;
        String language;
        List<String> roles = new ArrayList<>();
        License drivingLicense;
        /** The licence an invited driver holds, which the Ixsafen check puts on file. */
        License heldLicense;
        /** The result of the last licence check when it asks for a new one (Rejected); else null. */
        String licenseCheckResult;
        Settings settings = new Settings();
        List<Favorite> favorites = new ArrayList<>();
        /** Notification preferences by group and channel (DriverNotificationSettingsDTO keys); unset ones are off. */
        Map<String, Map<String, Boolean>> notificationPreferences = new HashMap<>();

        // State kept while the server runs (transient: never read from the data file).
        transient int failedLogins;
        transient boolean lockedOut;
        transient String smsCode;
        transient String temporaryPassword;
        transient boolean phoneChangeRequested;
        /** The last text message that is no code (a card's PIN). */
        transient String smsText;
        transient String smsPhoneNumber;
        transient String ixsafenToken;
        /** The documents sent to customer support (DocumentDTOs). */
        transient List<Object> uploadedDocuments = new ArrayList<>();
    }

    static final class License {
        String number;
        int countryId;
        String expirationDate;
    }

    static final class Settings {
        boolean carVisibilitySwitchAllowed;
        boolean exclusiveFleetReservationShortenAllowed;
        boolean automaticCancelNoShowExclusiveFleet;
        Integer automaticCancelNoShowExclusiveFleetTime;
    }

    /** A customer: the contract holder of the accounts with its customerId. */
    static final class Customer {
        int customerId;
        boolean businessUser;
        String companyName;
        String chamberOfCommerceNumber;
        int countryId;
        /** The home address of a private customer, the company's address of a business one. */
        Address postalAddress;
    }

    static final class Address {
        String street;
        int houseNumber;
        String houseNumberAddition;
        String postalCode;
        String city;
    }

    /** A card that opens cars; state is the app's CardState ("Active", "Inactive", "Blocked", "Deleted"). */
    static final class AccessCard {
        String id;
        int customerId;
        String subscriptionId;
        long cardNumber;
        String cardTypeId;
        String state;
        String driverId;
        String pinCode;
    }

    /** A kind of card a subscription type offers (CardTypeDTO); functionalKey as Card.Type names it. */
    static final class AccessCardType {
        String cardTypeId;
        String functionalKey;
        String name;
        String description;
        double price;
        boolean mustEnterNumber;
        List<String> subscriptionTypeIds = new ArrayList<>();
    }

    static final class Country {
        int countryId;
        String countryCode;
        String name;
        int phoneCode;
    }

    static final class SubscriptionType {
        String subscriptionTypeId;
        String name;
        double monthlyFee;
        int maximumNumberOfDrivers;
    }

    static final class Subscription {
        String subscriptionId;
        String subscriptionTypeId;
        int customerId;
        String startDate;
        String endDate;
        String firstPossibleEndDate;
        String firstPossibleChangeDate;
    }

    /** A favourite of an account: one car class at one location. */
    static final class Favorite {
        String locationId;
        String carClass;
    }

    static final class City {
        String id;
        String name;
        double latitude;
        double longitude;
        List<Location> locations = new ArrayList<>();
    }

    static final class Location {
        String id;
        String address;
        double latitude;
        double longitude;
        boolean isRailway;
        boolean isDiscount;
        boolean isSpecialAccess;
        List<Car> cars = new ArrayList<>();
    }

    /** A car; state is its own ("Available", "New", "Maintenance"), before bookings are counted. */
    static final class Car {
        String id;
        String license;
        String model;
        String state;
        @SerializedName("class")
        String carClass;
        String typeId;
        /** Where the car stands for now when it is away from its location, or null. */
        String temporaryLocation;
    }

    /** The pictures of a car type: view name (front, back, left, right, top, logo) to URL. */
    static final class CarType {
        String typeId;
        Map<String, String> images = new HashMap<>();
    }

    /** Times are ISO local date-times in UTC; status as the app reads it (RESERVATION, CHANGED, COMPLETED, ...). */
    static final class Booking {
        int id;
        int customerId;
        String carId;
        long cardNumber;
        String startTime;
        String endTime;
        String note;
        String status;
        boolean ownRiskReduced;

        long startSeconds() {
            return LocalDateTime.parse(startTime).toEpochSecond(ZoneOffset.UTC);
        }

        long endSeconds() {
            return LocalDateTime.parse(endTime).toEpochSecond(ZoneOffset.UTC);
        }

        /** Whether the booking still holds its car (not completed or cancelled). */
        boolean isActive() {
            return "RESERVATION".equals(status) || "CHANGED".equals(status);
        }
    }

    /** The fuel card that stays in a car, and its PIN. */
    static final class FuelCard {
        String carId;
        int pinCode;
    }

    /** The damage areas drawn on one view (left, front, ...) of a car type; each area's part is its location id. */
    static final class DamageAreaView {
        String typeId;
        String viewName;
        List<DamageArea> areas = new ArrayList<>();
    }

    /** An outline as u,v pairs ("0.1,0.2,0.3,0.2,..."), fractions of the view's picture. */
    static final class DamageArea {
        String part;
        String coords;
    }

    /** A damage of a car: the area's location id, the kinds of damage (raw values, "0,2") and its photo's id. */
    static final class CarDamage {
        String damageId;
        String carId;
        int locationId;
        String typeOfDamage;
        String imageId;
    }

    /** A dirty car reported during a booking: the cause (raw value) and the photo (base64). */
    static final class CleanRating {
        String carId;
        int bookingId;
        int typeOfDirty;
        String photo;
    }

    /**
     * What booking costs with a subscription type: per hour by car class, and VAT; the per-km rate and the deals are
     * the type's sign-up prices.
     */
    static final class Tariff {
        String subscriptionTypeId;
        Map<String, Double> perHour = new HashMap<>();
        double vatRate;
    }

    /** Cancelling a booking: free until some hours before it starts, then for a fee (euros). */
    static final class Cancellation {
        int freeUntilHoursBeforeStart;
        double fee;
    }

    /** The charge an electric car last reported. */
    static final class CarUsage {
        String carId;
        int fuelLevel;
        Integer cruisingRange;
    }

    /** Where to park at a location; each part may be null or blank. */
    static final class ParkingInfo {
        String locationId;
        String spot;
        String area;
        String remark;
    }

    static final class Features {
        ReviewPrompt reviewPrompt = new ReviewPrompt();
    }

    static final class ReviewPrompt {
        boolean dashboard;
        boolean postBooking;
    }

    static final class Token {
        final Account account;
        final long expiresAt;

        Token(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    /** A voucher code worth an amount of euros; claimed by a customer at a time (ISO, UTC), or not yet. */
    static final class Voucher {
        String code;
        String name;
        double amount;
        String expiresAt;
        Integer claimedByCustomerId;
        String claimedAt;
    }

    /** An invoice of a customer (date ISO, UTC); its PDF is made from it once documentReady. */
    static final class Invoice {
        String id;
        int customerId;
        String invoiceNumber;
        String invoiceDate;
        double amount;
        String documentId;
        boolean documentReady;
    }

    /** A subscription's own-risk insurance: the most paid after damage (excess), for a monthly fee. */
    static final class InsuranceType {
        String id;
        double fee;
        double originalExcess;
        double excess;
    }

    /** The insurance types, the subscription types whose own risk may change, each subscription's type (by id). */
    static final class OwnRisk {
        List<InsuranceType> insuranceTypes = new ArrayList<>();
        List<String> changeAllowedSubscriptionTypeIds = new ArrayList<>();
        Map<String, String> currentInsurance = new HashMap<>();
    }

    /** An answer to an organisation's question (OptionDTO), such as a document type or a reason to cancel. */
    static final class Option {
        String id;
        String name;
    }

    /** A language the accounts can be written to in (CultureDTO). */
    static final class Culture {
        String cultureId;
        String defaultCultureCode;
        String englishName;
        String nativeName;
    }

    /** A code sent by SMS during sign-up, where there is no account yet. */
    static final class SignUpCode {
        final String partialSaveId;
        final String code;

        SignUpCode(String partialSaveId, String code) {
            this.partialSaveId = partialSaveId;
            this.code = code;
        }
    }

    /** What a new customer can choose at sign-up, and the sign-ups and payments of the run. */
    static final class SignUp {
        List<SignUpSubscriptionType> subscriptionTypes = new ArrayList<>();
        List<Postcode> postcodes = new ArrayList<>();
        List<Company> companies = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<PaymentCard> paymentCards = new ArrayList<>();

        transient Map<String, Prospect> prospects = new HashMap<>();
        /** E-mandates and card payments that wait for the bank or card issuer, by transaction id. */
        transient Map<String, Payment> payments = new HashMap<>();
    }

    /** A subscription type as the sign-up offers it, with its hourly, per-km and package prices by functional key. */
    static final class SignUpSubscriptionType {
        String id;
        int organisationId;
        String name;
        String easyName;
        String description;
        Category category;
        double subscriptionFee;
        double subscriptionFeeWithTax;
        double safetyDeposit;
        String currencySymbol;
        Map<String, Double> prices = new HashMap<>();
        String conclusion;
    }

    static final class Category {
        int id;
        String name;
        String description;
        boolean isBusiness;
    }

    /** The street and city of a postcode (without spaces) in a country. */
    static final class Postcode {
        int countryId;
        String zip;
        String street;
        String city;
    }

    /** A company in the chamber of commerce register. */
    static final class Company {
        String number;
        String name;
    }

    static final class Bank {
        String country;
        String functionalKey;
        String name;
    }

    /** A credit card the card issuer knows; threeDSecure cards need the card holder's approval at the issuer. */
    static final class PaymentCard {
        String number;
        boolean threeDSecure;
    }

    /** A sign-up in progress: the prospect as the app saved it last, and what the server checked of it. */
    static final class Prospect {
        final String id;
        JsonObject dto;
        String verifiedPhone;
        String ixsafenToken;
        boolean licenceChecked;
        Account account;

        Prospect(String id) {
            this.id = id;
        }
    }

    /** A payment that waits for the bank (e-mandate) or the card issuer (3-D Secure). */
    static final class Payment {
        final String transactionId;
        final Account account;
        String status = "Open";

        Payment(String transactionId, Account account) {
            this.transactionId = transactionId;
            this.account = account;
        }
    }

    int tokenLifetimeSeconds = 3600;
    int maxLoginAttempts = 5;
    List<Account> accounts = new ArrayList<>();
    List<SubscriptionType> subscriptionTypes = new ArrayList<>();
    List<Subscription> subscriptions = new ArrayList<>();
    Features features = new Features();
    List<City> cities = new ArrayList<>();
    List<CarType> carTypes = new ArrayList<>();
    List<Booking> bookings = new ArrayList<>();
    Map<String, Map<String, String>> translations = new HashMap<>();
    List<Customer> customers = new ArrayList<>();
    List<AccessCard> accessCards = new ArrayList<>();
    List<AccessCardType> accessCardTypes = new ArrayList<>();
    List<Country> countries = new ArrayList<>();
    List<Tariff> tariffs = new ArrayList<>();
    List<CarUsage> carUsage = new ArrayList<>();
    List<ParkingInfo> parkingInfo = new ArrayList<>();
    SignUp signUp = new SignUp();
    // Drive mode: the cars' fuel cards, the damage areas of each car type's views, the damages and their photos
    // (base64), and the dirty cars reported.
    List<FuelCard> fuelCards = new ArrayList<>();
    List<DamageAreaView> damageAreas = new ArrayList<>();
    List<CarDamage> carDamages = new ArrayList<>();
    Map<String, String> damagePhotos = new HashMap<>();
    List<CleanRating> cleanRatings = new ArrayList<>();
    List<Voucher> vouchers = new ArrayList<>();
    List<Culture> cultures = new ArrayList<>();
    List<Invoice> invoices = new ArrayList<>();
    OwnRisk ownRisk = new OwnRisk();
    Cancellation cancellation = new Cancellation();
    /** The answers to each question type (uploadable_documentTypes, subscription_cancellation), by language. */
    Map<String, Map<String, List<Option>>> questions = new HashMap<>();

    transient Map<String, Token> accessTokens = new HashMap<>();
    transient Map<String, Account> refreshTokens = new HashMap<>();
    transient Map<String, SignUpCode> signUpCodes = new HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    static StubData load() {
        InputStream in = StubData.class.getResourceAsStream("/stub-data.json");
        if (in == null) {
            throw new IllegalStateException("stub-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StubData data = new Gson().fromJson(reader, StubData.class);
            data.accessTokens = new HashMap<>();
            data.refreshTokens = new HashMap<>();
            data.signUpCodes = new HashMap<>();
            data.signUp.prospects = new HashMap<>();
            data.signUp.payments = new HashMap<>();
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub-data.json", e);
        }
    }

    /** Finds an account by user name or e-mail address, ignoring case. */
    Account findAccount(String name) {
        if (name == null) {
            return null;
        }
        for (Account account : accounts) {
            if (name.equalsIgnoreCase(account.username) || name.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    /** Gives out a new access token and refresh token; returns {accessToken, refreshToken}. */
    String[] issueTokens(Account account) {
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, new Token(account, System.currentTimeMillis() + tokenLifetimeSeconds * 1000L));
        refreshTokens.put(refresh, account);
        return new String[] {access, refresh};
    }

    /** The account of a valid, unexpired access token, or null. */
    Account accountForAccessToken(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token == null) {
            return null;
        }
        if (token.expiresAt <= System.currentTimeMillis()) {
            accessTokens.remove(accessToken);
            return null;
        }
        return token.account;
    }

    /** Uses up a refresh token (each one works once) and returns its account, or null. */
    Account useRefreshToken(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.remove(refreshToken);
    }

    Customer customer(int customerId) {
        for (Customer customer : customers) {
            if (customer.customerId == customerId) {
                return customer;
            }
        }
        return null;
    }

    Account findAccountByCustomerId(int customerId) {
        for (Account account : accounts) {
            if (account.customerId == customerId) {
                return account;
            }
        }
        return null;
    }

    /** The account of a driver id, or null. */
    Account driver(String driverId) {
        for (Account account : accounts) {
            if (account.driverId.equals(driverId)) {
                return account;
            }
        }
        return null;
    }

    /** The drivers of a customer that were not removed. */
    List<Account> driversOf(int customerId) {
        List<Account> result = new ArrayList<>();
        for (Account account : accounts) {
            if (account.customerId == customerId && !account.driverStates.contains("Deleted")) {
                result.add(account);
            }
        }
        return result;
    }

    /** How many more drivers the customer's subscription type allows. */
    int freeDriverSlots(int customerId) {
        int maximum = 0;
        for (Subscription subscription : subscriptionsOf(customerId)) {
            SubscriptionType type = subscriptionType(subscription.subscriptionTypeId);
            maximum = Math.max(maximum, type == null ? 0 : type.maximumNumberOfDrivers);
        }
        return Math.max(0, maximum - driversOf(customerId).size());
    }

    /** Whether the subscription holds fewer cards (those not blocked for good) than its type allows drivers. */
    boolean emptyCardSlotAvailable(Subscription subscription) {
        SubscriptionType type = subscriptionType(subscription.subscriptionTypeId);
        int cards = 0;
        for (AccessCard card : accessCards) {
            if (subscription.subscriptionId.equals(card.subscriptionId) && !"Deleted".equals(card.state)) {
                cards++;
            }
        }
        return type != null && cards < type.maximumNumberOfDrivers;
    }

    SubscriptionType subscriptionType(String id) {
        for (SubscriptionType type : subscriptionTypes) {
            if (type.subscriptionTypeId.equals(id)) {
                return type;
            }
        }
        return null;
    }

    List<Subscription> subscriptionsOf(int customerId) {
        List<Subscription> result = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.customerId == customerId) {
                result.add(subscription);
            }
        }
        return result;
    }

    /** Where a car stands: its city and location. */
    static final class Place {
        final City city;
        final Location location;
        final Car car;

        Place(City city, Location location, Car car) {
            this.city = city;
            this.location = location;
            this.car = car;
        }
    }

    /** The tariff of a subscription type, or null. */
    Tariff tariff(String subscriptionTypeId) {
        for (Tariff tariff : tariffs) {
            if (tariff.subscriptionTypeId.equals(subscriptionTypeId)) {
                return tariff;
            }
        }
        return null;
    }

    /** A subscription by id, or null. */
    Subscription subscription(String subscriptionId) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriptionId.equals(subscriptionId)) {
                return subscription;
            }
        }
        return null;
    }

    /** The place of a car, or null for an unknown car id. */
    Place placeOfCar(String carId) {
        for (City city : cities) {
            for (Location location : city.locations) {
                for (Car car : location.cars) {
                    if (car.id.equals(carId)) {
                        return new Place(city, location, car);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The car's state for the time window [start, end) in epoch seconds: its own state, except that
     * an "Available" car with an active booking overlapping the window is "Reserved".
     */
    String stateOf(Car car, long start, long end) {
        if (!"Available".equalsIgnoreCase(car.state)) {
            return car.state;
        }
        for (Booking booking : bookings) {
            if (booking.isActive() && booking.carId.equals(car.id) && booking.startSeconds() < Math.max(end, start + 1)
                    && start < booking.endSeconds()) {
                return "Reserved";
            }
        }
        return car.state;
    }

    static String randomToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    static String randomPassword() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        // A digit and a sign as well, so it passes the usual password rules.
        return password.append(RANDOM.nextInt(10)).append('!').toString();
    }
}
