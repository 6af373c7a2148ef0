/*
 * Runnable that deletes the file at the stored path when run, ignoring whether deletion succeeded.
 */
package files;

import java.io.File;

public final class DeleteFileTask implements Runnable {
    public final String path;

    public DeleteFileTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
    }
}
