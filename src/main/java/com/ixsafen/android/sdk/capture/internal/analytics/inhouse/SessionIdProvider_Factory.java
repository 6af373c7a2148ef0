/*
 * Creates SessionIdProvider objects from a UuidProvider, a TimeProvider and a PreferencesManager,
 * each taken from its own injected Provider. get resolves all three and passes them to
 * newInstance, which calls the constructor directly; create wraps the given providers in a new
 * factory.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse;

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import com.ixsafen.android.sdk.capture.utils.TimeProvider;
import com.ixsafen.android.sdk.capture.utils.UuidProvider;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class SessionIdProvider_Factory implements Factory<SessionIdProvider> {
  private final Provider<UuidProvider> uuidProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SessionIdProvider_Factory(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.uuidProvider = uuidProvider;
    this.timeProvider = timeProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SessionIdProvider get() {
    // Each provider's get is called once per call, in constructor-argument order, so a new
    // SessionIdProvider is built every time get runs.
    return newInstance(uuidProvider.get(), timeProvider.get(), preferencesManagerProvider.get());
  }

  public static SessionIdProvider_Factory create(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SessionIdProvider_Factory(uuidProvider, timeProvider, preferencesManagerProvider);
  }

  public static SessionIdProvider newInstance(UuidProvider uuidProvider, TimeProvider timeProvider,
      PreferencesManager preferencesManager) {
    return new SessionIdProvider(uuidProvider, timeProvider, preferencesManager);
  }
}
