/*
 * Converts DeploymentEnvironment to and from its raw GraphQL string through the companion's
 * safeValueOf and getRawValue. TranslationsContextInput_InputAdapter wraps this instance in
 * NullableAdapter for its environment field, so null handling happens there and this adapter sees
 * only non-null values.
 */
package com.cyrelio.network.model.graphql.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.type.DeploymentEnvironment;

import java.io.IOException;
import java.util.Objects;

public final class DeploymentEnvironment_ResponseAdapter implements Adapter<DeploymentEnvironment> {
  public static final DeploymentEnvironment_ResponseAdapter INSTANCE = new DeploymentEnvironment_ResponseAdapter();

  private DeploymentEnvironment_ResponseAdapter() {
  }

  @Override
  public DeploymentEnvironment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
      throws IOException {
    String rawValue = reader.nextString();
    // A null token stops here with NullPointerException before any lookup.
    Objects.requireNonNull(rawValue);
    return DeploymentEnvironment.Companion.safeValueOf(rawValue);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      DeploymentEnvironment value) throws IOException {
    writer.value(value.getRawValue());
  }
}
