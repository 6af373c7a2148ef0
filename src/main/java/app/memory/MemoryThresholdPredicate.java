/*
 * A memory predicate whose requirement comes from a fixed default or from a string's length.
 */
package app.memory;

public final class MemoryThresholdPredicate extends AbstractMemoryPredicate {

    public final long threshold;

    public MemoryThresholdPredicate() {
        threshold = 2000000L;
    }

    public MemoryThresholdPredicate(final String s) {
        threshold = s == null ? 0 : s.length();
    }

    @Override
    public final boolean check() {
        // For a 10-character string, 2*10+40 = 60 must fit; a null or empty string passes without
        // querying memory.
        return threshold == 0 || isMemoryAvailable(2 * threshold + 40);
    }

}
