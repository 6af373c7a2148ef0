/*
 * Describes a GraphQL query that fetches translations for one context input, in the shape the
 * Apollo Kotlin runtime expects. The runtime reads the operation's id, document text and name from
 * the companion constants. It writes the context variable through the variables adapter and parses
 * the JSON reply into Data, a list of messageId and value pairs. The document string and the
 * selections used by rootField describe the same two fields, so a change to one needs the same
 * change in the other.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.adapter.TranslationsQuery_ResponseAdapter
import com.cyrelio.network.model.graphql.adapter.TranslationsQuery_VariablesAdapter
import com.cyrelio.network.model.graphql.selections.TranslationsQuerySelections
import com.cyrelio.network.model.graphql.type.Query
import com.cyrelio.network.model.graphql.type.TranslationsContextInput
import com.apollographql.apollo3.api.json.JsonWriter

data class TranslationsQuery(val context: TranslationsContextInput) : com.apollographql.apollo3.api.Query<TranslationsQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "4670ab0ef6244b9c658f7eff729dce7991f51dfd7a274e9af0a23d2d808d31eb"

        /**
         * The ${'$'} sequence puts a literal dollar sign in the Kotlin string, so the server
         * receives $context as a GraphQL variable and not a string template.
         */
        const val OPERATION_DOCUMENT: String =
                "query Translations(${'$'}context: TranslationsContextInput!) { translations(context: ${'$'}context) { messageId value } }"

        const val OPERATION_NAME: String = "Translations"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = TranslationsQuery_VariablesAdapter.INSTANCE
            .toJson(writer, customScalarAdapters, this)

    /**
     * obj(false) wraps the generated object adapter without buffering the response object first.
     */
    override fun adapter(): Adapter<Data> =
            TranslationsQuery_ResponseAdapter.Data.INSTANCE.obj(false)

    data class Data(
        val translations: List<Translation>,
    ) : com.apollographql.apollo3.api.Query.Data

    data class Translation(
        val messageId: String,
        val value: String,
    )

    override fun rootField(): CompiledField = CompiledField.Builder(
            "data",
            Query.type
    )
            .selections(TranslationsQuerySelections.INSTANCE.root)
            .build()
}
