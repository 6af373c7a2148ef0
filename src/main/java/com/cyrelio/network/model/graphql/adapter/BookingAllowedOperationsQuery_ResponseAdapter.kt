/*
 * Converts the JSON response of BookingAllowedOperationsQuery to and from its nested model
 * classes, with one adapter per object level. Parsing enters at Data and descends through Booking
 * and AllowedOperations into CancelFee and TimeDiscount. Each nested object is read through obj(),
 * with nullable() added where the value may be JSON null. Every fromJson gathers fields into local
 * variables by asking the reader which of its RESPONSE_NAMES comes next, then builds the model
 * once that loop ends. Every toJson writes all of its keys in one fixed order, nulls included.
 */
package com.cyrelio.network.model.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery

/**
 * Response adapters for BookingAllowedOperationsQuery, one per selection level. booking,
 * allowedOperations, cancelFee, cancelFreeUntil and TimeDiscount.text may be null; every other
 * field is required and a missing one fails the parse.
 */
object BookingAllowedOperationsQuery_ResponseAdapter {
  object Data : Adapter<BookingAllowedOperationsQuery.Data> {
    /**
     * The only key this level reads, and its index 0 is the branch taken in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("booking")

    /**
     * Loops until selectName returns a value outside the list. A repeated key overwrites the
     * earlier value, and an absent booking key leaves the field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingAllowedOperationsQuery.Data {
      var booking: BookingAllowedOperationsQuery.Booking? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null booking into a Kotlin null instead of handing it to the
          // Booking object reader.
          0 -> booking = Booking.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookingAllowedOperationsQuery.Data(booking = booking)
    }

    /**
     * Writes the key even when booking is null, producing booking: null rather than leaving it
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingAllowedOperationsQuery.Data) {
      writer.name("booking")
      Booking.obj().nullable().toJson(writer, customScalarAdapters, value.booking)
    }
  }

  object Booking : Adapter<BookingAllowedOperationsQuery.Booking> {
    val RESPONSE_NAMES: List<String> = listOf("allowedOperations")

    /**
     * Uses the same loop as Data.fromJson, one level down, so a missing allowedOperations key
     * leaves the field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingAllowedOperationsQuery.Booking {
      var allowedOperations: BookingAllowedOperationsQuery.AllowedOperations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowedOperations = AllowedOperations.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookingAllowedOperationsQuery.Booking(allowedOperations = allowedOperations)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingAllowedOperationsQuery.Booking) {
      writer.name("allowedOperations")
      AllowedOperations.obj().nullable().toJson(writer, customScalarAdapters, value.allowedOperations)
    }
  }

  object AllowedOperations : Adapter<BookingAllowedOperationsQuery.AllowedOperations> {
    // The index of each name is its branch in fromJson.
    val RESPONSE_NAMES: List<String> = listOf("cancel", "cancelFee", "cancelFreeUntil", "end", "timeDiscount")

    /**
     * Every field starts at null so the return can tell which keys arrived. cancel, end and
     * timeDiscount are then forced with !!, so a response that lacks any of them throws
     * NullPointerException at the return instead of yielding a partial model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingAllowedOperationsQuery.AllowedOperations {
      var cancel: Boolean? = null
      var cancelFee: BookingAllowedOperationsQuery.CancelFee? = null
      var cancelFreeUntil: Any? = null
      var end: Boolean? = null
      var timeDiscount: BookingAllowedOperationsQuery.TimeDiscount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cancel = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> cancelFee = CancelFee.obj().nullable().fromJson(reader, customScalarAdapters)
          // Timestamp is an unmapped custom scalar, so it is kept as whatever JSON value arrived.
          2 -> cancelFreeUntil = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike cancelFee, this has no nullable() wrapper, so only a JSON object is accepted
          // here, not null.
          4 -> timeDiscount = TimeDiscount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookingAllowedOperationsQuery.AllowedOperations(
          cancel = cancel!!,
          cancelFee = cancelFee,
          cancelFreeUntil = cancelFreeUntil,
          end = end!!,
          timeDiscount = timeDiscount!!
      )
    }

    /**
     * Emits the five keys in RESPONSE_NAMES order, and cancelFreeUntil is written back as whatever
     * raw value it holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingAllowedOperationsQuery.AllowedOperations) {
      writer.name("cancel")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.cancel)
      writer.name("cancelFee")
      CancelFee.obj().nullable().toJson(writer, customScalarAdapters, value.cancelFee)
      writer.name("cancelFreeUntil")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cancelFreeUntil)
      writer.name("end")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("timeDiscount")
      TimeDiscount.obj().toJson(writer, customScalarAdapters, value.timeDiscount)
    }
  }

  object CancelFee : Adapter<BookingAllowedOperationsQuery.CancelFee> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "text")

    /**
     * Example: {"amount": 250, "text": "x"} fills both locals and yields CancelFee(amount = 250,
     * text = "x"). If either key is absent, the !! in the return throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingAllowedOperationsQuery.CancelFee {
      var amount: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a non-null integer, so a null amount fails here before the !! check
          // is reached.
          0 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookingAllowedOperationsQuery.CancelFee(amount = amount!!, text = text!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingAllowedOperationsQuery.CancelFee) {
      writer.name("amount")
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object TimeDiscount : Adapter<BookingAllowedOperationsQuery.TimeDiscount> {
    val RESPONSE_NAMES: List<String> = listOf("seconds", "text")

    /**
     * Only seconds is forced with !!. text may be missing or null, and in both cases it stays null
     * in the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingAllowedOperationsQuery.TimeDiscount {
      var seconds: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter, unlike the StringAdapter used in CancelFee, accepts a JSON
          // null.
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookingAllowedOperationsQuery.TimeDiscount(seconds = seconds!!, text = text)
    }

    /**
     * Writes text even when it is null, so the key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingAllowedOperationsQuery.TimeDiscount) {
      writer.name("seconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.seconds)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
