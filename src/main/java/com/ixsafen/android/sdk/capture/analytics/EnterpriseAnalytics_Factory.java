/*
 * Injection factory for the no-op analytics. create always returns one shared factory, held in a
 * nested holder class that the JVM initializes only when create is first called. get and
 * newInstance build a new EnterpriseAnalytics on every call.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.android.sdk.Factory;

public final class EnterpriseAnalytics_Factory implements Factory<EnterpriseAnalytics> {
    @Override
    public EnterpriseAnalytics get() {
        return newInstance();
    }

    public static EnterpriseAnalytics_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnterpriseAnalytics newInstance() {
        return new EnterpriseAnalytics();
    }

    public static final class InstanceHolder {
        private static final EnterpriseAnalytics_Factory INSTANCE = new EnterpriseAnalytics_Factory();

        private InstanceHolder() {
        }
    }
}
