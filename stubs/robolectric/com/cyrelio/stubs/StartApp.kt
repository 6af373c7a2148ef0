// The start command (see README): launches com.cyrelio.MainActivity under Robolectric with the stand-ins running,
// prints the visible texts of the screen it settles on and writes a PNG screenshot of it. By default the device is one
// the app has run on before (first run done, location allowed, tracking consent answered), so the start screen shows;
// -Dstart.firstRun=true starts on a new device instead.
package com.cyrelio.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrelio.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = AppHarness.start()
        try {
            if (!java.lang.Boolean.getBoolean("start.firstRun")) {
                AppHarness.returningDevice()
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settleUntil(3000) { false }
            val root = activity.window.decorView
            println("== Visible texts of the start screen")
            visibleTexts(root).forEach { println(it) }
            val file = File(System.getProperty("start.screenshot", "target/start-screen.png")).absoluteFile
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot: $file")
        } finally {
            AppHarness.stop(server)
        }
    }

    companion object {
        /** Runs the main looper until done() holds or the time is up; the stand-in answers on its own threads. */
        fun settleUntil(millis: Long, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
