/*
 * Serializes an AddressInput into the fields of a GraphQL request variable object, writing street,
 * house number, house number addition, postal code and city in that fixed order. Only writing
 * works; reading fails at once.
 */
package com.cyrelio.network.model.graphql.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.type.AddressInput;

import java.io.IOException;

public final class AddressInput_InputAdapter implements Adapter<AddressInput> {
  /**
   * Single shared instance: the adapter keeps no state, and the private constructor keeps it the
   * only one.
   */
  public static final AddressInput_InputAdapter INSTANCE = new AddressInput_InputAdapter();

  private AddressInput_InputAdapter() {
  }

  @Override
  public AddressInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
    throw new IllegalStateException("Input type used in output position");
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddressInput value) throws IOException {
    writer.name("street");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStreet());
    writer.name("houseNumber");
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.getHouseNumber());
    writer.name("houseNumberAddition");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getHouseNumberAddition());
    writer.name("postalCode");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getPostalCode());
    writer.name("city");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getCity());
  }
}
