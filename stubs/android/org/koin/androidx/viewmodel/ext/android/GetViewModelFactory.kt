// Stand-in for getViewModelFactory of koin-android 3.2, which koin-androidx-navigation 3.2.0 (the only version served)
// inlines into koinNavGraphViewModel: koin-android 3.5.6, which the app runs on, no longer has it. It hands on to that
// version's KoinViewModelFactory, which makes the view model from the Koin definitions with their parameters.
@file:JvmName("GetViewModelFactoryKt")

package org.koin.androidx.viewmodel.ext.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNUSED_PARAMETER")
fun <T : ViewModel> getViewModelFactory(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    parameters: ParametersDefinition?,
    scope: Scope
): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
