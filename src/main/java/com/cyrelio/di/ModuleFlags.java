package com.cyrelio.di;

import org.koin.core.module.Module;

/**
 * Reads a module's created-at-start flag, which Koin publishes only to its own inline functions.
 */
final class ModuleFlags {
    private ModuleFlags() {
    }

    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }
}
