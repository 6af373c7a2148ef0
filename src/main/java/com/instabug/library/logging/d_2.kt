package com.instabug.library.logging

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** List builders of the GraphQL selections, and the Koin parameters of view models. */
object d_2 {
    @JvmStatic
    fun <T> s(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> t(elements: Array<T>): List<T> = elements.toList()

    @JvmStatic
    fun x(vararg parameters: Any?): ParametersHolder = parametersOf(*parameters)
}
