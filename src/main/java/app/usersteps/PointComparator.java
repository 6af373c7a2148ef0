/*
 * Orders PointDistance objects by delegating to their compareTo, which ranks them by length from
 * the origin.
 */
package app.usersteps;

import java.util.Comparator;

public final class PointComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((PointDistance) obj).compareTo((PointDistance) obj2);
    }
}
