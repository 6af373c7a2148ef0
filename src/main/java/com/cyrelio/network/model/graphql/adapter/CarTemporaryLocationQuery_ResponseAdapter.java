/*
 * Decodes and encodes the JSON response of the car temporary-location query through three nested
 * adapters. Data reads the "car" field and hands its object to Car, Car reads "temporaryLocation"
 * and hands it to TemporaryLocation, and TemporaryLocation reads the "description" string. Each
 * fromJson keeps its field in a local while the reader's selectName returns that field's index,
 * then builds the model object, and toJson walks the same chain in the same order. Only car and
 * description may come back null, and a missing temporaryLocation makes decoding fail.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.CarTemporaryLocationQuery;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class CarTemporaryLocationQuery_ResponseAdapter {

    @org.jetbrains.annotations.NotNull
    public static final CarTemporaryLocationQuery_ResponseAdapter INSTANCE = new CarTemporaryLocationQuery_ResponseAdapter();

    private CarTemporaryLocationQuery_ResponseAdapter() {
    }

    public static final class Car implements Adapter<CarTemporaryLocationQuery.Car> {

        @org.jetbrains.annotations.NotNull
        public static final Car INSTANCE = new Car();

        /**
         * The position of each name in this list is the index that fromJson compares selectName's
         * result with, so "temporaryLocation" must stay at index 0.
         */
        @org.jetbrains.annotations.NotNull
        private static final List<String> RESPONSE_NAMES = d_2.s("temporaryLocation");

        private Car() {
        }

        @org.jetbrains.annotations.NotNull
        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override // com.apollographql.apollo3.api.Adapter
        @org.jetbrains.annotations.NotNull
        public CarTemporaryLocationQuery.Car fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
            CarTemporaryLocationQuery.TemporaryLocation temporaryLocation = null;
            // Repeats while the next name is temporaryLocation, so a repeated key leaves the later
            // object in place of the earlier one. ObjectAdapter opens and closes the nested JSON
            // object around TemporaryLocation's field reads.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                temporaryLocation = new ObjectAdapter<>(TemporaryLocation.INSTANCE, false).fromJson(reader, customScalarAdapters);
            }
            // A response without temporaryLocation reaches this point with null and fails with
            // NullPointerException instead of building a Car.
            Objects.requireNonNull(temporaryLocation);
            return new CarTemporaryLocationQuery.Car(temporaryLocation);
        }

        @Override // com.apollographql.apollo3.api.Adapter
        public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CarTemporaryLocationQuery.Car value) throws IOException {
            // Writes only the key here, and ObjectAdapter then wraps TemporaryLocation.toJson in
            // the braces of the nested object.
            writer.name("temporaryLocation");
            new ObjectAdapter<>(TemporaryLocation.INSTANCE, false).toJson(writer, customScalarAdapters, value.getTemporaryLocation());
        }
    }


    public static final class Data implements Adapter<CarTemporaryLocationQuery.Data> {

        @org.jetbrains.annotations.NotNull
        public static final Data INSTANCE = new Data();

        @org.jetbrains.annotations.NotNull
        private static final List<String> RESPONSE_NAMES = d_2.s("car");

        private Data() {
        }

        @org.jetbrains.annotations.NotNull
        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override // com.apollographql.apollo3.api.Adapter
        @org.jetbrains.annotations.NotNull
        public CarTemporaryLocationQuery.Data fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
            // car can legitimately stay null, because it is read through a NullableAdapter. A
            // missing car field also leaves it null, and Data accepts that.
            CarTemporaryLocationQuery.Car car = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // NullableAdapter turns a JSON null into a null car without entering Car.fromJson,
                // and a non-null value goes through ObjectAdapter into Car.
                car = new NullableAdapter<>(new ObjectAdapter<>(Car.INSTANCE, false)).fromJson(reader, customScalarAdapters);
            }
            return new CarTemporaryLocationQuery.Data(car);
        }

        @Override // com.apollographql.apollo3.api.Adapter
        public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CarTemporaryLocationQuery.Data value) throws IOException {
            writer.name("car");
            // A null car is written as JSON null by NullableAdapter rather than as an empty
            // object.
            new NullableAdapter<>(new ObjectAdapter<>(Car.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getCar());
        }
    }


    public static final class TemporaryLocation implements Adapter<CarTemporaryLocationQuery.TemporaryLocation> {

        @org.jetbrains.annotations.NotNull
        public static final TemporaryLocation INSTANCE = new TemporaryLocation();

        @org.jetbrains.annotations.NotNull
        private static final List<String> RESPONSE_NAMES = d_2.s("description");

        private TemporaryLocation() {
        }

        @org.jetbrains.annotations.NotNull
        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override // com.apollographql.apollo3.api.Adapter
        @org.jetbrains.annotations.NotNull
        public CarTemporaryLocationQuery.TemporaryLocation fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
            String description = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // description accepts JSON null, and a missing key also leaves it null, so a
                // TemporaryLocation is built in both cases.
                description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
            return new CarTemporaryLocationQuery.TemporaryLocation(description);
        }

        @Override // com.apollographql.apollo3.api.Adapter
        public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CarTemporaryLocationQuery.TemporaryLocation value) throws IOException {
            writer.name("description");
            // A null description is still written under its key, as JSON null.
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription());
        }
    }
}
