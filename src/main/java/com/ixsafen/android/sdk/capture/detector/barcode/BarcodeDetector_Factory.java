/*
 * Hands out one shared factory from create, while get and newInstance build a new BarcodeDetector
 * on each call.
 */
package com.ixsafen.android.sdk.capture.detector.barcode;

import com.ixsafen.android.sdk.Factory;

public final class BarcodeDetector_Factory implements Factory<BarcodeDetector> {
  @Override
  public BarcodeDetector get() {
    return newInstance();
  }

  public static BarcodeDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeDetector newInstance() {
    return new BarcodeDetector();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first accessed, normally by the first create call.
     */
    private static final BarcodeDetector_Factory INSTANCE = new BarcodeDetector_Factory();

    private InstanceHolder() {}
  }
}
