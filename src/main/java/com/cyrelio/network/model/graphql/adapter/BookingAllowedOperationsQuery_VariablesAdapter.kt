package com.cyrelio.network.model.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery

/**
 * Writes the variables of BookingAllowedOperationsQuery. An Absent variable writes no key at all,
 * which differs from sending an explicit null.
 */
object BookingAllowedOperationsQuery_VariablesAdapter : Adapter<BookingAllowedOperationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingAllowedOperationsQuery {
    // Variables are only ever written, never read back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingAllowedOperationsQuery) {
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.includeCancelFee is Optional.Present) {
      writer.name("includeCancelFee")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeCancelFee)
    }
  }
}
