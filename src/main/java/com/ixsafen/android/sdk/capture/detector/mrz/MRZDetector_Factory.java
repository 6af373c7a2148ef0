/*
 * Creates MRZDetector objects: get and newInstance build a fresh detector each time, and create
 * returns one shared factory.
 */
package com.ixsafen.android.sdk.capture.detector.mrz;

import com.ixsafen.android.sdk.Factory;

public final class MRZDetector_Factory implements Factory<MRZDetector> {
  @Override
  public MRZDetector get() {
    return newInstance();
  }

  public static MRZDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MRZDetector newInstance() {
    return new MRZDetector();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily when InstanceHolder first loads.
     */
    private static final MRZDetector_Factory INSTANCE = new MRZDetector_Factory();

    private InstanceHolder() {}
  }
}
