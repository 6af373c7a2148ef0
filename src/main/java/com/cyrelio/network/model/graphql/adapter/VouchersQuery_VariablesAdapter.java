/*
 * Writes the optional paging variables of VouchersQuery, after and first, into request JSON and
 * refuses to decode them. Each variable is emitted only when its Optional is Present. An absent
 * variable leaves its key out entirely, while Present(null) sends an explicit null. With both
 * absent, nothing is written inside the enclosing object.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.VouchersQuery;

import java.io.IOException;

import app.util5.AppUtils;

public final class VouchersQuery_VariablesAdapter implements Adapter<VouchersQuery> {
  public static final VouchersQuery_VariablesAdapter INSTANCE =  new VouchersQuery_VariablesAdapter();

  private VouchersQuery_VariablesAdapter() {

  }


  @Override
  public VouchersQuery fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) {
    AppUtils.checkParameterIsNotNull(jsonReader, "reader");
    AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
    // Variables are never read from JSON, so this throws once the argument checks pass.
    throw (new IllegalStateException("Input type used in output position"));
  }

  @Override
  public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, VouchersQuery vouchersQuery) throws IOException {
    AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
    AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
    AppUtils.checkParameterIsNotNull(vouchersQuery, "value");
    // Only variables that were explicitly set are written
    if (vouchersQuery.getAfter() instanceof Optional.Present) {
      jsonWriter.name("after");
      // after goes through the nullable string adapter, so Present("abc") writes "after": "abc".
      new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, (Optional.Present)vouchersQuery.getAfter());
    }

    if (vouchersQuery.getFirst() instanceof Optional.Present) {
      jsonWriter.name("first");
      // first uses the nullable int adapter, so Present(10) writes "first": 10 and Present(null)
      // writes "first": null.
      new PresentAdapter<>(Adapters.NullableIntAdapter).toJson(jsonWriter, customScalarAdapters, (Optional.Present)vouchersQuery.getFirst());
    }

  }
}
