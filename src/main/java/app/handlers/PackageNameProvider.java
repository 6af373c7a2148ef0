/*
 * Supplies the constant string com.google.android.datatransport.events through Provider, with one
 * shared instance created lazily by InstanceHolder.
 */
package app.handlers;

import app.inject.Provider;

public final class PackageNameProvider implements Provider {

    public static final class InstanceHolder {
        public static final PackageNameProvider INSTANCE = new PackageNameProvider();
    }

    @Override // app.inject.Provider
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
