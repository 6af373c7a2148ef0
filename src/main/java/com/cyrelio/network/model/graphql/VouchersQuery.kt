/*
 * Describes a Vouchers GraphQL query that fetches one page of voucher edges, each with a name,
 * expiry and claim values and a total text. A client sends document() with the variables written
 * by serializeVariables, then parses the reply through adapter() into nested Data, Vouchers, Edge,
 * Node and Total objects. An instance holds only the after and first variables.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.adapter.VouchersQuery_ResponseAdapter
import com.cyrelio.network.model.graphql.adapter.VouchersQuery_VariablesAdapter
import com.cyrelio.network.model.graphql.selections.VouchersQuerySelections
import com.cyrelio.network.model.graphql.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both variables default to Optional.Absent, which is a different value from
 * Optional.Present(null), so these two states make unequal queries.
 */
data class VouchersQuery(
  val after: Optional<String?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<VouchersQuery.Data> {

  companion object {
    /**
     * The ${"$"} templates put literal dollar signs into the query text, since a bare dollar would
     * start a Kotlin string template.
     */
    const val OPERATION_DOCUMENT =
        "query Vouchers(${"$"}after: String, ${"$"}first: Int) { vouchers(after: ${"$"}after, first: ${"$"}first) { edges { node { name expiresAt claimedAt total { text } } } } }"

    const val OPERATION_ID =
        "544b8540ef3aae4b9611773890550113494fff8fa18d13ffc42d25da23e32c46"

    const val OPERATION_NAME: String = "Vouchers"
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> =
      VouchersQuery_ResponseAdapter.Data.INSTANCE.obj(false)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    VouchersQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(VouchersQuerySelections.INSTANCE.root)
      .build()

  /**
   * Equality looks only at after and first, so two queries for the same page are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VouchersQuery) return false

    if (after != other.after) return false
    if (first != other.first) return false

    return true
  }

  override fun hashCode(): Int {
    var result = after.hashCode()
    // Because of the multiplier 31, order matters: swapping the two values generally changes the
    // hash.
    result = 31 * result + first.hashCode()
    return result
  }

  override fun toString(): String =
      "VouchersQuery(after=$after, first=$first)"

  data class Data(
    val vouchers: Vouchers
  ) : com.apollographql.apollo3.api.Query.Data {
    override fun toString(): String =
        "Data(vouchers=$vouchers)"
  }

  data class Vouchers(
    val edges: List<Edge>
  ) {
    override fun toString(): String =
        "Vouchers(edges=$edges)"
  }

  data class Edge(
    val node: Node
  ) {
    override fun toString(): String =
        "Edge(node=$node)"
  }

  /**
   * expiresAt and claimedAt are untyped Any? values, so callers must check their runtime type
   * before using them.
   */
  data class Node(
    val name: String,
    val expiresAt: Any?,
    val claimedAt: Any?,
    val total: Total
  ) {
    override fun toString(): String =
        "Node(name=$name, expiresAt=$expiresAt, claimedAt=$claimedAt, total=$total)"

  }

  data class Total(
    val text: String
  ) {
    override fun toString(): String =
        "Total(text=$text)"
  }
}
