package kotlin.collections;

import java.util.List;

/**
 * kotlin.collections.listOf(vararg elements) as R8 named it for Java callers.
 */
public final class h_2 {

    private h_2() {
    }

    @SafeVarargs
    public static <T> List<T> v(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
