/*
 * Treats a network as fast only when its reported downstream bandwidth is strictly above 400 kbps,
 * so exactly 400 counts as slow.
 */
package com.cyrelio.network.util

import android.net.NetworkCapabilities

object IsConnectedFastCheck : (NetworkCapabilities) -> Boolean {
    override fun invoke(capabilities: NetworkCapabilities)
        = capabilities.linkDownstreamBandwidthKbps > 400
}
