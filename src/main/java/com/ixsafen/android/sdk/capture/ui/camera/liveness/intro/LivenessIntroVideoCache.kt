/*
 * Keeps one liveness intro video in the app's internal files directory and wraps deleting, finding
 * and storing it in Observables, all sharing one lazily built file.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.intro

import android.content.Context
import com.ixsafen.android.sdk.capture.utils.saveFile
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import okhttp3.ResponseBody

internal open class LivenessIntroVideoCache(protected val context: Context) {

    private val cachedVideoFile by lazy {
        File(context.filesDir, INTRO_VIDEO_FILE_NAME)
    }

    open fun delete(): Observable<Boolean> {
        // A missing file counts as already deleted, so this emits true.
        return Observable.just(if (cachedVideoFile.exists()) cachedVideoFile.delete() else true)
    }

    open fun get(): Observable<File> = if (cachedVideoFile.exists()) {
        Observable.just(cachedVideoFile)
    } else {
        // Emits nothing rather than an error when no video is cached.
        Observable.empty()
    }

    @Throws(FileNotFoundException::class)
    open fun put(responseBody: ResponseBody): Observable<File> {
        return saveFile(responseBody, cachedVideoFile)
    }

    companion object {
        private const val INTRO_VIDEO_FILE_NAME = "IXSAFEN_LIVENESS_INTRO.mp4"
    }
}
