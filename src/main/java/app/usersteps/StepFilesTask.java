/*
 * Returns DiskUtils' listing of one directory from run; UserStepsZipTask uses it to list the files
 * to zip.
 */
package app.usersteps;

import app.functions.ResultTask;
import storage.DiskUtils;

import java.io.File;

public final class StepFilesTask implements ResultTask {
    public final File file;

    public StepFilesTask(File file) {
        this.file = file;
    }

    @Override
    public final Object run() {
        return DiskUtils.listFiles(this.file);
    }
}
