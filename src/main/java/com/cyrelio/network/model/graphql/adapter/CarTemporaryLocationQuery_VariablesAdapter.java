/*
 * Serializes the variables of the car temporary-location query, which hold only an optional id.
 * fromJson always throws IllegalStateException, so this stateless singleton can only write.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.CarTemporaryLocationQuery;

import java.io.IOException;

public final class CarTemporaryLocationQuery_VariablesAdapter implements Adapter<CarTemporaryLocationQuery> {

    @org.jetbrains.annotations.NotNull
    public static final CarTemporaryLocationQuery_VariablesAdapter INSTANCE = new CarTemporaryLocationQuery_VariablesAdapter();

    private CarTemporaryLocationQuery_VariablesAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @org.jetbrains.annotations.NotNull
    public CarTemporaryLocationQuery fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) {
        // Any attempt to read these variables from JSON ends here, without consuming input from
        // the reader.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CarTemporaryLocationQuery value) throws IOException {
        // Optional separates an id that was never given from one given as null. Absent writes
        // nothing, and Present holding null writes "id": null, so the two cases produce different
        // JSON.
        Optional<String> id = value.getId();
        // Only write the variable when a value was supplied
        if (id instanceof Optional.Present) {
            writer.name("id");
            // PresentAdapter takes the value out of Present and passes that String, possibly null,
            // to NullableStringAdapter.
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) id);
        }
    }
}
