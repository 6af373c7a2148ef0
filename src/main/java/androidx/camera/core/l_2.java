/*
 * Holds an ordered set of camera filters and narrows a set of cameras through them. Two shared
 * instances are built once, at class load, each with a single FacingCameraFilter, one made with 0
 * and one with 1.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;

import filter.FacingCameraFilter;

import java.util.LinkedHashSet;

public final class l_2 {
    public static final l_2 b;
    public static final l_2 c;
    public LinkedHashSet<k_2> a;

    static {
        LinkedHashSet<k_2> firstSet = new LinkedHashSet<>();
        firstSet.add(new FacingCameraFilter(0));
        l_2 first = new l_2(firstSet);
        b = first;
        LinkedHashSet<k_2> secondSet = new LinkedHashSet<>();
        secondSet.add(new FacingCameraFilter(1));
        c = new l_2(secondSet);
    }

    public l_2(LinkedHashSet<k_2> a) {
        this.a = a;
    }

    // Applies each filter in turn; every result must be non-empty and a subset of what came before.
    public final LinkedHashSet<CameraInternal> a(LinkedHashSet<CameraInternal> set) {
        // remaining keeps what earlier filters allowed, so each new output can be checked against
        // it; both are copies, so the caller's set is never changed here.
        LinkedHashSet remaining = new LinkedHashSet<>(set);
        LinkedHashSet current = new LinkedHashSet<>(set);
        for (k_2 cameraFilter : this.a) {
            current = cameraFilter.a(current);
            if (current.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            }
            if (remaining.containsAll(current)) {
                remaining.retainAll(current);
            } else {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }
        }
        // With no filters the loop never runs and the result is a copy of the input in the same
        // iteration order.
        LinkedHashSet<CameraInternal> result = new LinkedHashSet<>();
        for (Object camera : current) {
            result.add((CameraInternal) camera);
        }
        return result;
    }
}
