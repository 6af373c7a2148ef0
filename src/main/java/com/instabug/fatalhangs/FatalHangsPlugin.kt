/*
 * Runs fatal-hang detection in step with the SDK lifecycle and SDK events. start subscribes to
 * events on the FatalHangsManager executor, wake starts one detector thread when the features
 * allow it and an activity has started, and sleep interrupts that thread. Feature events start or
 * stop detection, and stopping also clears cached hangs. Network activation and each detected hang
 * both trigger a sync, and stop disposes the event subscription.
 */
package com.instabug.fatalhangs

import android.content.Context
import com.instabug.library.ContextHolder
import com.instabug.library.Feature
import events.ChatEvent
import features.FeatureAvailability
import hangmodel.FatalHang
import hangs.FatalHangsManager
import helpers.CarViewHelpers
import logging.CoreLogger
import plugin.ChatPluginBase

/**
 * Plugin for initializing and controlling Fatal Hangs functionalities.
 */
class FatalHangsPlugin : ChatPluginBase() {
    companion object {
        private const val TAG = "FatalHangsPlugin"
    }

    private var fatalHangDetectorThread: Thread? = null
    /**
     * Each detected hang is inserted into the cache before the sync runs, so the sync sees it.
     */
    private val onFatalHangDetectedCallback: (FatalHang) -> Unit =
        { fatalHang: FatalHang ->
            FatalHangsManager.cacheHandler.insert(fatalHang, ContextHolder.appContext())
            syncFatalHangs()
        }

    private var disposable: io.reactivex.disposables.a_2? = null

    override val isFeatureEnabled: Boolean
        get() = FeatureAvailability.isEnabled(Feature.CRASH_REPORTING) &&
                FeatureAvailability.isAvailable(Feature.FATAL_HANGS)
    override val lastActivityTime: Long
        get() = -1L

    /**
     * If the executor is null, no subscription is made and no SDK events are ever handled.
     */
    override fun start(context: Context?) {
        FatalHangsManager.executor?.execute {
            startSubscribing()
        }
    }

    override fun wake() {
        startFatalHangsDetectionIfPossible()
    }


    private fun startFatalHangsDetectionIfPossible() {
        // The null check keeps at most one detector thread, so a new one starts only after
        // stopFatalHangsDetection has cleared the field.
        if (isFeatureEnabled && fatalHangDetectorThread == null && hasStartedActivities())
            FatalHangDetectorThread(onFatalHangDetectedCallback).also { partialFatalHangDetectorThread ->
                partialFatalHangDetectorThread.start()
                fatalHangDetectorThread = partialFatalHangDetectorThread
            }
    }

    private fun startSubscribing() {
        subscribeOnSDKEvents()
    }

    private fun syncOnSubscribe() {
        syncFatalHangs()
    }

    private fun dispatchSdkEvent(event: ChatEvent) {
        when (event.type) {
            "features" -> {
                CoreLogger.logVerbose(
                    TAG,
                    "FEATURE event with value ${event.value} received"
                )
                // Other feature values are ignored; once the feature is off, detection stops and
                // all cached hangs are deleted.
                if (event.value == "fetched" || event.value == "updated") {
                    if (isFeatureEnabled)
                        startFatalHangsDetectionIfPossible()
                    else {
                        stopFatalHangsDetection()
                        clearCachedFatalHangs()
                    }
                }
            }

            "network" -> {
                if (event.value == "activated")
                    FatalHangsManager.executor?.execute { syncOnSubscribe() }
            }
        }
    }

    private fun clearCachedFatalHangs() {
        FatalHangsManager.executor?.execute {
            FatalHangsManager.cacheHandler.deleteAll(ContextHolder.appContext())
        }
    }

    private fun hasStartedActivities(): Boolean = FeatureAvailability.startedActivitiesCount() > 0

    private fun stopFatalHangsDetection() {
        fatalHangDetectorThread?.interrupt()
        fatalHangDetectorThread = null
    }

    override fun sleep() {
        stopFatalHangsDetection()
    }

    override fun stop() {
        disposable?.dispose()
        disposable = null
    }


    private fun subscribeOnSDKEvents() {
        disposable = CarViewHelpers.subscribe { event: ChatEvent -> dispatchSdkEvent(event) }
    }

    /**
     * The lock is the TAG string constant, so syncs from the hang callback and from network events
     * run one at a time. The feature is checked again inside the lock.
     */
    private fun syncFatalHangs() = synchronized(TAG) {
        if (isFeatureEnabled)
            FatalHangsManager.syncManager.syncFatalHangs()
    }
}
