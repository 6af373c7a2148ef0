/*
 * Converts the AddressType enum to and from its raw GraphQL string. Reading takes one string token
 * and maps it through the companion's safeValueOf; writing emits the enum's raw value as a single
 * string.
 */
package com.cyrelio.network.model.graphql.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.type.AddressType;

import java.io.IOException;
import java.util.Objects;

public final class AddressType_ResponseAdapter implements Adapter<AddressType> {
  public static final AddressType_ResponseAdapter INSTANCE = new AddressType_ResponseAdapter();

  private AddressType_ResponseAdapter() {
  }

  @Override
  public AddressType fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    String rawValue = reader.nextString();
    // A JSON null is rejected here with NullPointerException, so safeValueOf only ever receives a
    // non-null string.
    Objects.requireNonNull(rawValue);
    return AddressType.Companion.safeValueOf(rawValue);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddressType value) throws IOException {
    writer.value(value.getRawValue());
  }
}
