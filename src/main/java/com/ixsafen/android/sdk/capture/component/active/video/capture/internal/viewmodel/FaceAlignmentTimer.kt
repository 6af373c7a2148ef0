/*
 * Runs a face alignment timer that turns elapsed time into feedback events. start subscribes to a
 * 100 ms interval and converts each tick index to elapsed milliseconds. handleTimer maps that time
 * to an event and pushes it through a subject that callers read via feedbackObservable. cancel
 * stops the timer, and start can run it again.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.plusAssign

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

internal class FaceAlignmentTimer constructor(
    schedulersProvider: SchedulersProvider
) {

    private val faceAlignmentFeedbackSubject = PublishSubject.create<FaceAlignmentFeedback>()
    /**
     * hide() keeps callers from casting back to the subject and emitting.
     */
    val feedbackObservable: Observable<FaceAlignmentFeedback> = faceAlignmentFeedbackSubject.hide()

    private val faceAlignmentTimerDisposable = CompositeDisposable()

    /**
     * Nothing runs until start subscribes. The 11 s take window lets tick values reach 10000, so
     * TimeOut can fire.
     */
    private val observable: Observable<Long> =
        Observable.interval(TIMER_PERIOD_MILLISECONDS, TimeUnit.MILLISECONDS, schedulersProvider.timer)
            .take(TIMER_LIMIT_MILLISECONDS + UNIT_SECOND_MILLISECONDS, TimeUnit.MILLISECONDS)
            .doOnNext { value -> handleTimer(value * TIMER_PERIOD_MILLISECONDS) }


    fun start() {
        // Each call adds a new subscription whose ticks restart from zero.
        faceAlignmentTimerDisposable += observable.subscribe()
    }

    fun cancel() {
        faceAlignmentTimerDisposable.clear()
    }

    private fun handleTimer(tick: Long) {
        // Checks run from the highest threshold down, so each tick emits at most one event. The
        // same event repeats every 100 ms within its band, e.g. ticks 500 to 4900 emit
        // HideFeedback, and ticks below 500 emit nothing.
        when {
            tick >= TIMER_LIMIT_MILLISECONDS -> {
                faceAlignmentFeedbackSubject.onNext(TimeOut)
            }
            tick >= TIMER_NO_FACE_DETECTED_FEEDBACK_MILLISECONDS -> {
                faceAlignmentFeedbackSubject.onNext(ShowFeedback.NoFaceDetected)
            }
            tick >= TIMER_FEEDBACK_VISIBLE_MILLISECONDS -> {
                faceAlignmentFeedbackSubject.onNext((HideFeedback))
            }
        }
    }

    companion object {
        const val UNIT_SECOND_MILLISECONDS = 1000L
        const val TIMER_LIMIT_MILLISECONDS = 10 * UNIT_SECOND_MILLISECONDS
        const val TIMER_NO_FACE_DETECTED_FEEDBACK_MILLISECONDS = 5 * UNIT_SECOND_MILLISECONDS
        const val TIMER_FEEDBACK_VISIBLE_MILLISECONDS = 500L
        const val TIMER_PERIOD_MILLISECONDS =  UNIT_SECOND_MILLISECONDS / 10 // 10 times per second - every 100 ms

    }
}
