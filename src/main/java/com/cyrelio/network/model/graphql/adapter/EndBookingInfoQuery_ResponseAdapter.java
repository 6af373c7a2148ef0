/*
 * Converts the JSON response of the end-booking-info query into EndBookingInfoQuery objects and
 * back, using one nested adapter per response object: Data holds an optional booking, Booking
 * holds an optional car and optional allowed operations, and AllowedOperations holds a required
 * time discount and an optional cancel fee. Each fromJson walks the fields of an object its caller
 * has already opened and matches names through its RESPONSE_NAMES list. Nested objects go to the
 * next adapter wrapped in Apollo's ObjectAdapter, which opens and closes the JSON object around
 * that adapter. Each toJson writes its fields in a fixed order into an object the caller has
 * opened. The adapters keep no mutable state and are reached through their INSTANCE singletons.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.cyrelio.network.model.graphql.EndBookingInfoQuery;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.json.JsonWriter;
import app.util5.AppUtils;

/**
 * Holds no logic of its own and only groups the nested adapters, which reach each other through
 * their INSTANCE fields: Data uses Booking, and Booking uses Car and AllowedOperations.
 */
public final class EndBookingInfoQuery_ResponseAdapter {

    private EndBookingInfoQuery_ResponseAdapter() {
    }

    public static final EndBookingInfoQuery_ResponseAdapter INSTANCE = new EndBookingInfoQuery_ResponseAdapter();

    /**
     * Adapter for Data
     */
    public static final class Data implements Adapter<EndBookingInfoQuery.Data> {


        private Data() {
        }

        /**
         * Field names this adapter recognises. selectName returns a name's index in this list, so
         * the case numbers in fromJson must follow its order.
         */
        private static final List<String> RESPONSE_NAMES = d_2.s("booking");

        public static final Data INSTANCE = new Data();

        /**
         * Reads the fields of an object whose opening brace the caller has already consumed; no
         * beginObject or endObject call appears here.
         */
        @Override
        public EndBookingInfoQuery.Data fromJson(JsonReader reader,
                                                 CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            // Stays null when the response has no booking field, so a missing field and an
            // explicit JSON null give the same result.
            EndBookingInfoQuery.Booking booking = null;
            while (true) {
                // Any selectName result other than 0, such as -1 once the object has no more
                // fields, falls out of the switch to the break that ends the loop.
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // NullableAdapter returns null for a JSON null and otherwise lets
                        // ObjectAdapter open the nested object, run Booking.fromJson on its fields
                        // and close it. The false flag reads straight from the stream without
                        // buffering.
                        booking = (EndBookingInfoQuery.Booking)new NullableAdapter<>(new ObjectAdapter<>(Booking.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;

                }
                // continue inside the switch restarts the while loop, so only an unmatched
                // selectName result reaches this break.
                break;
            }
            return new EndBookingInfoQuery.Data(booking);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery.Data value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            // Writes only field names and values. The enclosing braces come from the caller, which
            // is why every nested adapter in this class is wrapped in ObjectAdapter.
            writer.name("booking");
            // A null booking is written as JSON null by NullableAdapter and never reaches
            // Booking.toJson.
            new NullableAdapter<>(new ObjectAdapter<>(Booking.INSTANCE, false)).toJson(writer, customScalarAdapters,
                    value.getBooking());
        }
    }

    /**
     * Adapter for AllowedOperations
     */
    public static final class AllowedOperations implements Adapter<EndBookingInfoQuery.AllowedOperations> {


        private AllowedOperations() {
        }

        public static final AllowedOperations INSTANCE = new AllowedOperations();

        /**
         * Five field names whose positions 0 to 4 are the case labels in fromJson, so inserting a
         * name here shifts every later case.
         */
        private static final List<String> RESPONSE_NAMES = d_2.t(new String[] {
                "cancel", "cancelFee", "cancelFreeUntil", "end", "timeDiscount"
        });

        @Override
        public EndBookingInfoQuery.AllowedOperations fromJson(JsonReader reader,
                                                              CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            // Locals start null so that after the loop each one shows whether its field was seen.
            // Fields may arrive in any order, and a repeated field overwrites the earlier value.
            Boolean cancel = null;
            EndBookingInfoQuery.CancelFee cancelFee = null;
            Object cancelFreeUntil = null;
            Boolean end = null;
            EndBookingInfoQuery.TimeDiscount timeDiscount = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // BooleanAdapter reads a plain JSON boolean and has no null branch, unlike
                        // the NullableAdapter used for cancelFee.
                        cancel = (Boolean)Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        cancelFee = (EndBookingInfoQuery.CancelFee)new NullableAdapter<>(new ObjectAdapter<>(CancelFee.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                    case 2:
                        // NullableAnyAdapter accepts whatever JSON value is present, including
                        // null, and returns it as a plain object such as a String, Number, Map or
                        // List, so cancelFreeUntil has no fixed type here.
                        cancelFreeUntil = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 3:
                        end = (Boolean)Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 4:
                        // timeDiscount is not wrapped in NullableAdapter, so it has no null path;
                        // when present, the object is parsed through TimeDiscount.fromJson.
                        timeDiscount = (EndBookingInfoQuery.TimeDiscount)new ObjectAdapter<>(TimeDiscount.INSTANCE, false).fromJson(reader, customScalarAdapters);
                        continue;

                }
                break;
            }
            // cancel and end are required. Each goes through AppUtils.requireNotNull and is then
            // unboxed, and unboxing a null Boolean would throw NullPointerException, so a response
            // lacking either field cannot yield an AllowedOperations.
            AppUtils.requireNotNull(cancel);
            boolean booleanValue = cancel;
            AppUtils.requireNotNull(end);
            boolean booleanValue1 = end;
            // timeDiscount gets the same AppUtils.requireNotNull check, while cancelFee and
            // cancelFreeUntil are passed on unchecked and may be null.
            AppUtils.requireNotNull(timeDiscount);
            return new EndBookingInfoQuery.AllowedOperations(booleanValue, cancelFee, cancelFreeUntil, booleanValue1,
                    timeDiscount);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery.AllowedOperations value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("cancel");
            // The raw Adapter reference is reused for both the cancel and end fields.
            Adapter booleanAdapter = Adapters.BooleanAdapter;
            booleanAdapter.toJson(writer, customScalarAdapters, value.getCancel());
            writer.name("cancelFee");
            // Output order (cancel, cancelFee, cancelFreeUntil, end, timeDiscount) follows
            // RESPONSE_NAMES, although fromJson does not depend on field order.
            new NullableAdapter<>(new ObjectAdapter<>(CancelFee.INSTANCE, false)).toJson(writer, customScalarAdapters,
                    value.getCancelFee());
            writer.name("cancelFreeUntil");
            Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.getCancelFreeUntil());
            writer.name("end");
            booleanAdapter.toJson(writer, customScalarAdapters, value.getEnd());
            writer.name("timeDiscount");
            // Written without NullableAdapter, mirroring fromJson, which also treats timeDiscount
            // as non-null.
            new ObjectAdapter<>(TimeDiscount.INSTANCE, false).toJson(writer, customScalarAdapters,
                    value.getTimeDiscount());
        }
    }

    /**
     * Adapter for Car
     */
    public static final class Car implements Adapter<EndBookingInfoQuery.Car> {

        private Car() {
        }

        public static final Car INSTANCE = new Car();

        /**
         * A single name, so selectName yields 0 only for imageUrl.
         */
        private static final List<String> RESPONSE_NAMES = d_2.s("imageUrl");

        @Override
        public EndBookingInfoQuery.Car fromJson(JsonReader reader,
                                                CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            String imageUrl = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // StringAdapter has no null branch, so imageUrl cannot come from a JSON
                        // null.
                        imageUrl = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        continue;

                }
                break;
            }
            // imageUrl is the one field a Car must have, and it is handed to
            // AppUtils.requireNotNull before construction.
            AppUtils.requireNotNull(imageUrl);
            return new EndBookingInfoQuery.Car(imageUrl);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery.Car value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("imageUrl");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters,
                    value.getImageUrl());
        }
    }

    /**
     * Adapter for Booking
     */
    public static final class Booking implements Adapter<EndBookingInfoQuery.Booking> {



        private Booking() {
        }

        /**
         * car is index 0 and allowedOperations is index 1, matching the cases below.
         */
        private static final List<String> RESPONSE_NAMES = d_2.t(new String[] {
                "car", "allowedOperations"
        });

        public static final Booking INSTANCE = new Booking();

        @Override
        public EndBookingInfoQuery.Booking fromJson(JsonReader reader,
                                                    CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            EndBookingInfoQuery.Car car = null;
            EndBookingInfoQuery.AllowedOperations allowedOperations = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // Both nested objects are optional. A JSON null or an absent field leaves
                        // the local null, and the Booking is built with it as is.
                        car = (EndBookingInfoQuery.Car)new NullableAdapter<>(new ObjectAdapter<>(Car.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        // Inside this nested object, AllowedOperations.fromJson applies its own
                        // required-field checks to cancel, end and timeDiscount.
                        allowedOperations = (EndBookingInfoQuery.AllowedOperations)new NullableAdapter<>(new ObjectAdapter<>(AllowedOperations.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;

                }
                break;
            }
            return new EndBookingInfoQuery.Booking(car, allowedOperations);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery.Booking value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("car");
            // Field order on output is car, then allowedOperations; either may be written as JSON
            // null.
            new NullableAdapter<>(new ObjectAdapter<>(Car.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getCar());
            writer.name("allowedOperations");
            new NullableAdapter<>(new ObjectAdapter<>(AllowedOperations.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAllowedOperations());
        }
    }

    /**
     * Adapter for TimeDiscount
     */
    public static final class TimeDiscount implements Adapter<EndBookingInfoQuery.TimeDiscount> {

        /**
         * seconds is index 0 and text is index 1.
         */
        private static final List<String> RESPONSE_NAMES = d_2.t(new String[] {
                "seconds", "text"
        });

        public static final TimeDiscount INSTANCE = new TimeDiscount();

        private TimeDiscount() {
        }

        @Override
        public EndBookingInfoQuery.TimeDiscount fromJson(JsonReader reader,
                                                         CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            Integer seconds = null;
            String text = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        seconds = (Integer)Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        // text uses NullableStringAdapter, so a JSON null is accepted and kept as
                        // null, while seconds must be a JSON integer.
                        text = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;

                }
                break;
            }
            // seconds is required: after AppUtils.requireNotNull it is unboxed to int, which would
            // throw NullPointerException if it were still null. For example, {"seconds": 300} with
            // no text yields a TimeDiscount of 300 with null text.
            AppUtils.requireNotNull(seconds);
            int intValue = seconds;
            return new EndBookingInfoQuery.TimeDiscount(intValue, text);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery.TimeDiscount value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("seconds");
            // IntAdapter writes seconds as a JSON number, while text may be written as JSON null.
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.getSeconds());
            writer.name("text");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getText());
        }
    }

    /**
     * Adapter for CancelFee
     */
    public static final class CancelFee implements Adapter<EndBookingInfoQuery.CancelFee> {


        private CancelFee() {
        }

        public static final CancelFee INSTANCE = new CancelFee();

        /**
         * amount is index 0 and text is index 1; unlike in TimeDiscount, both are required here.
         */
        private static final List<String> RESPONSE_NAMES = d_2.t(new String[] {
                "amount", "text"
        });

        @Override
        public EndBookingInfoQuery.CancelFee fromJson(JsonReader reader,
                                                      CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            Integer amount = null;
            String text = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        amount = (Integer)Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        // text uses the non-null StringAdapter here, whereas TimeDiscount reads
                        // its text with NullableStringAdapter.
                        text = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        continue;

                }
                break;
            }
            // Both amount and text pass through AppUtils.requireNotNull, and amount is then
            // unboxed to int. So {"amount": 500, "text": "fee"} builds a CancelFee of 500 and
            // "fee", while a response lacking amount cannot.
            AppUtils.requireNotNull(amount);
            int intValue = amount;
            AppUtils.requireNotNull(text);
            return new EndBookingInfoQuery.CancelFee(intValue, text);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery.CancelFee value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("amount");
            // amount and text are written in RESPONSE_NAMES order, inside an object opened by the
            // caller's ObjectAdapter.
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.getAmount());
            writer.name("text");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getText());
        }
    }
}
