/*
 * Groups small static helpers. Four append values to a caller's StringBuilder and return its whole
 * text, one reads a JSON string field, checks it and converts it, and one runs four SQL statements
 * in sequence.
 */
package androidx.camera.camera2.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.booking.Booking;

import org.json.JSONObject;

public final class TextAndDatabaseHelper {

    /**
     * The builder keeps its earlier contents, so the result includes them. The fragment is added
     * through its toString().
     */
    public static String appendFragment(StringBuilder builder, Fragment fragment, String suffix) {
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooking(StringBuilder builder, Booking booking, char character) {
        builder.append(booking);
        builder.append(character);
        return builder.toString();
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendTriple(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String readEventString(JSONObject json, String eventType, String expression) {
        String optString = json.optString(eventType);
        AppUtils.requireNotNullWithSuffix(optString, expression);
        // The expression argument only labels the null check; the checked string is then passed
        // through the converter.
        return com.salesforce.marketingcloud.internal.StringConverter.convert(optString);
    }

    public static void execSqlStatements(SQLiteDatabase database, String first, String second, String third, String fourth) {
        // Statements run in argument order. If one throws SQLException, the rest are skipped and
        // earlier ones stay applied unless the caller wraps the call in a transaction.
        database.execSQL(first);
        database.execSQL(second);
        database.execSQL(third);
        database.execSQL(fourth);
    }
}
