/*
 * Gathers static helpers for the crash settings code: matching a report draft against a set of
 * pattern drafts, checking index ranges, lenient string formatting, reading the error body of a
 * Retrofit HttpException, and rounding up to a power of two. The index checks share one pair of
 * message builders: checkFromToIndex picks which bound failed and asks checkPositionIndex for the
 * text. The helpers keep no state, apart from the static parser array and the two singleton
 * references.
 */
package com.instabug.crash.settings;

import androidx.activity.m_2;

import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.oa_2;
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.gson.internal.f_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import network.ResponseBodyUtils;

import okhttp3.ResponseBody;

import parsing.BasicParser;
import parsing.CompactParser;
import parsing.ExtendedParser;
import parsing.FallbackParser;
import parsing.LegacyParser;
import parsing.LenientParser;
import parsing.Parser;
import parsing.StrictParser;

import app.reports.ReportDraft;

import retrofit2.HttpException;
import retrofit2.Response;

public final class CrashSettingsUtils implements s1_2, f_2 {
    /**
     * One shared array of seven parser objects, built once when the class loads, in this fixed
     * order.
     */
    public static final Parser[] PARSERS = {
            new BasicParser(),
            new ExtendedParser(),
            new CompactParser(),
            new LegacyParser(),
            new StrictParser(),
            new LenientParser(),
            new FallbackParser(),
    };

    /**
     * getInstance does not return this eagerly created object. It builds and caches its own
     * instance in cachedInstance.
     */
    public static final CrashSettingsUtils INSTANCE = new CrashSettingsUtils();

    public static CrashSettingsUtils cachedInstance;

    /**
     * A pattern in the set matches only if its key is non-null and equal to the input's key. A
     * null value, source or category in the pattern acts as a wildcard. Example: a pattern with
     * key "k" and only source "s" set matches any input whose key is "k" and whose source is "s".
     * Null input, a null set or an empty set gives false, and a set element that is not a
     * ReportDraft throws ClassCastException.
     */
    public static boolean matchesAny(ReportDraft input, Set set) {
        if (input == null || set == null) {
            return false;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ReportDraft r = (ReportDraft) it.next();
            String source = r.source;
            String value = r.value;
            String category = r.category;
            String key = r.key;
            boolean keyMatch = key != null && key.equals(input.key);
            boolean valueMatch = value == null || value.equals(input.value);
            boolean sourceMatch = source == null || source.equals(input.source);
            boolean categoryMatch = category == null || category.equals(input.category);
            if (keyMatch && valueMatch && sourceMatch && categoryMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts 0 <= index < size and returns the index unchanged. Example: index 3 with size 3
     * fails with the "must be less than size" message, while index -1 fails with the "must not be
     * negative" message.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // A negative size is reported as an IllegalArgumentException, not an index error, but
            // only when the index itself is not negative.
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(m_2.c(26, "negative size: ", size));
            }
            throw new IndexOutOfBoundsException(index >= 0 ?
                    ha_2.z("%s (%s) must be less than size (%s)", "index", index, size) :
                    ha_2.z("%s (%s) must not be negative", "index", index));
        }
        return index;
    }

    /**
     * Each argument is first turned into a string in place, so the caller's args array is
     * overwritten. Each "%s" in the template then takes the next argument, and any leftover
     * arguments are appended in brackets. Example: ("a %s b", 1, 2) gives "a 1 b [2]". Other
     * format specifiers are left as they are.
     */
    public static String formatTemplate(String template, Object... args) {
        int i = 0;
        while (true) {
            if (i >= args.length) {
                break;
            }
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                // A toString that throws does not stop the formatting. The argument is replaced by
                // its class name and identity hash, plus the thrown exception's class, and a
                // warning is logged.
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString),
                            e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
            i++;
        }
        // The 16 extra characters per argument are only an initial capacity guess. The builder
        // still grows if the text is longer.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skipping two characters moves past the "%s" just replaced, so the next search starts
            // after it.
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static void checkState(boolean condition, Object errorMessage) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns a message instead of throwing. The only exception is a non-negative index with a
     * negative size, which throws IllegalArgumentException. The caller must already know the index
     * is out of range, because any non-negative index with a non-negative size gets the "greater
     * than size" text.
     */
    public static String checkPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return ha_2.z("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(m_2.c(26, "negative size: ", size));
        } else {
            return ha_2.z("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    @Override
    public Object zza() {
        List list = o_2.a;
        return ((oa_2) la_2.e.zza()).zzb();
    }

    @Override
    public Object c() {
        // Each call returns a new, empty, insertion-ordered set.
        return new LinkedHashSet();
    }

    /**
     * Get the instance of this class
     *
     * @return the instance of this class
     */
    public static synchronized CrashSettingsUtils getInstance() {
        if (cachedInstance == null) {
            cachedInstance = new CrashSettingsUtils();
        }
        return cachedInstance;
    }

    /**
     * Returns null unless the exception is an HttpException that has both a response and an error
     * body. In that case the body is read as a string and passed through kotlin.text.m_2.e0. An
     * IOException from reading the body reaches the caller.
     */
    public static final String getErrorBody(Exception e) throws IOException {
        String str = null;
        if (e instanceof HttpException) {
            Response<?> response = ((HttpException) e).response();
            if (response != null) {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    String errorText = ResponseBodyUtils.wrap(responseBody).string();
                    if (errorText != null) {
                        str = kotlin.text.m_2.e0(errorText);
                    }
                }
            }
        }
        return str;
    }

    /**
     * Rounds x up to a power of two by shifting 1 left by the bit length of x - 1. Example: x = 5
     * gives 4 (binary 100), which has 29 leading zeros, so the result is 1 << 3 = 8. Both 0 and 1
     * give 1. Results are powers of two only for x up to 2^30, since 1 << 31 is negative.
     */
    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }

    /**
     * Accepts 0 <= start <= end <= size, so an empty range or one ending exactly at size passes.
     * Start is checked before end when choosing the message. Example: (2, 1, 5) has both bounds
     * within size, so the end-before-start message is used.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (end < start || start < 0 || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? checkPositionIndex(start, size, "start index")
                    : end < 0 || end > size
                    ? checkPositionIndex(end, size, "end index")
                    : ha_2.z("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }
}
