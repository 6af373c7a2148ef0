/*
 * Holds SurfaceConfig entries in order and provides a recursive helper that lists index
 * permutations.
 */
package camera;

import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceConfigList {
    public final ArrayList<SurfaceConfig> surfaceConfigs = new ArrayList<>();

    // Collects every ordering of distinct values below count into the slots of indices from position onward.
    public static void permute(List<int[]> list, int count, int[] indices, int position) {
        boolean used;
        if (position >= indices.length) {
            // The filled array is cloned because indices is shared and later branches overwrite
            // it.
            list.add((int[]) indices.clone());
            return;
        }
        // Values are tried in ascending order: a count of 3 with two slots adds [0,1], [0,2],
        // [1,0], [1,2], [2,0], [2,1]. If count is below indices.length nothing is added, and an
        // empty indices array adds one empty copy.
        for (int value = 0; value < count; value++) {
            int j = 0;
            while (true) {
                if (j >= position) {
                    used = false;
                    break;
                } else if (value == indices[j]) {
                    used = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!used) {
                indices[position] = value;
                permute(list, count, indices, position + 1);
            }
        }
    }

    public final boolean addSurfaceConfig(SurfaceConfig surfaceConfig) {
        // ArrayList.add always returns true, and duplicate entries are kept.
        return this.surfaceConfigs.add(surfaceConfig);
    }
}
