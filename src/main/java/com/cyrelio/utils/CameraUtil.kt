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
