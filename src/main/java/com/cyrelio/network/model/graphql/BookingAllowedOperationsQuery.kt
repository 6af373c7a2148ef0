/*
 * Defines a GraphQL query that fetches the operations allowed on one booking, and bundles its
 * variables, its result shape and its query text for Apollo Kotlin. The client writes id and
 * includeCancelFee with serializeVariables and sends document() or id(). It then parses the reply
 * with adapter() into Data, whose nested classes follow the selection set in OPERATION_DOCUMENT.
 * rootField exposes those selections as a compiled field tree.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both variables default to Optional.Absent, which Apollo leaves out of the request, whereas
 * Optional.Present(null) sends an explicit null.
 */
data class BookingAllowedOperationsQuery(
    val id: Optional<String?> = Optional.Absent,
    val includeCancelFee: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<BookingAllowedOperationsQuery.Data> {

    override fun rootField(): CompiledField {
        return com.apollographql.apollo3.api.CompiledField.Builder(
            "data",
            com.cyrelio.network.model.graphql.type.Query.type
        )
            .selections(com.cyrelio.network.model.graphql.selections.BookingAllowedOperationsQuerySelections.INSTANCE.root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        com.cyrelio.network.model.graphql.adapter.BookingAllowedOperationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = com.cyrelio.network.model.graphql.adapter.BookingAllowedOperationsQuery_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * These classes nest in the order of the query: Data, then Booking, AllowedOperations, and
     * finally CancelFee and TimeDiscount. Non-nullable properties such as cancel, end and
     * timeDiscount must be filled for the objects to be built. cancelFreeUntil is typed Any? and
     * holds whatever the response adapter produces for it.
     */
    data class CancelFee(
        val amount: Int,
        val text: String
    )    data class TimeDiscount(
        val seconds: Int,
        val text: String?
    )    data class AllowedOperations(
        val cancel: Boolean,
        val cancelFee: com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery.CancelFee?,
        val cancelFreeUntil: Any?,
        val end: Boolean,
        val timeDiscount: com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery.TimeDiscount
    )    data class Booking(
        val allowedOperations: com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery.AllowedOperations?
    )    data class Data (
        val booking: com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery.Booking?
    ) : com.apollographql.apollo3.api.Query.Data
    companion object {
        const val OPERATION_ID: String = "fc5fa31f6629bb846681e1166d10ef42cfa08e294c88042c490dcd0216e17ef6"
        const val OPERATION_NAME: String = "BookingAllowedOperations"
        /**
         * includeCancelFee goes to allowedOperations rather than booking, and id goes to booking.
         * If this text changes, the nested data classes and the selections used by rootField have
         * to change with it.
         */
        const val OPERATION_DOCUMENT: String = "query BookingAllowedOperations(${'$'}id: String, ${'$'}includeCancelFee: Boolean) { booking(id: ${'$'}id) { allowedOperations(includeCancelFee: ${'$'}includeCancelFee) { cancel cancelFee { amount text } cancelFreeUntil end timeDiscount { seconds text } } } }"
    }
}
