/*
 * Converts CheckChamberOfCommerceNumberStatus to and from its raw GraphQL string. fromJson reads
 * one string token and maps it with the companion's safeValueOf, while toJson writes the value's
 * raw string, so one stateless singleton handles both directions.
 */
package com.cyrelio.network.model.graphql.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberStatus;

import java.io.IOException;
import java.util.Objects;

public final class CheckChamberOfCommerceNumberStatus_ResponseAdapter implements Adapter<CheckChamberOfCommerceNumberStatus> {
  public static final CheckChamberOfCommerceNumberStatus_ResponseAdapter INSTANCE = new CheckChamberOfCommerceNumberStatus_ResponseAdapter();

  private CheckChamberOfCommerceNumberStatus_ResponseAdapter() {
  }

  @Override
  public CheckChamberOfCommerceNumberStatus fromJson(JsonReader reader,
      CustomScalarAdapters customScalarAdapters) throws IOException {
    String rawValue = reader.nextString();
    // Fails with NullPointerException on a null token instead of handing null to safeValueOf.
    Objects.requireNonNull(rawValue);
    return CheckChamberOfCommerceNumberStatus.Companion.safeValueOf(rawValue);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      CheckChamberOfCommerceNumberStatus value) throws IOException {
    // Emits a bare string value, so a caller writing an object field must call name first.
    writer.value(value.getRawValue());
  }
}
