package com.cyrelio

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.stubs.AppHarness
import com.cyrelio.stubs.StartApp
import com.cyrelio.stubs.StubServer
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A test of the app's own code as CyrelioApp joins it, against the server stand-in. */
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startStandIns() {
        server = AppHarness.start()
    }

    /** The activities that the test started: destroyed after it, so that no screen of theirs takes later posts. */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stopStandIns() {
        started.asReversed().forEach { runCatching { it.destroy() } }
        AppHarness.stop(server)
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    val context get() = ApplicationProvider.getApplicationContext<CyrelioApp>()

    fun returningDevice() = AppHarness.returningDevice()

    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    fun settleUntil(done: () -> Boolean) = StartApp.settleUntil(10_000, done)

    private fun <A : Activity> A.controller() = started.single { it.get() === this }

    /** The activity that the system makes again on a rotation, from this one's saved state and view models. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> A.rotated(): A = (controller() as ActivityController<A>).recreate().get()

    /** Sends the app to the background and brings it back to this activity. */
    fun Activity.awayAndBack() {
        controller().pause().stop().restart().resume()
    }

    fun Activity.texts() = StartApp.visibleTexts(window.decorView)

    /** Waits until the screen shows each text, and fails with what it shows if it doesn't. */
    fun Activity.shows(vararg expected: String) {
        settleUntil { texts().containsAll(expected.toList()) }
        assertTrue("${expected.toList()} not in ${texts()}", texts().containsAll(expected.toList()))
    }

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Taps the app bar's navigation icon, which opens the screen's drawer, and lets it slide in. */
    fun Activity.openDrawer() {
        findViewById<Toolbar>(R.id.app_toolbar).let { bar ->
            (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        }
        window.decorView.drawFrames()
    }

    /** Robolectric draws no frames by itself: a second of them, for what moves as the screen is drawn (a drawer, a picker). */
    fun View.drawFrames() {
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            draw(frame)
        }
    }

    /** Signs in and opens the account menu from the main menu. */
    fun accountMenu(email: String, firstName: String, password: String = "Welcome123!"): MainActivity {
        returningDevice()
        runBlocking { get<AuthorizationRepository>().login(email, password, "captcha") }
        return start(MainActivity::class.java).apply {
            shows("Hello $firstName")
            tap(R.id.account_menu_button)
            shows("Account", "Log out")
        }
    }

    /** Taps a view once the screen shows it. */
    open fun MainActivity.tap(id: Int) {
        settleUntil { findViewById<View>(id)?.isShown == true }
        click(id)
    }

    /** Types into a field once the screen shows it. */
    fun MainActivity.enter(id: Int, text: String) {
        settleUntil { findViewById<View>(id)?.isShown == true }
        type(id, text)
    }

    fun Activity.type(id: Int, text: String) {
        val field = findViewById<View>(id)
        ((field as? TextInputLayout)?.editText ?: field as TextView).setText(text)
    }

    /** The activity that the screen started for a result, as the user sees it; its result goes back to the screen. */
    fun <A : Activity> MainActivity.answer(type: Class<A>, use: A.() -> Unit) {
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult
        val activity = start(type, started.intent).apply(use)
        shadowOf(this).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    /** Goes back, as the system back button does, and lets the screen that comes back settle. */
    fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Moves the open time picker's day one on, as a tap on its day wheel does, and confirms. */
    fun MainActivity.nextDayInTimePicker() {
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The one showing: a picker closed before stays among the fragments.
        val showing = { all(supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        settleUntil { showing() != null }
        val window = showing()!!.dialog as AlertDialog
        window.findViewById<NumberPicker>(R.id.picker_day)!!.apply {
            requestFocus()
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN))
        }
        window.window!!.decorView.drawFrames()
        window.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's click reaches the picker's listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog fragment that the screen shows, wherever in the fragment tree it was added. */
    fun FragmentActivity.dialog(): DialogFragment {
        fun all(manager: FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        settleUntil { all(supportFragmentManager).any { it is DialogFragment } }
        return all(supportFragmentManager).filterIsInstance<DialogFragment>().first()
    }
}
