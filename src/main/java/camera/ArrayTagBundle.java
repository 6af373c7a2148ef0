/*
 * Adds nothing to TagBundle; the constructor passes the map straight to the base class.
 */
package camera;

import java.util.Map;

public final class ArrayTagBundle extends TagBundle {
    public ArrayTagBundle(Map<String, Integer> map) {
        super(map);
    }
}
