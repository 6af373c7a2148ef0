/*
 * Writes the translations query's single context variable, and rejects reading variables back.
 * context is always written because it has no Optional wrapper, and ObjectAdapter encloses
 * TranslationsContextInput_InputAdapter's fields in their own object inside the one the caller
 * opened.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.cyrelio.network.model.graphql.TranslationsQuery;
import com.cyrelio.network.model.graphql.type.adapter.TranslationsContextInput_InputAdapter;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import app.util5.AppUtils;

public final class TranslationsQuery_VariablesAdapter implements Adapter<TranslationsQuery> {
    public static final TranslationsQuery_VariablesAdapter INSTANCE = new TranslationsQuery_VariablesAdapter();

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, TranslationsQuery value) throws IOException {
        AppUtils.checkParameterIsNotNull(writer, "writer");
        AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
        AppUtils.checkParameterIsNotNull(value, "value");
        writer.name("context");
        // There is no NullableAdapter here, so context is handled as a required, non-null input
        // object.
        new ObjectAdapter<>(TranslationsContextInput_InputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getContext());
    }

    @Override
    public TranslationsQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        AppUtils.checkParameterIsNotNull(reader, "reader");
        AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
        // Variables are only written, never parsed, so this always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    private TranslationsQuery_VariablesAdapter() {
    }
}
