/*
 * Defines a GraphQL query that reads one booking's car image and the operations allowed on it,
 * including cancel fee, cancel-free deadline and time discount. Both variables default to
 * Optional.Absent, so a caller sets only what it needs. As with other Apollo operations, the
 * runtime identifies the request through id(), document() and name(), and writes the variables
 * through serializeVariables(). It parses the nested response through adapter() into Data,
 * Booking, Car, AllowedOperations, CancelFee and TimeDiscount.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.adapter.EndBookingInfoQuery_ResponseAdapter
import com.cyrelio.network.model.graphql.adapter.EndBookingInfoQuery_VariablesAdapter
import com.cyrelio.network.model.graphql.selections.EndBookingInfoQuerySelections
import com.cyrelio.network.model.graphql.type.Query

data class EndBookingInfoQuery(
    val id: Optional<String?> = Optional.Absent,
    val includeCancelFee: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<EndBookingInfoQuery.Data> {

    companion object {
        /**
         * id is passed to booking, but includeCancelFee is passed to the nested allowedOperations
         * field, not to booking.
         */
        const val OPERATION_DOCUMENT: String = "query EndBookingInfo(\$id: String, \$includeCancelFee: Boolean) { booking(id: \$id) { car { imageUrl } allowedOperations(includeCancelFee: \$includeCancelFee) { cancel cancelFee { amount text } cancelFreeUntil end timeDiscount { seconds text } } } }"
        const val OPERATION_ID: String = "1887b7b98b455e9a68993321a141652f7e40560c6e93b17ef7545ecdc9d79e69"
        const val OPERATION_NAME: String = "EndBookingInfo"
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = Query.type,
        )
            .selections(selections = EndBookingInfoQuerySelections.INSTANCE.root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EndBookingInfoQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return EndBookingInfoQuery_ResponseAdapter.Data.INSTANCE.obj(false)
    }

    /**
     * booking is nullable, and so are its car and allowedOperations, so callers must handle each
     * level being absent.
     */
    data class Data(
        val booking: Booking?
    ) : com.apollographql.apollo3.api.Query.Data

    data class Booking(
        val car: Car?,
        val allowedOperations: AllowedOperations?
    )

    data class Car(
        val imageUrl: String
    )

    /**
     * cancelFreeUntil is typed Any?, so callers must check its runtime type before using it;
     * cancel and end are non-null flags.
     */
    data class AllowedOperations(
        val cancel: Boolean,
        val cancelFee: CancelFee?,
        val cancelFreeUntil: Any?,
        val end: Boolean,
        val timeDiscount: TimeDiscount
    )

    data class CancelFee(
        val amount: Int,
        val text: String
    )

    /**
     * seconds is always present, but text may be null, so a discount can come without display
     * text.
     */
    data class TimeDiscount(
        val seconds: Int,
        val text: String?
    )
}
