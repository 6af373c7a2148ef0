/*
 * Converts the review-prompt query's response between JSON and its data classes for Apollo. Each
 * fromJson reads names until selectName gives an index outside its list, filling one nullable
 * local per field. Each toJson writes the fields in a fixed order, nesting through obj() adapters.
 */
package com.cyrelio.network.model.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.AppReviewPromptQuery

/**
 * Response adapters for AppReviewPromptQuery, one per selection level: Data, then Features, then
 * ReviewPrompt. Every field of this query is non-null, so a missing one fails the parse.
 */
object AppReviewPromptQuery_ResponseAdapter {
  object Data : Adapter<AppReviewPromptQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("features")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppReviewPromptQuery.Data {
      var features: AppReviewPromptQuery.Features? = null
      while (true) {
        // Any result other than 0 ends the loop, including the end of the object; a field that
        // comes twice is read twice and the last value kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Features so the nested JSON object is opened and closed around its
          // fromJson; Features itself reads only the names inside.
          0 -> features = Features.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A features field absent from the JSON leaves the local null, and !! turns that into a
      // NullPointerException rather than a default.
      return AppReviewPromptQuery.Data(features = features!!)
    }

    /**
     * Writes the name and then the nested object through obj(), which opens and closes it; the
     * enclosing object is the caller's to open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppReviewPromptQuery.Data) {
      writer.name("features")
      Features.obj().toJson(writer, customScalarAdapters, value.features)
    }
  }

  /**
   * Same read pattern as Data one level down; the only name it looks for is reviewPrompt.
   */
  object Features : Adapter<AppReviewPromptQuery.Features> {
    val RESPONSE_NAMES: List<String> = listOf("reviewPrompt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppReviewPromptQuery.Features {
      var reviewPrompt: AppReviewPromptQuery.ReviewPrompt? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reviewPrompt = ReviewPrompt.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppReviewPromptQuery.Features(reviewPrompt = reviewPrompt!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppReviewPromptQuery.Features) {
      writer.name("reviewPrompt")
      ReviewPrompt.obj().toJson(writer, customScalarAdapters, value.reviewPrompt)
    }
  }

  object ReviewPrompt : Adapter<AppReviewPromptQuery.ReviewPrompt> {
    // Index 0 is dashboard and index 1 is postBooking, matching the when branches below.
    val RESPONSE_NAMES: List<String> = listOf("dashboard", "postBooking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppReviewPromptQuery.ReviewPrompt {
      var dashboard: Boolean? = null
      var postBooking: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dashboard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> postBooking = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both flags must be present: with dashboard true and postBooking absent, the loop ends with
      // postBooking still null, and its !! throws, discarding the dashboard value already read.
      return AppReviewPromptQuery.ReviewPrompt(dashboard = dashboard!!, postBooking = postBooking!!)
    }

    /**
     * Writes dashboard before postBooking, the order of RESPONSE_NAMES; fromJson doesn't rely on
     * this order, since it matches by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppReviewPromptQuery.ReviewPrompt) {
      writer.name("dashboard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dashboard)
      writer.name("postBooking")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.postBooking)
    }
  }
}
