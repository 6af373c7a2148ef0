/*
 * Filters file names, accepting only those beginning with "files:crash_state" and ending in
 * ".txt".
 */
package files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixedFileFilter implements FilenameFilter {

    public final String prefix;

    public PrefixedFileFilter() {
        this.prefix = "crash_state";
    }

    @Override
    public boolean accept(File dir, String name) {
        // Matching is case-sensitive, so "files:crash_state.log" is rejected.
        return name.startsWith("files:" + prefix) && name.endsWith(".txt");
    }
}
