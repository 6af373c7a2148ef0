// The host side of a run of the app under Robolectric (tests and the start command): the server stand-in on
// 127.0.0.1, the app's server settings pointed at it, and the device's key store stand-in.
package com.cyrelio.stubs

import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

object AppHarness {
    /** Call after Robolectric made the application (which starts Koin) and before the first screen. */
    fun start(): StubServer {
        AndroidKeyStoreStandIn.install()
        val server = StubServer.start()
        GlobalContext.get().apply {
            setProperty("IDENTITY_URL", server.url())
            setProperty("REST_URL", server.url())
            setProperty("GRAPHQL_URL", server.url() + "graphql")
        }
        return server
    }

    /** Ends the run: the server stops, and Koin too, so that the next application starts its own. */
    fun stop(server: StubServer) {
        server.stop()
        stopKoin()
    }
}
