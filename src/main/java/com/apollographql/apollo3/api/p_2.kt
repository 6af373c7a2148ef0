/*
 * An execution-context element holding string-keyed adapters; its companion serves as its key and
 * holds an empty instance.
 */
package com.apollographql.apollo3.api

internal class p_2 private constructor(val b: Map<String, Adapter<*>>) : ExecutionContext.Element {
  override val key: ExecutionContext.Key<*>
    get() = a_2

  companion object a_2 : ExecutionContext.Key<p_2> {
    val d = p_2(LinkedHashMap())
  }
}
