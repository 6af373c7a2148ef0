package args;

import android.os.Bundle;

import app.util5.AppUtils;

/**
 * The check the navigation-args classes run before reading an argument from their bundle.
 */
public final class BundleArgChecker {

    private BundleArgChecker() {
    }

    /**
     * Rejects a null bundle, points the bundle at the args class's class loader so Parcelable
     * arguments can be read, and tells whether the key is present.
     */
    public static boolean hasArgument(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        AppUtils.checkParameterIsNotNull(bundle, paramName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean containsArgument(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        return hasArgument(bundle, paramName, argsClass, key);
    }
}
