/*
 * Serializes a TranslationsContextInput into request variable fields, telling omitted optional
 * fields apart from ones set explicitly, including to null. Language and environment are written
 * only when their Optional is Present; set is always written. The enum fields reuse the response
 * adapters' raw strings.
 */
package com.cyrelio.network.model.graphql.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.type.TranslationsContextInput;

import java.io.IOException;

public final class TranslationsContextInput_InputAdapter implements Adapter<TranslationsContextInput> {
  public static final TranslationsContextInput_InputAdapter INSTANCE = new TranslationsContextInput_InputAdapter();

  private TranslationsContextInput_InputAdapter() {
  }

  @Override
  public TranslationsContextInput fromJson(JsonReader reader,
      CustomScalarAdapters customScalarAdapters) {
    throw new IllegalStateException("Input type used in output position");
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      TranslationsContextInput value) throws IOException {
    // An Absent language writes nothing, leaving the field out; Present(null) still writes the
    // name followed by JSON null through the nullable string adapter.
    if (value.getLanguage() instanceof Optional.Present) {
      writer.name("language");
      new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) value.getLanguage());
    }
    if (value.getEnvironment() instanceof Optional.Present) {
      writer.name("environment");
      // PresentAdapter unwraps the Present value; NullableAdapter writes null itself and passes
      // non-null enums on.
      new PresentAdapter<>(new NullableAdapter<>(DeploymentEnvironment_ResponseAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getEnvironment());
    }
    // Required field, written unconditionally and last.
    writer.name("set");
    TranslationSet_ResponseAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getSet());
  }
}
