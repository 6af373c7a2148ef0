/*
 * Holds one operation's request data: its UUID, operation, data, optional HTTP headers, an extras
 * map and an execution context. a() copies these into the nested builder, and the builder's b()
 * produces a fresh instance.
 */
package com.apollographql.apollo3.api

import com.apollographql.apollo3.api.http.HttpHeader
import java.util.UUID

class d_2<D : Operation.Data> private constructor(
  val a: UUID,
  val b: Operation<D>,
  val c: D,

  val d: List<HttpHeader>?,
  val e: Map<String, Any?>,
  val f: ExecutionContext
) {
  fun a(): a_2<D> {
    val builder = a_2(b, a, c)
    builder.e = d
    builder.f = e
    // The builder starts from an empty context, so this merge leaves it equal to f.
    builder.a(f)
    return builder
  }

  class a_2<D : Operation.Data> internal constructor(
    val operation: Operation<D>,
    var requestUuid: UUID,
    val c: D
  ) {
    var e: List<HttpHeader>? = null
    var d: ExecutionContext = ExecutionContext.Empty
    var f: Map<String, Any?>? = null

    fun a(executionContext: ExecutionContext): a_2<D> {
      this.d += executionContext
      return this
    }

    /**
     * The builder's e holds headers and d holds the context, so they map to d and f here; an unset
     * f becomes an empty map.
     */
    fun b(): d_2<D> {
      return d_2(
        b = operation,
        a = requestUuid,
        c = c,
        d = e,
        f = d,
        e = f ?: emptyMap()
      )
    }
  }
}
