/*
 * Hands the rest of a screenshot list to a new ScreenshotListRunnable posted on ThreadExecutor,
 * passing on the same owner, activity and callback.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import com.instabug.library.util.threading.ThreadExecutor
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import screenshots.ScreenshotItem

private class ScreenshotSubListTask(
    private val owner: ScreenshotController,
    private val activity: Activity,
    private val images: List<ScreenshotItem>,
    private val callback: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // subList(1, size) drops the first item; a one-item list yields an empty view, and an
        // empty list makes subList throw.
        ThreadExecutor.postTask(ScreenshotListRunnable(owner, images.subList(1, images.size), activity, callback))
    }
}
