/*
 * Serializes the variables of UpdateAddressMutation into request JSON and refuses to read them
 * back. toJson writes "type" only when its Optional is Present. It wraps the nullable type adapter
 * in PresentAdapter, so a Present null still goes out as an explicit null. It then writes
 * "address" as a nested object through AddressInput_InputAdapter. Because only names and values
 * are emitted, the caller must already have opened the enclosing JSON object.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.UpdateAddressMutation;
import com.cyrelio.network.model.graphql.type.adapter.AddressInput_InputAdapter;
import com.cyrelio.network.model.graphql.type.adapter.AddressType_ResponseAdapter;

import app.util5.AppUtils;

import java.io.IOException;

public final class UpdateAddressMutation_VariablesAdapter implements Adapter<UpdateAddressMutation> {
  /**
   * Single shared instance; the private constructor blocks other instances, and the adapter keeps
   * no state between calls.
   */
  public static final UpdateAddressMutation_VariablesAdapter INSTANCE =  new UpdateAddressMutation_VariablesAdapter();

  private UpdateAddressMutation_VariablesAdapter() {

  }


  @Override
  public UpdateAddressMutation fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) {
    AppUtils.checkParameterIsNotNull(jsonReader, "reader");
    AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
    // Variables only travel from client to server, so decoding them ends in an
    // IllegalStateException once the argument checks are done.
    throw (new IllegalStateException("Input type used in output position"));
  }

  @Override
  public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters,UpdateAddressMutation updateAddressMutation
  ) throws IOException {
    AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
    AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
    AppUtils.checkParameterIsNotNull(updateAddressMutation, "value");
    // Only variables that were explicitly set are written
    if (updateAddressMutation.getType() instanceof Optional.Present) {
      jsonWriter.name("type");


      // PresentAdapter unwraps the Present value, and NullableAdapter lets that inner value be
      // null, so Present(null) is written as "type": null.
      new PresentAdapter<>(new NullableAdapter<>(AddressType_ResponseAdapter.INSTANCE)).toJson(jsonWriter, customScalarAdapters, (Optional.Present)updateAddressMutation.getType());
    }
    jsonWriter.name("address");
    // ObjectAdapter with buffering off brackets the address input in its own JSON object; address
    // has no Optional check, so it is written on every call.
    new ObjectAdapter<>(AddressInput_InputAdapter.INSTANCE, false).toJson(jsonWriter, customScalarAdapters, updateAddressMutation.getAddress());
  }
}
