// Stand-in for the Ixsafen identity-verification SDK (see Ixsafen): makes the client.
package com.ixsafen.android.sdk.capture

import android.content.Context

class IxsafenFactory private constructor() {

    val client: Ixsafen = object : Ixsafen {}

    companion object {
        @JvmStatic
        fun create(context: Context) = IxsafenFactory()
    }
}
