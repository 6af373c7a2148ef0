/*
 * Runs face detection on camera frames off the caller's thread. process pushes each Image into a
 * subject, which moves the work to the computation scheduler and turns each frame into a Single
 * through detect. detect raises the busy flag and converts the frame into an InputImage: a JPEG is
 * decoded and rotated into a bitmap, and YUV is wrapped with its rotation. It then runs the
 * detector and emits FaceDetected, NoFaceDetected or Error. The frame is closed and the busy flag
 * cleared when detection completes or when conversion throws. Callers that read isBusy, such as
 * the image reader, skip frames until then.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.media.Image
import android.os.SystemClock
import bitmaps.BitmapUtils
import face.Face
import helpers.CarViewHelpers
import preconditions.Preconditions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.CameraRotationUtil
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.SmartSize
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.toRectF
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF.Companion.toIxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.subjects.PublishSubject
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

internal class FaceDetectorImpl(
    rotationUtil: CameraRotationUtil,
    schedulersProvider: SchedulersProvider,
) : FaceDetector {

    /**
     * The relative rotation is read once at construction, so later rotation changes are not seen
     * by this instance.
     */
    private val rotation: Int = rotationUtil.getRelativeRotation()

    private val detector by lazy { CarViewHelpers.createFaceDetector(FaceDetectorOptions(1, 1, 1, 1)) }

    /**
     * Frames pushed here reach detect only while resultObservable has a subscriber.
     */
    private val imageSubject = PublishSubject.create<Image>()

    private val isBusyAtomic = AtomicBoolean(false)

    override val isBusy: Boolean
        get() = isBusyAtomic.get()

    override val resultObservable: Observable<FaceDetectorResult> =
        imageSubject
            .observeOn(schedulersProvider.computation)
            .flatMapSingle(::detect)

    /**
     * Synchronized only guards building the Single; its body runs when flatMapSingle subscribes to
     * it.
     */
    @Synchronized
    private fun detect(image: Image): Single<FaceDetectorResult> {
        // Set before conversion starts, so the image reader stops handing in frames as soon as
        // this one is queued.
        isBusyAtomic.set(true)

        return Single.create { emitter ->
            val rotation = rotation
            val timestamp = SystemClock.elapsedRealtime()

            val hasValidRotation = rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270

            // An exception thrown inside Single.create becomes an error, which onErrorReturn below
            // turns into an Error result with that message.
            Preconditions.requireArgumentWithMessage(hasValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
            Preconditions.requireArgumentWithMessage(
                image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now"
            )

            val ref: Pair<InputImage, Int> =
                when (image.format) {
                    ImageFormat.JPEG ->
                        run {
                            // Captured before decoding and returned as the second element of the
                            // pair.
                            val limit = image.planes[0].buffer.limit()
                            val bitmap: Bitmap? =
                                Preconditions.requireArgumentWithMessage(image.format == ImageFormat.JPEG, "Only JPEG is supported now")
                                    .run {
                                        // Now that we have validated that the format is JPEG, confirm that there's only
                                        // one plane
                                        val imagePlanes = image.planes
                                        // JPEG frames carry all their bytes in a single plane.
                                        if (imagePlanes == null || imagePlanes.size != 1) {
                                            throw IllegalArgumentException(
                                                "Unexpected image format, JPEG should have exactly 1 image plane"
                                            )
                                        }
                                        val plane = imagePlanes[0]

                                        val imageBuffer: ByteBuffer = plane.buffer
                                        // Rewinding copies the whole buffer from position 0 even
                                        // if it was read before.
                                        imageBuffer.rewind()
                                        val imageData = ByteArray(imageBuffer.remaining())
                                        imageBuffer.get(imageData)

                                        BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                                    }

                            // Rotate the JPEG, if required
                            val output = BitmapUtils.rotateBitmap(bitmap, rotation, bitmap!!.width, bitmap.height)

                            // The rotation is already applied to the bitmap, so the InputImage
                            // gets 0.
                            return@run InputImage(output, 0) to limit
                        }
                    else ->
                        run {
                            image.planes
                                .filter {
                                    null != it.buffer
                                }.forEach {
                                    // Each plane is rewound so the detector reads it from the
                                    // start.
                                    it.buffer.rewind()
                                }

                            // For YUV 4:2:0 the chroma adds half the luma size; a luma limit of
                            // 307200 gives 460800.
                            return@run InputImage(image, image.width, image.height, rotation) to
                                (3 * image.planes[0].buffer.limit()) / 2
                        }
                }

            val input: InputImage = ref.first
            InputImage.d(image.format, 5, timestamp, image.height, image.width, ref.second, rotation)

            val cropRect = image.cropRect
            // This rectangle is the frame that face boxes are mirrored across and is reported back
            // as inputRect.
            val inputRect = SmartSize(cropRect).portrait.toRectF()

            if (!emitter.isDisposed) {
                detector
                    .process(input)
                    .addOnSuccessListener { handleOnSuccess(it, inputRect, emitter) }
                    .addOnFailureListener { emitOnSuccess(emitter, FaceDetectorResult.Error(it.message.orEmpty())) }
                    .addOnCompleteListener {
                        // The complete listener runs after both success and failure, so the frame
                        // returns to the reader and the busy flag clears either way.
                        image.close()
                        isBusyAtomic.set(false)
                    }
            }
        }.onErrorReturn { error ->
            // Failures before detection starts also return the frame and clear the busy flag.
            image.close()
            isBusyAtomic.set(false)
            FaceDetectorResult.Error(error.message.orEmpty())
        }
    }

    private fun handleOnSuccess(
        facesList: List<Face>,
        inputRect: RectF,
        emitter: SingleEmitter<FaceDetectorResult>,
    ) {
        if (facesList.isNotEmpty()) {
            // Only the first face is reported; the angle is its head rotation around the Z axis,
            // which is in the image plane.
            val face = facesList.first()
            // A fresh copy, because invertXCoordinate maps the rectangle in place and would
            // otherwise change the face's own box.
            val faceRectUnFlipped = RectF(face.boundingBox)
            val faceRect = invertXCoordinate(inputRect, faceRectUnFlipped)

            emitOnSuccess(
                emitter,
                FaceDetectorResult.FaceDetected(
                    inputRect = inputRect.toIxsafenRectF(),
                    faceRect = faceRect.toIxsafenRectF(),
                    faceAngle = facesList.first().headEulerAngleZ
                )
            )
        } else {
            emitOnSuccess(emitter, FaceDetectorResult.NoFaceDetected)
        }
    }

    private fun emitOnSuccess(
        emitter: SingleEmitter<FaceDetectorResult>,
        result: FaceDetectorResult,
    ) {
        // Skips emitting once the subscriber has disposed.
        if (!emitter.isDisposed) {
            emitter.onSuccess(result)
        }
    }

    private fun invertXCoordinate(
        inputRect: RectF,
        faceRect: RectF,
    ): RectF {
        val flipMatrixTransform =
            Matrix().apply {
                // invert the X coordinate
                preScale(-1f, 1f)
                // With inputRect width 480, a face spanning x 100..200 scales to -200..-100 and
                // shifts to 280..380; mapRect keeps left below right.
                postTranslate(inputRect.width(), 0f)
            }
        flipMatrixTransform.mapRect(faceRect)

        return faceRect
    }

    override fun process(image: Image) {
        // Ownership of the image passes here; detect closes it.
        imageSubject.onNext(image)
    }

    override fun close() {
        detector.close()
    }
}
