package camera;

import androidx.camera.core.impl.Config;

import java.util.Comparator;

/**
 * Singleton ordering of Config.Option options by the natural order of their ids. Arguments of
 * other types throw ClassCastException.
 */
public final class ConfigPriorityComparator implements Comparator {
    public static final ConfigPriorityComparator INSTANCE = new ConfigPriorityComparator();

    public ConfigPriorityComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object otherObj) {
        Config.Option option = (Config.Option) obj;
        Config.Option otherOption = (Config.Option) otherObj;
        return option.getId().compareTo(otherOption.getId());
    }
}
