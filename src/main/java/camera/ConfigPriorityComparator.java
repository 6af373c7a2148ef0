package camera;

import androidx.camera.core.impl.Config;

import java.util.Comparator;

/**
 * Singleton ordering of Config.a_2 options by the natural order of their a() values. Arguments of
 * other types throw ClassCastException.
 */
public final class ConfigPriorityComparator implements Comparator {
    public static final ConfigPriorityComparator INSTANCE = new ConfigPriorityComparator();

    public ConfigPriorityComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object otherObj) {
        Config.a_2 option = (Config.a_2) obj;
        Config.a_2 otherOption = (Config.a_2) otherObj;
        androidx.camera.core.impl.k_2 unused = androidx.camera.core.impl.k_2.r_3;
        return option.a().compareTo(otherOption.a());
    }
}
