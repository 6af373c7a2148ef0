/*
 * Groups static helpers: reading and updating rows of the user table through TraceDatabase,
 * checking for signs of a rooted device, mixing hash codes, parsing JSON primitives, closing
 * resources, decoding packed coordinate strings, and logging. Each log method prints to logcat
 * only when FeatureAvailability enables its level: 1 for error and warning, 2 for debug and info,
 * 3 for verbose. Whatever the level, each one forwards the message to logExecutor whenever a
 * dispatcher is set. The instance methods implement several single-method callback interfaces with
 * one-line bodies.
 */
package instabug.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.oa_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.android.play.core.assetpacks.v;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.i0_2;

import anr.AnrHandler;
import crashshield.CrashShield;
import database.SqlDatabase;
import database.TraceDatabase;
import errors.ExceptionHandler;
import exceptions.ExceptionUtils;
import functions.Mapper;
import logging.LogDispatcher;
import logging.LogTask;
import logging.VerboseLogTask;
import model.UserRecord;
import app.valralin.Logger2;
import settings.FeatureAvailability;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonPrimitive;

public final class InstabugCore implements Mapper, s1_2, v, FeatureManager.a_2, ExceptionHandler {

    /**
     * The four shared instances are interchangeable: both constructors are empty and the class has
     * no instance fields.
     */
    public static final InstabugCore primaryInstance = new InstabugCore();

    /**
     * This field is set outside this class; while it is null, dispatchLog and logVerbose skip
     * forwarding. Readers copy it into a local first, so the null check and the later use see the
     * same dispatcher even if another thread replaces it.
     */
    public static volatile LogDispatcher logExecutor = null;

    public static final InstabugCore secondaryInstance = new InstabugCore();

    public static final InstabugCore tertiaryInstance = new InstabugCore();

    public static final InstabugCore quaternaryInstance = new InstabugCore();

    public InstabugCore() {}

    public InstabugCore(String ignored) {}

    /**
     * Looks up the row whose uuid column equals the argument and builds a UserRecord from its
     * session_count and last_seen columns. Only the first matching row is read. Returns null when
     * the query gives no cursor or no row matches. It also returns null when reading a column
     * throws, reporting that case through Logger2.
     */
    public static UserRecord getUserByUuid(String uuid) {
        logDebug("IBG-Core", "retrieving user by uuid");
        SqlDatabase db = TraceDatabase.getInstance().openDatabase();
        Cursor cursor = db.query("user", null, "uuid" + " =?", new String[]{uuid});
        try {
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int sessionCount = cursor.getInt(cursor.getColumnIndex("session_count"));
                        long lastSeen = cursor.getLong(cursor.getColumnIndex("last_seen"));

                        return new UserRecord(uuid, sessionCount, lastSeen);
                    }
                    return null;
                } catch (Exception e) {
                    Logger2.reportError(e, "Error while retrieving user", "IBG-Core");
                    return null;
                }
            }
            return null;
        } finally {
            // The cursor is closed on every path, including the early returns inside the try.
            if (cursor != null) {
                cursor.close();
            }
            synchronized (db) {
            }
        }
    }

    /**
     * Writes the record's session_count and last_seen into the row with the same uuid inside a
     * transaction. Returns the count db.update reports: for example 1 for one matched row and 0
     * when no row has that uuid. The method is static synchronized, so concurrent calls run one
     * after another.
     */
    public static synchronized long updateUser(UserRecord user) {
        logDebug("IBG-Core", "updating user in DB");
        long rows = -1;
        SqlDatabase db = TraceDatabase.getInstance().openDatabase();
        db.beginTransaction();

        String where = "uuid" + " = ?";
        String whereArgs[] = {user.uuid};

        try {
            ContentValues cv = new ContentValues();
            cv.put("session_count", user.sessionCount);
            cv.put("last_seen", user.lastSeen);

            rows = db.update("user", cv, where, whereArgs);
            // Reached only after update returns, so an exception skips this call before
            // endTransaction runs.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.reportError(e, "Error while updating user", "IBG-Core");
            // This -1 reaches the caller only after the finally block has ended the transaction.
            return -1L;
        } finally {
            db.endTransaction();
            synchronized (db) {
            }
        }
        return rows;
    }

    /**
     * Returns true at the first of three signs: build tags containing test-keys, an existing
     * Superuser.apk under /system/app, or any output line from running which su. A failure in the
     * file check or in starting the process is swallowed. A device where the command cannot run
     * therefore falls through to false.
     */
    public static boolean isDeviceRooted() {
        String tags = android.os.Build.TAGS;
        if ((tags != null) && (tags.contains("test-keys")))
            return true;
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        Process process = null;
        BufferedReader in = null;
        ArrayList response = new ArrayList();
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            in = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.forName("UTF-8")));
            String line;
            // A read error stops collecting but keeps the lines already read, so one line received
            // before the error still yields true.
            try {
                while ((line = in.readLine()) != null) {
                    logVerbose("IBG-Core", "SHELL --> Line received: " + line);
                    response.add(line);
                }
            } catch (Exception ignored) {
            } finally {
                // The process is destroyed and the reader closed whether or not reading finished.
                process.destroy();
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            logVerbose("IBG-Core", "SHELL --> Full response was: " + response);
            // Any non-empty output counts as found; an empty response means the result is false.
            return response.size() != 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    // Scrambles the hash code with the Murmur3 mixing constants.
    public static int computeHash(Object value) {
        // A null value is mixed as hash code 0, and 0 stays 0 through both multiplications and the
        // rotation, so null always yields 0.
        int h = 0;
        if (value != null) {
            h = value.hashCode();
        }
        // The product is computed in long and narrowed back, keeping only the low 32 bits, the
        // same result as wrapping int multiplication.
        h = (int) (h * -862048943L);
        return (int) (Integer.rotateLeft(h, 15) * 461845907L);
    }

    public static final int parseIntPrimitive(JsonPrimitive primitive) {
        // Parses the string returned by a() as a decimal int; text that is not a valid int raises
        // NumberFormatException to the caller.
        return Integer.parseInt(primitive.a());
    }

    /**
     * Closes the resource if it is non-null. With no pending cause, a failure from close is
     * rethrown unchecked to the caller. With a pending cause, the close failure is attached to it
     * as suppressed and not thrown, so the original exception stays primary.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            try {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        ExceptionUtils.addSuppressed(cause, closeError);
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * The message is forwarded to dispatchLog even when logcat printing is off. A failure while
     * logging is printed with plain Log.e rather than another method here, so it cannot re-enter
     * this logging path.
     */
    public static void logError(String tag, String message) {
        if (message != null) {
            try {
                if (FeatureAvailability.isLogLevelEnabled(1)) {
                    Log.e(tag, message);
                }

                dispatchLog(tag, message);
            } catch (Exception e) {
                Log.e("IBG-Core", e.getMessage(), e);
            }

        }
    }

    /**
     * Same as logError but attaches the throwable to the logcat line; only the message text is
     * forwarded, not the throwable.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        if (message != null) {
            try {
                if (FeatureAvailability.isLogLevelEnabled(1)) {
                    Log.e(tag, message, throwable);
                }

                dispatchLog(tag, message);
            } catch (Exception e) {
                Log.e("IBG-Core", e.getMessage(), e);
            }

        }
    }

    /**
     * Messages over 4000 characters are printed in slices of 4000. For a length of 9000,
     * numOfChunks is 2 and the header reports 3 chunks. The slices are then [0,4000), [4000,8000)
     * and [8000,9000), the last one cut to the end of the string because max passes the length.
     */
    public static void logDebug(String tag, String message) {
        if (message != null) {
            try {
                if (FeatureAvailability.isLogLevelEnabled(2)) {
                    if (message.length() > 4000) {
                        int numOfChunks = message.length() / 4000;
                        Log.d(tag, "logMessage length = " + message.length() + " divided to " + (numOfChunks + 1) + " chunks");

                        for (int i = 0; i <= numOfChunks; ++i) {
                            int max = (i + 1) * 4000;
                            if (max >= message.length()) {
                                Log.d(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + message.substring(i * 4000));
                            } else {
                                Log.d(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + message.substring(i * 4000, max));
                            }
                        }
                    } else {
                        Log.d(tag, message);
                    }
                }

                dispatchLog(tag, message);
            } catch (Exception e) {
                // The failure is reported through logErrorWithThrowable, whose own catch uses
                // plain Log.e, so it cannot recurse.
                logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
            }

        }
    }

    /**
     * Uses level 2 like logDebug but prints a long message in one call without splitting it.
     */
    public static void logInfo(final String tag, final String message) {
        if (message != null) {
            try {
                if (FeatureAvailability.isLogLevelEnabled(2)) {
                    Log.i(tag, message);
                }
                dispatchLog(tag, message);
            } catch (final Exception e) {
                logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
            }
        }
    }

    /**
     * Splits long messages the same way as logDebug, at level 3. It forwards a VerboseLogTask
     * instead of calling dispatchLog, so verbose records reach the dispatcher as a distinct task
     * type.
     */
    public static void logVerbose(final String tag, final String message) {
        if (message != null) {
            try {
                if (FeatureAvailability.isLogLevelEnabled(3)) {
                    if (message.length() > 4000) {
                        final int numOfChunks = message.length() / 4000;
                        Log.v(tag, "logMessage length = " + message.length() + " divided to " + (numOfChunks + 1) + " chunks");

                        for (int i = 0; i <= numOfChunks; ++i) {
                            final int max = (i + 1) * 4000;
                            if (max >= message.length()) {
                                Log.v(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + message.substring(i * 4000));
                            } else {
                                Log.v(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + message.substring(i * 4000, max));
                            }
                        }
                    } else {
                        Log.v(tag, message);
                    }
                }
                if (logExecutor != null) {
                    final LogDispatcher dispatcher = logExecutor;
                    // The thread name and time are captured here on the caller's thread, before
                    // the task runs on the executor.
                    final String threadName = Thread.currentThread().getName();
                    final long millis = System.currentTimeMillis();
                    dispatcher.executor.execute(new VerboseLogTask(dispatcher, tag, message, threadName, millis));
                }
            } catch (final Exception e) {
                logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
            }
        }
    }

    public static void logWarning(final String tag, final String message) {
        if (message != null) {
            try {
                if (FeatureAvailability.isLogLevelEnabled(1)) {
                    Log.w(tag, message);
                }
                dispatchLog(tag, message);
            } catch (final Exception e) {
                logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
            }
        }
    }

    /**
     * Queues a LogTask with the tag, the message, the calling thread's name and the current time
     * on the dispatcher's executor. Does nothing for a null message or when no dispatcher is set.
     */
    public static void dispatchLog(final String tag, final String message) {
        if (message == null) {
            return;
        }
        if (logExecutor != null) {
            final LogDispatcher dispatcher = logExecutor;
            final String threadName = Thread.currentThread().getName();
            final long millis = System.currentTimeMillis();
            dispatcher.executor.execute(new LogTask(dispatcher, tag, message, threadName, millis));
        }
    }

    /**
     * Decodes a string into a list of points, each made of two variable-length groups of
     * characters: latitude first, then longitude. A group adds each character's value, shifted
     * left by a further 5 bits each time, until a value below 31 ends it. The low bit of the sum
     * selects a bitwise-complemented value, and the result is added to a running total, so each
     * point is an offset from the previous one. Totals are scaled by 1e-5. An empty string gives
     * an empty list; a string ending inside a group throws StringIndexOutOfBoundsException.
     */
    public static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> poly = new ArrayList<LatLng>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0x01;
            do {
                b = encoded.charAt(index++) - 0x3F - 0x01;
                result += b << shift;
                shift += 0x05;
            } while (b >= 0x1F);

            lat += (result & 0x01) != 0 ? ~(result >> 0x01) : (result >> 0x01);

            shift = 0;
            result = 0x01;
            do {
                b = encoded.charAt(index++) - 0x3F - 0x01;
                result += b << shift;
                shift += 0x05;
            } while (b >= 0x1F);

            lng += (result & 0x01) != 0 ? ~(result >> 0x01) : (result >> 0x01);

            poly.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return poly;
    }

    @Override
    public void handleException(Exception e) {
        logErrorWithThrowable("IBG-Core", e.getClass().getSimpleName(), e);
    }

    @Override
    public int zza(int value) {
        return value;
    }

    @Override
    public Object zza() {
        List list = o_2.a;
        return ((oa_2)la_2.e.zza()).zze();
    }

    /**
     * Only casts: a byte array comes back as the same object, null passes through, and any other
     * type throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        return (byte[]) input;
    }

    /**
     * Only true has an effect. It marks AnrHandler enabled and starts its monitor, unless
     * CrashShield already flags AnrHandler as crashing. Anything thrown while starting is handed
     * to CrashShield instead of propagating; false leaves the handler as it was.
     */
    @Override
    public void d(boolean enabled) {
        if (enabled) {
            boolean wasEnabled = AnrHandler.enabled;
            if (!CrashShield.isObjectCrashing(AnrHandler.class)) {
                try {
                    AnrHandler.enabled = true;
                    AnrHandler.monitor.start();
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, AnrHandler.class);
                }
            }
        }
    }

    public static final void navigateBack(Navigator navigator) {
        navigator.backTo(i0_2.d);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the return type is RuntimeException, callers can write throw sneakyThrow(x)
        // where a statement must end in a throw; the method itself never returns normally.
        throw (T) thrown;
    }
}
