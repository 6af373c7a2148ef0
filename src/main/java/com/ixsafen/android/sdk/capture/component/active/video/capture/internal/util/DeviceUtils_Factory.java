/*
 * Supplies DeviceUtils objects for injection. The factory is a single instance held in
 * InstanceHolder and created on first use of create(), while get() and newInstance() return a new
 * DeviceUtils on each call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.util;

import com.ixsafen.android.sdk.Factory;

public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  @Override
  public DeviceUtils get() {
    return newInstance();
  }

  public static DeviceUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceUtils newInstance() {
    return new DeviceUtils();
  }

  public static final class InstanceHolder {
    private static final DeviceUtils_Factory INSTANCE = new DeviceUtils_Factory();

    private InstanceHolder() {}
  }
}
