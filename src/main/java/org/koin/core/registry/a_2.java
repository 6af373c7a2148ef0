package org.koin.core.registry;

import org.koin.core.qualifier.StringQualifier;

/**
 * The root scope's qualifier, which module definitions are declared in (Koin publishes it to its
 * own inline functions only).
 */
public final class a_2 {
    public static final a_2 e = new a_2();

    private a_2() {
    }

    public StringQualifier a() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
