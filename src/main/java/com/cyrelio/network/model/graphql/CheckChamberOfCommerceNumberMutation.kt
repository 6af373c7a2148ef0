/*
 * Defines a GraphQL mutation that sends a number and a partialSaveId and reads back a name and a
 * status. The Apollo runtime calls id(), document() and name() to identify the request, and
 * serializeVariables() to write the two required variables. It uses rootField() for the compiled
 * selection tree rooted at the Mutation type, and adapter() to parse the response into Data and
 * CheckChamberOfCommerceNumber.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.adapter.CheckChamberOfCommerceNumberMutation_ResponseAdapter
import com.cyrelio.network.model.graphql.adapter.CheckChamberOfCommerceNumberMutation_VariablesAdapter
import com.cyrelio.network.model.graphql.selections.CheckChamberOfCommerceNumberMutationSelections
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberStatus
import com.cyrelio.network.model.graphql.type.Mutation

data class CheckChamberOfCommerceNumberMutation(
    val number: String,
    val partialSaveId: String
) : com.apollographql.apollo3.api.Mutation<CheckChamberOfCommerceNumberMutation.Data> {

    companion object {
        /**
         * Both variables are declared non-null (String!), which is why the constructor properties
         * are non-nullable String; the selected fields name and status are the ones
         * CheckChamberOfCommerceNumber holds.
         */
        const val OPERATION_DOCUMENT: String = "mutation CheckChamberOfCommerceNumber(\$number: String!, \$partialSaveId: String!) { checkChamberOfCommerceNumber(number: \$number, partialSaveId: \$partialSaveId) { name status } }"
        const val OPERATION_ID: String = "3ebd59fcc03bce5cb3001dd07e186a3384f1679475690159aa6d08dc8e292689"
        const val OPERATION_NAME: String = "CheckChamberOfCommerceNumber"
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
            type = Mutation.type,
        )
            .selections(selections = CheckChamberOfCommerceNumberMutationSelections.INSTANCE.root)
            .build()
    }

    /**
     * Writes this instance's number and partialSaveId as the JSON variables object, using the
     * variable names declared in OPERATION_DOCUMENT.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CheckChamberOfCommerceNumberMutation_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj(false) wraps the Data adapter so it reads a JSON object directly, without buffering
        // it first.
        return CheckChamberOfCommerceNumberMutation_ResponseAdapter.Data.INSTANCE.obj(false)
    }

    data class Data(
        val checkChamberOfCommerceNumber: CheckChamberOfCommerceNumber
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * name is nullable while status is not, so a response can carry a status with no name.
     */
    data class CheckChamberOfCommerceNumber(
        val name: String?,
        val status: CheckChamberOfCommerceNumberStatus
    )
}
