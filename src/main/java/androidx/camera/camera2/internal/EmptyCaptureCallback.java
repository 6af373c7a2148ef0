package androidx.camera.camera2.internal;

/**
 * Declares no members of its own and only marks itself as a CaptureResultListener.
 */
public final class EmptyCaptureCallback implements Camera2CameraControlImpl.CaptureResultListener {
}
