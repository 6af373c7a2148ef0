/*
 * Immutable LibraryInfo value pairing a library name with a version string; a null for either
 * makes the constructor throw NullPointerException. equals accepts any LibraryInfo and compares
 * through its getters, so an instance of another LibraryInfo class with the same name and version
 * counts as equal.
 */
package app.library;

import androidx.camera.camera2.internal.w_2;

import java.util.Objects;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryInfo) {
            LibraryInfo libraryInfo = (LibraryInfo) obj;
            return this.libraryName.equals(libraryInfo.getLibraryName()) && this.version.equals(libraryInfo.getVersion());
        }
        return false;
    }

    public int hashCode() {
        // Mixes the two Strings' hashes with the constant 1000003 by xor and multiply, using only
        // the two values equals compares.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return w_2.c(sb, this.version, "}");
    }
}
