/*
 * Builds SurfaceSizeProvider instances for injection. Each get() call takes a fresh
 * CameraCharacteristics from the stored provider and passes it to newInstance, which calls the
 * constructor directly. create wraps a provider in a new factory, and newInstance can be called
 * alone when the characteristics are already available.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util;

import android.hardware.camera2.CameraCharacteristics;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class SurfaceSizeProvider_Factory implements Factory<SurfaceSizeProvider> {
  private final Provider<CameraCharacteristics> characteristicsProvider;

  public SurfaceSizeProvider_Factory(Provider<CameraCharacteristics> characteristicsProvider) {
    this.characteristicsProvider = characteristicsProvider;
  }

  @Override
  public SurfaceSizeProvider get() {
    // The provider is asked again on every get(), so no characteristics object is cached by this
    // factory.
    return newInstance(characteristicsProvider.get());
  }

  public static SurfaceSizeProvider_Factory create(
      Provider<CameraCharacteristics> characteristicsProvider) {
    return new SurfaceSizeProvider_Factory(characteristicsProvider);
  }

  public static SurfaceSizeProvider newInstance(CameraCharacteristics characteristics) {
    return new SurfaceSizeProvider(characteristics);
  }
}
