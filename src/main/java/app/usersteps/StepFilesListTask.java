/*
 * Returns DiskUtils' listing of one directory from run; UserStepsZipTask uses it to re-list step
 * files after zipping.
 */
package app.usersteps;

import app.functions.ResultTask;
import storage.DiskUtils;

import java.io.File;

public final class StepFilesListTask implements ResultTask {
    public final File file;

    public StepFilesListTask(File file) {
        this.file = file;
    }

    @Override
    public final Object run() {
        return DiskUtils.listFiles(this.file);
    }
}
