/*
 * Singleton function object usable as a Coil ImageRequest.Builder configuration block.
 */
package com.cyrelio.utils

import coil.request.ImageRequest

object ByteArrayFetcherLoad : (ImageRequest.Builder) -> Unit {
    override fun invoke(receiver: ImageRequest.Builder) {
        // Leaves the builder unchanged.
    }
}
