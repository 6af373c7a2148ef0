/*
 * Builds RectangleDetector objects from a RectangleTransformer and a SchedulersProvider, each
 * pulled from its own Provider when get is called. Unlike the argument-free detector factories,
 * create returns a new factory on every call rather than a shared one.
 */
package com.ixsafen.android.sdk.capture.detector.rectangle;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class RectangleDetector_Factory implements Factory<RectangleDetector> {
  private final Provider<RectangleTransformer> transformerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RectangleDetector_Factory(Provider<RectangleTransformer> transformerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.transformerProvider = transformerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RectangleDetector get() {
    // Both providers are queried on every get, transformer first and schedulers second, so each
    // detector receives whatever those providers return at that moment.
    return newInstance(transformerProvider.get(), schedulersProvider.get());
  }

  public static RectangleDetector_Factory create(
      Provider<RectangleTransformer> transformerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RectangleDetector_Factory(transformerProvider, schedulersProvider);
  }

  public static RectangleDetector newInstance(RectangleTransformer transformer,
      SchedulersProvider schedulers) {
    return new RectangleDetector(transformer, schedulers);
  }
}
