package org.koin.core.registry

/** The root scope's qualifier, which module definitions are declared in. */
class a_2 private constructor() {
    fun a() = ScopeRegistry.rootScopeQualifier

    companion object {
        @JvmField
        val e = a_2()
    }
}
