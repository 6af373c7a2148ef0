package com.cyrelio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.cyrelio.stubs.AppHarness
import com.cyrelio.stubs.StartApp
import com.cyrelio.stubs.StubServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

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

    fun returningDevice() = AppHarness.returningDevice()

    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()

    fun settleUntil(done: () -> Boolean) = StartApp.settleUntil(10_000, done)

    fun Activity.texts() = StartApp.visibleTexts(window.decorView)

    /** Waits until the screen shows each text, and fails with what it shows if it doesn't. */
    fun Activity.shows(vararg expected: String) {
        settleUntil { texts().containsAll(expected.toList()) }
        assertTrue("${expected.toList()} not in ${texts()}", texts().containsAll(expected.toList()))
    }

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.type(id: Int, text: String) {
        val field = findViewById<View>(id)
        ((field as? TextInputLayout)?.editText ?: field as TextView).setText(text)
    }

    /** The dialog fragment that the screen shows, wherever in the fragment tree it was added. */
    fun FragmentActivity.dialog(): DialogFragment {
        fun all(manager: FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        settleUntil { all(supportFragmentManager).any { it is DialogFragment } }
        return all(supportFragmentManager).filterIsInstance<DialogFragment>().first()
    }
}
