/*
 * When invoked, queues one ThreadExecutor task built from the image, the activity and a callback.
 * That callback, once called, queues a further task built from the owner and the image.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import androidx.camera.camera2.internal.f_2
import androidx.camera.core.e0
import com.instabug.library.util.threading.ThreadExecutor
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import screenshots.ScreenshotItem

private class ScreenshotProcessAction(
    private val owner: ScreenshotController,
    private val activity: Activity,
    private val image: ScreenshotItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // It is not run here; its task is queued only when the receiver of this callback calls it.
        val onProcessed: () -> Unit = {
            ThreadExecutor.runTask(e0(owner, image, 2))
        }
        ThreadExecutor.runTask(f_2(image, activity, onProcessed, 1))
    }
}
