/*
 * Defines a GraphQL query that reads the temporary location description of one car, for use with
 * Apollo Kotlin. The client serializes the single id variable through serializeVariables and sends
 * document() or id(). It then turns the reply into Data with adapter(). The nested classes mirror
 * the selection set in OPERATION_DOCUMENT, and rootField exposes the same selections as a compiled
 * tree.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * With the default Optional.Absent, id is left out of the variables JSON. Wrap a value in
 * Optional.Present to send it.
 */
data class CarTemporaryLocationQuery(
    val id: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<CarTemporaryLocationQuery.Data> {

    override fun rootField(): CompiledField {
        return com.apollographql.apollo3.api.CompiledField.Builder(
            "data",
            com.cyrelio.network.model.graphql.type.Query.type
        )
            .selections(com.cyrelio.network.model.graphql.selections.CarTemporaryLocationQuerySelections.INSTANCE.root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        com.cyrelio.network.model.graphql.adapter.CarTemporaryLocationQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = com.cyrelio.network.model.graphql.adapter.CarTemporaryLocationQuery_ResponseAdapter.Data.INSTANCE.obj()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Only car and description may be null. temporaryLocation is non-nullable, so a car without a
     * location cannot be represented.
     */
    data class TemporaryLocation(
        val description: String?
    )    data class Car(
        val temporaryLocation: com.cyrelio.network.model.graphql.CarTemporaryLocationQuery.TemporaryLocation
    )    data class Data (
        val car: com.cyrelio.network.model.graphql.CarTemporaryLocationQuery.Car?
    ) : com.apollographql.apollo3.api.Query.Data
    companion object {
        const val OPERATION_ID: String = "4bd95c5f22b1df22df2d6e7f9502bda3b3e9795837def176de8e65fc407bbbe2"
        const val OPERATION_NAME: String = "CarTemporaryLocation"
        /**
         * The selection here has to stay in step with the three nested data classes and with the
         * selections that rootField uses.
         */
        const val OPERATION_DOCUMENT: String = "query CarTemporaryLocation(${'$'}id: String) { car(id: ${'$'}id) { temporaryLocation { description } } }"
    }
}
