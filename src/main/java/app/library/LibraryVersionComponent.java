/*
 * Builds a LibraryVersion when the container asks for one: create fetches the Context from the
 * container, hands it to the stored VersionExtractor and pairs the extracted string with
 * libraryName.
 */
package app.library;

import android.content.Context;

import components.InstanceContainer;
import components.InstanceFactory;
import components.ScopedContainer;

public final class LibraryVersionComponent implements InstanceFactory {
    public final String libraryName;

    public final LibraryVersionComponents.VersionExtractor versionExtractor;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public Object create(InstanceContainer container) {
        // The container must be a ScopedContainer or the cast throws ClassCastException; a null
        // version from the extractor makes the LibraryVersion constructor throw
        // NullPointerException.
        return new LibraryVersion(libraryName, versionExtractor.extract((Context) ((ScopedContainer) container).get(Context.class)));
    }
}
