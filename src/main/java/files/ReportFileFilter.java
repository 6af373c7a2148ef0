/*
 * Accepts any file name starting with "files:" and ending in ".txt"; one shared instance serves
 * all callers.
 */
package files;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {

    public static final ReportFileFilter instance = new ReportFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("files:") && name.endsWith(".txt");
    }
}
