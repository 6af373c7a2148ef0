package com.cyrelio.utils

import n3.q.g

/**
 * A single shared instance; applying it any number of times has no effect.
 */
object ByteArrayFetcherLoad : (g.a) -> Unit {
    override fun invoke(receiver: g.a) {
        // Leaves the builder unchanged.
    }
}
