package args;

import android.os.Bundle;

import app.util5.AppUtils;

/**
 * The check the generated navigation argument classes start fromBundle with.
 */
public final class BundleArgChecker {
    private BundleArgChecker() {
    }

    /**
     * Fails on a null bundle, gives the bundle the args class's loader so Parcelable values can be
     * read from it, and tells whether the bundle holds the key.
     */
    public static boolean hasArgument(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        AppUtils.checkParameterIsNotNull(bundle, paramName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
