/*
 * Handles the result of an ANR delete task. On success it removes the ANR through ModelMapper,
 * using the file path from the task's ANR state. On failure it only logs the error under the
 * IBG-CR tag.
 */
package anr;

import app.mapper.ModelMapper;
import callbacks.ResultCallback;
import logging.ErrorLogger;

public final class AnrStateDeleteCallback implements ResultCallback {
    public final AnrUploader.AnrDeleteTask task;

    public AnrStateDeleteCallback(AnrUploader.AnrDeleteTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object o) {
        AnrUploader.AnrDeleteTask task = this.task;
        ModelMapper.deleteAnr(task.anrState.filePath);
    }

    @Override
    public final void onFailure(Throwable fault) {
        ErrorLogger.logErrorWithThrowable("IBG-CR", "Error while deleting ANR state file", fault);
    }
}
