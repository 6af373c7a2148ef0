/*
 * Provides FaceDetector instances: create returns one shared factory, and get delegates to
 * newInstance, which builds a new detector on each call.
 */
package com.ixsafen.android.sdk.capture.detector.face;

import com.ixsafen.android.sdk.Factory;

public final class FaceDetector_Factory implements Factory<FaceDetector> {
  @Override
  public FaceDetector get() {
    return newInstance();
  }

  public static FaceDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceDetector newInstance() {
    return new FaceDetector();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily, on first access to InstanceHolder.
     */
    private static final FaceDetector_Factory INSTANCE = new FaceDetector_Factory();

    private InstanceHolder() {}
  }
}
