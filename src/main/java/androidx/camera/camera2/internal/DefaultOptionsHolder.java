/*
 * Declares no members of its own and exposes one shared instance as INSTANCE.
 */
package androidx.camera.camera2.internal;

public final class DefaultOptionsHolder extends Camera2CaptureOptionUnpacker {

    public static final DefaultOptionsHolder INSTANCE = new DefaultOptionsHolder();
}
