/*
 * Supplies ApiLevelUtil objects for injection. The factory itself is a single instance that
 * InstanceHolder creates when create() is first called, while get() and newInstance() build a new
 * ApiLevelUtil on each call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.util;

import com.ixsafen.android.sdk.Factory;

public final class ApiLevelUtil_Factory implements Factory<ApiLevelUtil> {
  @Override
  public ApiLevelUtil get() {
    return newInstance();
  }

  public static ApiLevelUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiLevelUtil newInstance() {
    return new ApiLevelUtil();
  }

  public static final class InstanceHolder {
    private static final ApiLevelUtil_Factory INSTANCE = new ApiLevelUtil_Factory();

    private InstanceHolder() {}
  }
}
