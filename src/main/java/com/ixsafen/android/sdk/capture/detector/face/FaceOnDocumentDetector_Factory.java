/*
 * Supplies FaceOnDocumentDetector instances through the Factory interface; get and newInstance
 * construct a new detector on every call, and create always returns the single shared factory.
 */
package com.ixsafen.android.sdk.capture.detector.face;

import com.ixsafen.android.sdk.Factory;

public final class FaceOnDocumentDetector_Factory implements Factory<FaceOnDocumentDetector> {
  @Override
  public FaceOnDocumentDetector get() {
    return newInstance();
  }

  public static FaceOnDocumentDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceOnDocumentDetector newInstance() {
    return new FaceOnDocumentDetector();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first touched.
     */
    private static final FaceOnDocumentDetector_Factory INSTANCE = new FaceOnDocumentDetector_Factory();

    private InstanceHolder() {}
  }
}
