/*
 * Converts TranslationSet to and from its raw GraphQL string: one string token is read and mapped
 * with the companion's safeValueOf, and writing emits getRawValue.
 * TranslationsContextInput_InputAdapter uses it directly for its set field.
 */
package com.cyrelio.network.model.graphql.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.type.TranslationSet;

import java.io.IOException;
import java.util.Objects;

public final class TranslationSet_ResponseAdapter implements Adapter<TranslationSet> {
  public static final TranslationSet_ResponseAdapter INSTANCE = new TranslationSet_ResponseAdapter();

  private TranslationSet_ResponseAdapter() {
  }

  @Override
  public TranslationSet fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
      throws IOException {
    String rawValue = reader.nextString();
    // Rejects a JSON null with NullPointerException, so safeValueOf never sees null.
    Objects.requireNonNull(rawValue);
    return TranslationSet.Companion.safeValueOf(rawValue);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, TranslationSet value)
      throws IOException {
    writer.value(value.getRawValue());
  }
}
