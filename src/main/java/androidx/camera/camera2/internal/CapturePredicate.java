/*
 * Provides a singleton RxJava predicate that passes a timestamp when
 * CapturePresenter.acceptsTimestamp accepts it. Static helpers alongside it build strings, log an
 * exception message and null-check three strings.
 */
package androidx.camera.camera2.internal;

import app.util5.AppUtils;

import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;

import instabug.core.InstabugCore;

import io.reactivex.rxjava3.functions.Predicate;

public final class CapturePredicate implements Predicate {

    public static final CapturePredicate INSTANCE = new CapturePredicate();

    /**
     * Appends the fully qualified class name and then the suffix, and returns the builder's whole
     * text, including anything already in it. For example, String.class with suffix "!" adds
     * "java.lang.String!".
     */
    public static String appendClassName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * For example, ("w", 640, "h", 480) returns "w640h480".
     */
    public static String concatWithInts(String first, int firstNumber, String second, int secondNumber) {
        return first + firstNumber + second + secondNumber;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendWithChar(StringBuilder builder, String text, char character) {
        builder.append(text);
        builder.append(character);
        return builder.toString();
    }

    public static void logExceptionMessage(Exception exception, StringBuilder builder, String tag) {
        // A null message is appended as the text "null".
        builder.append(exception.getMessage());
        InstabugCore.logError(tag, builder.toString());
    }

    public static void checkThreeNotNull(String first, String firstName, String second, String secondName, String third, String thirdName) {
        AppUtils.checkParameterIsNotNull(first, firstName);
        AppUtils.checkParameterIsNotNull(second, secondName);
        AppUtils.checkParameterIsNotNull(third, thirdName);
    }

    @Override
    public boolean test(Object it2) {

        // Items must be Long; anything else throws ClassCastException.
        Long timestamp = (Long) it2;

        return CapturePresenter.acceptsTimestamp(timestamp);
    }
}
