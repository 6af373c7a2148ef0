/*
 * Orders Size values by pixel area, smallest first.
 */
package androidx.camera.camera2.internal;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public static final SizeAreaComparator INSTANCE = new SizeAreaComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Size size1 = (Size) o1;
        Size size2 = (Size) o2;
        // Widths and heights are widened to long before multiplying, so an area such as
        // 65536x65536 cannot overflow int. signum reduces the difference to -1, 0 or 1; for
        // example, 1920x1080 against 1280x720 gives 1.
        return Long.signum((long) size1.getWidth() * size1.getHeight() - (long) size2.getWidth() * size2.getHeight());
    }
}
