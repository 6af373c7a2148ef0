package androidx.activity

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Adds a singleton definition to a module: one instance per scope. */
object n_2 {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> e(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
