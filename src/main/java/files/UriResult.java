/*
 * Immutable pair of a Uri and a boolean flag, set once in the constructor.
 */
package files;

import android.net.Uri;

public final class UriResult {
    public final Uri uri;
    public final boolean flag;

    public UriResult(Uri uri, boolean flag) {
        this.uri = uri;
        this.flag = flag;
    }
}
