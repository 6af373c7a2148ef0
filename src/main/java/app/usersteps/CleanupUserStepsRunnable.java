/*
 * Walks every file listed in the user-steps directory and encrypts each one whose path is not
 * already reported as encrypted.
 */
package app.usersteps;

import features.FeatureAvailability;
import steps.StepsUtils;
import storage.DiskUtils;
import storage.EncryptionUtils;

import java.io.File;

public final class CleanupUserStepsRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        for (File file : DiskUtils.listFiles(StepsUtils.getStepsDirectory(com.instabug.library.tracking.a_2.g.b()))) {
            if (!EncryptionUtils.isEncrypted(file.getPath())) {
                FeatureAvailability.encrypt(file.getPath());
            }
        }
    }
}
