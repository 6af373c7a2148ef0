// The host side of a run of the app under Robolectric (tests and the start command): the server stand-in on
// 127.0.0.1, the app's server settings pointed at it, the device's key store stand-in, and a returning device.
package com.cyrelio.stubs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cyrelio.LocationManager
import com.cyrelio.network.retrofit.service.ServiceGenerator
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import storage.PreferenceMigrator

object AppHarness {
    /** Call after Robolectric made the application (which starts Koin) and before the first screen. */
    fun start(): StubServer {
        AndroidKeyStoreStandIn.install()
        forgetEarlierKoin()
        val server = StubServer.start()
        GlobalContext.get().apply {
            setProperty("IDENTITY_URL", server.url())
            setProperty("REST_URL", server.url())
            setProperty("GRAPHQL_URL", server.url() + "graphql")
            setProperty("MAPS_URL", server.url() + "maps/api/")
        }
        return server
    }

    /** A device the app ran on before: onboarding seen, location allowed, tracking consent answered. */
    fun returningDevice() {
        GlobalContext.get().get<PreferenceMigrator>().apply {
            setBoolean("key_first_run", false)
            setBoolean("key_tracking_consent", false)
        }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*LocationManager.LOCATION_PERMISSIONS)
    }

    /**
     * ServiceGenerator's companion object outlives an application in the test process: the clients'
     * parts it took from an earlier run's Koin are looked up again in this run's Koin.
     */
    private fun forgetEarlierKoin() {
        val companion = ServiceGenerator.Companion
        val unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        companion.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
            val name = field.name.removeSuffix("\$delegate")
            val type = companion.javaClass.declaredMethods.first { it.name == "get" + name.replaceFirstChar(Char::uppercase) }.returnType
            // The delegates are static final fields, whose value the JIT may have folded in: each Lazy stays
            // and forgets its value, to look its part up again in this run's Koin.
            val delegate = field.apply { isAccessible = true }.get(null)
            val initializer: () -> Any = { GlobalContext.get().get<Any>(type.kotlin) }
            delegate.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(delegate, initializer)
            delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(delegate, unset)
        }
    }

    /**
     * Ends the run: the server stops, and Koin too, so that the next application starts its own. The
     * preferences' static instance goes as well, else the next run would read this run's settings.
     */
    fun stop(server: StubServer) {
        server.stop()
        stopKoin()
        PreferenceMigrator.instance = null
    }
}
