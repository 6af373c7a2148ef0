/*
 * Builds CameraRotationUtil instances for injection. Each get() call takes a fresh
 * CameraCharacteristics from the stored provider and passes it to newInstance, which calls the
 * constructor directly. create wraps a provider in a new factory, and newInstance can be called on
 * its own when the characteristics are already at hand.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util;

import android.hardware.camera2.CameraCharacteristics;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class CameraRotationUtil_Factory implements Factory<CameraRotationUtil> {
  private final Provider<CameraCharacteristics> characteristicsProvider;

  public CameraRotationUtil_Factory(Provider<CameraCharacteristics> characteristicsProvider) {
    this.characteristicsProvider = characteristicsProvider;
  }

  @Override
  public CameraRotationUtil get() {
    // The provider is queried on every call, so each CameraRotationUtil receives whatever
    // characteristics the provider returns at that moment.
    return newInstance(characteristicsProvider.get());
  }

  public static CameraRotationUtil_Factory create(
      Provider<CameraCharacteristics> characteristicsProvider) {
    return new CameraRotationUtil_Factory(characteristicsProvider);
  }

  public static CameraRotationUtil newInstance(CameraCharacteristics characteristics) {
    return new CameraRotationUtil(characteristics);
  }
}
