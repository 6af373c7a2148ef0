/*
 * Maps model class to handler from a set of entries. Every entry's class is RegisteredModel, so
 * all entries share one key and only the last handler iterated remains; an empty set gives an
 * empty map.
 */
package model;

import handlers.ModelHandler;

import java.util.HashMap;
import java.util.Set;

public final class ModelTypeMap {
    public final HashMap typeMap = new HashMap<>();

    public ModelTypeMap(Set<ModelTypeEntry> entries) {
        for (ModelTypeEntry entry : entries) {
            typeMap.put(entry.modelClass, entry.handler);
        }
    }

    public static final class ModelTypeEntry {
        public final Class modelClass = RegisteredModel.class;
        public final ModelHandler handler;

        public ModelTypeEntry(ModelHandler handler) {
            this.handler = handler;
        }
    }
}
