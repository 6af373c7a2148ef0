/*
 * Lists what a flow step needs from the camera: still capture, video capture with its
 * configuration, or no capture. Each carries a torch mode, which defaults to AUTO only for None.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig

internal sealed class CameraRequirements {

    data class ImageCapture(
        val torchMode: TorchMode
    ) : CameraRequirements()

    data class VideoCapture(
        val captureConfig: VideoCaptureConfig,
        var torchMode: TorchMode
    ) : CameraRequirements()

    data class None(val torchMode: TorchMode = TorchMode.AUTO) : CameraRequirements()
}
