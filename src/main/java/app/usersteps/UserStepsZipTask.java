/*
 * Builds a zip archive of the user-steps directory and returns its uri together with whether
 * encrypting the archive succeeded. The steps run in a fixed order: step files are decrypted in
 * place, listed, and written into a timestamped zip in the directory returned by RecordingFiles
 * while holding a lock on DiskUtils.class; the zip is then encrypted, and finally each listed step
 * file not marked encrypted is encrypted. If zipping throws an IOException, or closing the stream
 * fails, the uri is null and the flag is false.
 */
package app.usersteps;

import android.content.Context;
import android.net.Uri;

import common.BundleArgChecker;
import features.FeatureAvailability;
import files.RecordingFiles;
import files.UriResult;
import logging.CoreLogger;
import steps.StepsUtils;
import storage.DiskUtils;
import storage.EncryptionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class UserStepsZipTask implements Callable {
    public final Context context;
    public final String zipPrefix;

    public UserStepsZipTask(Context context, String str) {
        this.context = context;
        this.zipPrefix = str;
    }

    @Override
    public final Object call() throws Exception {
        Context context2 = this.context;
        String str = this.zipPrefix;
        File directory = StepsUtils.getStepsDirectory(com.instabug.library.tracking.a_2.g.b());
        for (File file : DiskUtils.listFiles(directory)) {
            // Files are decrypted before zipping and encrypted again at the end, so the archive is
            // built from their decrypted form.
            if (EncryptionUtils.isEncrypted(file.getPath())) {
                FeatureAvailability.decrypt(file.getPath());
            }
        }
        Uri uri = null;
        boolean z = false;
        // The listing is taken after decryption; a null result skips zipping entirely, leaving uri
        // null and the flag false.
        ArrayList arrayList = com.instabug.library.util.threading.d_2.e().a(new StepFilesTask(directory));

        if (arrayList != null) {
            String zipName = BundleArgChecker.combine("usersteps_", str);
            // Locking on DiskUtils.class serialises this archive write with any other code that
            // locks the same class object.
            synchronized (DiskUtils.class) {
                CoreLogger.logVerbose("IBG-Core", "zipping " + arrayList.size() + " files ... ");
                ZipOutputStream zipOutputStream = null;
                try {
                    File instabugDirectory = RecordingFiles.getInstabugDirectory(context2);
                    // Without a context there is no directory, and the archive is not written.
                    if (instabugDirectory == null) throw new IOException("No Instabug directory");
                    // The name is zipName, an underscore, the current milliseconds and .zip; for
                    // example, zipName Z at 5000 ms gives Z_5000.zip.
                    File file2 = new File(instabugDirectory + File.separator + zipName + "_" + System.currentTimeMillis() + ".zip");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    zipOutputStream = new ZipOutputStream(fileOutputStream);
                    for (File file3 : (ArrayList<File>) arrayList) {
                        if (file3 != null) {
                            // Entries use only the bare file name, so two listed files with the
                            // same name raise a ZipException, which is an IOException and takes
                            // the catch path.
                            zipOutputStream.putNextEntry(new ZipEntry(file3.getName()));
                            DiskUtils.writeToZip(file3, zipOutputStream);
                            zipOutputStream.closeEntry();
                        }
                    }
                    CoreLogger.logVerbose("IBG-Core", "zipping files have been finished successfully, path: " + file2.getPath());
                    // uri is set only after every entry has been written without an exception.
                    uri = Uri.fromFile(file2);
                } catch (IOException e) {
                    CoreLogger.logErrorWithThrowable("IBG-Core", "zipping files went wrong: " + e.getMessage() + ", time in MS: " + System.currentTimeMillis(), e);
                } finally {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                            // A failed close discards the uri, so no archive is reported or
                            // encrypted.
                            uri = null;
                        }
                    }
                }
            }
            if (uri != null && uri.getPath() != null) {
                // z keeps the encryption result, and stays false when no archive was produced.
                z = FeatureAvailability.encrypt(uri.getPath());
            }
        }
        // Re-lists the directory and encrypts each file not already marked encrypted; this runs
        // even when zipping failed or was skipped.
        ArrayList arrayList2 = com.instabug.library.util.threading.d_2.e().a(new StepFilesListTask(directory));
        if (arrayList2 != null) {
            for (File file4 : (ArrayList<File>) arrayList2) {
                if (!EncryptionUtils.isEncrypted(file4.getPath())) {
                    FeatureAvailability.encrypt(file4.getPath());
                }
            }
        }
        return new UriResult(uri, z);
    }
}
