/*
 * Runs face detection on camera frames and reports one result per request. Two detectors, a fast
 * one and an accurate one, are built lazily under an app name registered in init. detect returns a
 * Publisher that does its work only when subscribed; the first detected face's box is mapped back
 * through the frame rotation before it is emitted. Exceptions thrown while starting detection go
 * to a shared error subject, while a failed task reaches the subscriber's onError.
 */
package com.ixsafen.android.sdk.capture.face

import android.content.Context
import android.graphics.Rect

import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrameData
import com.ixsafen.android.sdk.capture.ui.camera.FaceTrackingFrameData

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import m3.z.v

import o3.c.a.d.r.k
import o3.c.c.c
import o3.c.c.h

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class FaceDetector(context: Context, identityInteractor: IdentityInteractor) {

    /**
     * The same name is used to register the app in init and to look it up in getFaceDetector, so
     * the two must stay equal.
     */
    private val firebaseAppName = "ixsafen-android-sdk-" + identityInteractor.appName
    /**
     * The two option sets differ only in the mode argument: 2 here, 1 for the fast set.
     */
    private val accurateFaceDetectionOptions by lazy { getFaceDetectorOptions(2) }
    private val fastFaceDetectionOptions by lazy { getFaceDetectorOptions(1) }
    private val fastDetector by lazy { getFaceDetector(fastFaceDetectionOptions) }
    private val accurateDetector by lazy { getFaceDetector(accurateFaceDetectionOptions) }
    // 17 is the NV21 image format
    private val metadataBuilder by lazy { FirebaseVisionImageMetadata.Builder().apply { a(17) } }
    /**
     * A PublishSubject does not replay, so errors emitted before anyone observes are lost.
     */
    private val faceDetectionErrorsSubscription by lazy { PublishSubject.create<FaceDetectionError>() }
    /**
     * These are var because close replaces them; a caller holding the old instance does not see
     * the new one.
     */
    private var frameDataSubject = PublishSubject.create<FaceDetectionFrameData>()
    private var faceTrackingFrameDataSubject = PublishSubject.create<FaceTrackingFrameData>()

    init {
        try {
            v.j(firebaseAppName, "ApiKey must be set.")
            v.j(firebaseAppName, "ApplicationId must be set.")
            val config = h(firebaseAppName, firebaseAppName, null, null, null, null, null)
            c.g(context, config, firebaseAppName)
        } catch (e: IllegalStateException) {
            // initialization errors are ignored
        }
    }

    enum class Rotation(val identifier: Int) {
        ANGLE_0(0), ANGLE_90(1), ANGLE_180(2), ANGLE_270(3)
    }

    /**
     * Returns whichever subject is current, so fetch it again after close.
     */
    fun getFaceDetectionFrameData(): PublishSubject<FaceDetectionFrameData> {
        return frameDataSubject
    }

    fun getFaceTrackingFrameData(): PublishSubject<FaceTrackingFrameData> {
        return faceTrackingFrameDataSubject
    }

    fun observeFaceDetectionErrors(): Observable<FaceDetectionError> {
        return faceDetectionErrorsSubscription
    }

    /**
     * detectionMode 1 selects the fast detector and any other value the accurate one. Each
     * subscription runs a new detection on the same frame. It then emits one onNext or one onError
     * and never calls onComplete.
     */
    fun detect(
        faceDetectionFrameData: FaceDetectionFrameData,
        detectionMode: Int = 1
    ): Publisher<FaceDetectionData> {
        return Publisher<FaceDetectionData> { subscriber ->
            val detector = if (detectionMode == 1) fastDetector else accurateDetector
            // The one lazy builder is reused, and each call sets width, height and rotation again
            // before building metadata.
            val metadata = with(metadataBuilder) {
                v.d(faceDetectionFrameData.frameWidth > 0, "Image buffer width should be positive.")
                a = faceDetectionFrameData.frameWidth
                v.d(faceDetectionFrameData.frameHeight > 0, "Image buffer height should be positive.")
                b = faceDetectionFrameData.frameHeight
                b(faceDetectionFrameData.rotation)
                FirebaseVisionImageMetadata(a, b, c, d, null)
            }

            // If an exception is thrown here, it is reported on the error subject and the
            // subscriber gets no signal at all.
            guardForDetectorException {
                val image = o3.c.c.u.a.e.a(faceDetectionFrameData.data, metadata)
                val task = detector.b(image)
                addSuccessAndFailureListeners(
                    task,
                    faceDetectionFrameData.rotation,
                    faceDetectionFrameData.frameWidth,
                    faceDetectionFrameData.frameHeight,
                    subscriber
                )
            }
        }
    }

    /**
     * Reading the lazy detectors here creates any detector not yet built, and then closes it.
     */
    fun close() {
        fastDetector.close()
        accurateDetector.close()
        frameDataSubject = PublishSubject.create<FaceDetectionFrameData>()
        faceTrackingFrameDataSubject = PublishSubject.create<FaceTrackingFrameData>()
    }

    internal fun guardForDetectorException(function: () -> Unit) {
        try {
            function.invoke()
        } catch (exception: Exception) {
            // A null exception message becomes an empty string.
            faceDetectionErrorsSubscription.onNext(FaceDetectionError(exception.message.orEmpty()))
        }
    }

    private fun getFaceDetectorOptions(mode: Int): FirebaseVisionFaceDetectorOptions {
        return FirebaseVisionFaceDetectorOptions(
            1,
            1,
            1,
            mode,
            false,
            0.1f,
            null
        )
    }

    private fun getFaceDetector(options: FirebaseVisionFaceDetectorOptions): FirebaseVisionFaceDetector {
        // Looks up the app under the name used in init.
        val firebaseApp = c.d(firebaseAppName)
        val firebaseVision = o3.c.c.u.a.a.a(firebaseApp)
        v.l(options, "Please provide a valid FirebaseVisionFaceDetectorOptions")
        return FirebaseVisionFaceDetector.c(firebaseVision.a_5, options)
    }

    /**
     * Both listeners are attached to the same task. The default rotation of 0 leaves the box
     * unchanged.
     */
    internal fun addSuccessAndFailureListeners(
        task: Task<List<o3.c.c.u.a.f.a>>,
        rotation: Int = 0,
        frameWidth: Int = 0,
        frameHeight: Int = 0,
        subscriber: Subscriber<in FaceDetectionData>
    ) {
        task.c(k.a) {
            // Only the first face in the list is used. An empty list still emits an empty
            // FaceDetectionData, so the subscriber always gets a value on success.
            if (it.isNotEmpty()) {
                val rect = it.first().a_5
                val rotatedRect = rotate(rect, rotation, frameWidth, frameHeight)
                val faceConfidence = it.first().f
                val faceDetectionData = FaceDetectionData(rotatedRect, faceConfidence)
                subscriber.onNext(faceDetectionData)
            } else {
                subscriber.onNext(FaceDetectionData())
            }
        }
        // Wrapping the failure in FaceDetectionError works because onError takes a Throwable.
        task.b(k.a) { exception ->
            subscriber.onError(
                FaceDetectionError(
                    exception.message.orEmpty()
                )
            )
        }
    }

    // Maps the detected bounding box according to the frame rotation
    private fun rotate(rect: Rect, rotationIdentifier: Int, frameWidth: Int, frameHeight: Int): Rect {
        // An unknown identifier gives null and falls into the else branch, so the box comes back
        // unchanged.
        val rotation = Rotation.values().firstOrNull { it.identifier == rotationIdentifier }

        when (rotation) {
            // Worked example with frameWidth 640 and a box of left 100, top 50, right 200, bottom
            // 170 (width 100, height 120). It becomes left 470, top 100, right 590, bottom 200, so
            // height now spans horizontally and width vertically.
            Rotation.ANGLE_90 -> rect.set(
                frameWidth - rect.top - rect.height(),
                rect.left,
                frameWidth - rect.top,
                rect.left + rect.width()
            )

            Rotation.ANGLE_270 -> rect.set(
                rect.top,
                rect.left,
                rect.top + rect.height(),
                rect.left + rect.width()
            )

            // Only the vertical position is mirrored against frameHeight; left and right are kept.
            Rotation.ANGLE_180 -> rect.set(
                rect.left,
                frameHeight - rect.top - rect.height(),
                rect.right,
                frameHeight - rect.top
            )

            else -> {}
        }
        // set changes the passed Rect in place, so the caller's box and the returned box are the
        // same object.
        return rect
    }
}
