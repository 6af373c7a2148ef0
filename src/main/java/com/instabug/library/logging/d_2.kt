package com.instabug.library.logging

/** List builders of the GraphQL selections. */
object d_2 {
    @JvmStatic
    fun <T> s(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> t(elements: Array<T>): List<T> = elements.toList()
}
