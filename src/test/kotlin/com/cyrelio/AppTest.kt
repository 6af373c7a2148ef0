package com.cyrelio

import androidx.test.core.app.ApplicationProvider
import com.cyrelio.stubs.AppHarness
import com.cyrelio.stubs.StubServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext

/** A test of the app's own code as CyrelioApp joins it, against the server stand-in. */
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startStandIns() {
        server = AppHarness.start()
    }

    @After
    fun stopStandIns() = AppHarness.stop(server)

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    val context get() = ApplicationProvider.getApplicationContext<CyrelioApp>()
}
