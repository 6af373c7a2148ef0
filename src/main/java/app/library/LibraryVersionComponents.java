/*
 * Builds ComponentSpec registrations that publish a LibraryInfo, either as a fixed LibraryVersion
 * created up front or through LibraryVersionComponent, which reads the version from a Context when
 * the component is created.
 */
package app.library;

import android.content.Context;

import components.ComponentSpec;
import components.DependencySpec;
import components.FixedInstanceFactory;

public final class LibraryVersionComponents {

    public static ComponentSpec<?> libraryVersionComponent(String libraryName, String version) {
        // The LibraryVersion is built here, so a null name or version fails when the spec is made
        // rather than when it is resolved.
        final LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.factory = new FixedInstanceFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentSpec<?> libraryComponentWithContext(final String libName, VersionExtractor<Context> versionExtractor) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryInfo.class);
        // depends on the Context
        builder.add(new DependencySpec(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(libName, versionExtractor);
        return builder.build();
    }


    /**
     * Turns an input, a Context in libraryComponentWithContext, into the version string stored in
     * the LibraryVersion.
     */
    public interface VersionExtractor<T> {
        String extract(T t);
    }
}
