/*
 * Serializes the two variables of the chamber-of-commerce number check mutation, number and
 * partialSaveId, and always writes both in that order. fromJson always throws
 * IllegalStateException, so this singleton is write-only.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.CheckChamberOfCommerceNumberMutation;

import java.io.IOException;

public final class CheckChamberOfCommerceNumberMutation_VariablesAdapter implements Adapter<CheckChamberOfCommerceNumberMutation> {

    @org.jetbrains.annotations.NotNull
    public static final CheckChamberOfCommerceNumberMutation_VariablesAdapter INSTANCE = new CheckChamberOfCommerceNumberMutation_VariablesAdapter();

    private CheckChamberOfCommerceNumberMutation_VariablesAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @org.jetbrains.annotations.NotNull
    public CheckChamberOfCommerceNumberMutation fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) {
        // Reading variables from JSON is refused outright, and the reader is never touched.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CheckChamberOfCommerceNumberMutation value) throws IOException {
        writer.name("number");
        // Both variables are required strings, so the non-nullable StringAdapter is fetched once
        // and reused for both. Neither value is wrapped in Optional, so neither key is ever left
        // out.
        Adapter<String> stringAdapter = Adapters.StringAdapter;
        stringAdapter.toJson(writer, customScalarAdapters, value.getNumber());
        writer.name("partialSaveId");
        stringAdapter.toJson(writer, customScalarAdapters, value.getPartialSaveId());
    }
}
