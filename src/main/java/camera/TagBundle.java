/*
 * Looks up Integer tags by String key in a map kept by reference, not copied; a missing key
 * returns null. EMPTY shares one empty ArrayMap.
 */
package camera;

import android.util.ArrayMap;

import java.util.Map;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap<>());
    public final Map<String, Integer> tags;

    public TagBundle(Map<String, Integer> map) {
        this.tags = map;
    }

    public final Integer getTag(String key) {
        return this.tags.get(key);
    }
}
