package com.cyrelio.utils

import androidx.camera.core.Camera
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.runBlocking

// Switches the torch and blocks until the camera has applied the change.
fun Camera.isTorchEnabled(value: Boolean) {
    // This holds up the calling thread until the camera confirms the change, and any failure of
    // the returned future is rethrown here.
    runBlocking {
        cameraControl.enableTorch(value).await()
    }
}

fun Camera.isTorchOn(): Boolean {
    val torchState = cameraInfo.torchState.value
    // Only state 1 counts as on; a null state counts as off.
    return torchState != null && torchState == 1
}

fun Camera.toggleTorch() {
    // Targets the opposite of the state read just before.
    val enable = !isTorchOn()
    // Without a flash unit, nothing is changed and no error is raised.
    if (cameraInfo.hasFlashUnit()) {
        isTorchEnabled(enable)
    }
}
