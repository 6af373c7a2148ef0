/*
 * Defines a GraphQL query with no variables that fetches two review-prompt flags, dashboard and
 * postBooking, nested under features. Apollo takes the operation's id, text and name from the
 * companion constants. It parses responses through the response adapter into the nested Data,
 * Features and ReviewPrompt classes, and builds the root field from the selections.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.adapter.AppReviewPromptQuery_ResponseAdapter
import com.cyrelio.network.model.graphql.selections.AppReviewPromptQuerySelections
import com.cyrelio.network.model.graphql.type.Query as QueryType

class AppReviewPromptQuery : Query<AppReviewPromptQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Passing false to obj asks for the unbuffered form of the object adapter.
   */
  override fun adapter(): Adapter<Data> = AppReviewPromptQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
  .selections(selections = AppReviewPromptQuerySelections.INSTANCE.root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "b58b45d0dacd5be42295bc12086b74d878355b1a3003ace44c0ce21d16c14c52"

    const val OPERATION_DOCUMENT: String =
        "query AppReviewPrompt { features { reviewPrompt { dashboard postBooking } } }"

    const val OPERATION_NAME: String = "AppReviewPrompt"
  }

  data class Data(
    val features: Features
  ) : Query.Data

  data class Features(
    val reviewPrompt: ReviewPrompt
  )

  data class ReviewPrompt(
    val dashboard: Boolean,
    val postBooking: Boolean
  )
}
