package files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.instabug.library.d_2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paths live under an "instabug" folder, in external app storage when usable and in internal app
 * storage otherwise.
 */
public final class RecordingFiles {

    /**
     * Get the root Instabug directory for storing temp and saved files
     *
     * @param context current {@link Context} to use.
     * @return The instabug directory or null when no context is available
     */
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public static File getInstabugDirectory(Context context) {
        // if passed context is null, fall back to the SDK's context when available
        if (context == null && d_2.f()) {
            context = d_2.b();
        }

        // if at this point the context is still null return a null file
        if (context == null) return null;

        String dir = null;
        // External storage is used only when its directory exists and its state is "mounted".
        if (context.getExternalFilesDir(null) != null && Environment.getExternalStorageState().equals("mounted")) {
            try {
                // A second call can return null even after the check above, which is why the
                // exception is caught.
                dir = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (NullPointerException ignored) {
                // falls back to internal storage below
            }
        }
        if (dir == null) {
            dir = context.getFilesDir().getAbsolutePath();
        }

        File file = new File(dir + "/instabug/");
        // ".nomedia" keeps media scanners away from these files. It is written only when the
        // folder is first created, so an existing folder missing it stays without one.
        if (!file.exists()) {
            file.mkdirs();
            File nomedia = new File(dir + "/instabug/", ".nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * create auto recording file
     *
     * @param context current {@link Context} to use.
     * @return the new file, or null when no context is available
     */
    public static File createAutoRecordingFile(Context context) {
        File dir = getAutoRecordingDirectory(context);
        if (dir == null) return null;

        // Locale.ENGLISH keeps the digits ASCII on any device locale. Two calls in the same
        // millisecond give the same name, and no file is created on disk here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.ENGLISH);
        String recordingFileName = "auto-recording-" +
                dateFormat.format(new Date()) +
                ".mp4";

        return new File(dir, recordingFileName);
    }

    /**
     * delete a file and its directory in recursive way
     *
     * @param path File (or directory) to be deleted
     */
    public static void deleteRecursively(File path) {
        // Children go first because File.delete fails on a non-empty directory. Failed deletes are
        // silently ignored, and listFiles returns null on I/O errors.
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null && files.length > 0) {
                for (File aFile : files) {
                    deleteRecursively(aFile);
                }
            }
        }
        path.delete();
    }

    /**
     * get the auto recording folder
     *
     * @param context current {@link Context} to use.
     * @return the auto_recording directory or null when no context is available
     */
    public static File getAutoRecordingDirectory(Context context) {
        File instabugDir = getInstabugDirectory(context);
        if (instabugDir == null) return null;
        File dir = new File(instabugDir + "/auto_recording/");
        if (!dir.exists()) {
            dir.mkdirs();
            File nomedia = new File(dir, ".nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dir;
    }
}
