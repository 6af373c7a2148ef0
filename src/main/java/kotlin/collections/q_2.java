package kotlin.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Two kotlin.collections functions as R8 outlined them for Java callers: b0 is joinToString with
 * its defaults (a null prefix, postfix or transform takes the default), X is first().
 */
public final class q_2 {

    private q_2() {
    }

    /** joinToString(separator, prefix, postfix, transform); the last argument is the defaults mask. */
    public static String b0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", transform);
    }

    /** first(): throws NoSuchElementException for an empty list. */
    public static Object X(List<?> list) {
        return CollectionsKt.first(list);
    }
}
