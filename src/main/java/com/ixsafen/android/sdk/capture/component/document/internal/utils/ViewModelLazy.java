/*
 * Lazily resolves a ViewModel from a store and a factory, each supplied by a producer function,
 * and keeps the result in a field that later getValue calls return directly. Neither producer runs
 * until the first getValue call, and they run only while that field is still null. isInitialized
 * reports whether a value has been resolved, without triggering resolution.
 */
package com.ixsafen.android.sdk.capture.component.document.internal.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import preconditions.AppUtils;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The default [Lazy] implementation for [AndroidX ViewModel].
 * The ViewModel is first created using the provided [factoryProducer]
 * and if the value has already been retrieved, the same
 * instance is returned.
 */
public final class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
    private final KClass<VM> viewModelClass;

    private final Function0<ViewModelStore> storeProducer;
    private final Function0<ViewModelProvider.Factory> factoryProducer;
    /**
     * Null until the first getValue completes, so its state also tells whether the two producers
     * have been invoked.
     */
    private VM cached;

    public ViewModelLazy(KClass<VM> viewModelClass,
                         Function0<? extends ViewModelStore> storeProducer,
                         Function0<? extends ViewModelProvider.Factory> factoryProducer) {

        AppUtils.checkParameterIsNotNull(viewModelClass, "viewModelClass");
        AppUtils.checkParameterIsNotNull(storeProducer, "storeProducer");
        AppUtils.checkParameterIsNotNull(factoryProducer, "factoryProducer");

        this.viewModelClass = viewModelClass;
        // The unchecked casts drop the wildcard types; the stored functions are only invoked for
        // their results, which are then used as a ViewModelStore and a Factory.
        this.storeProducer = (Function0<ViewModelStore>) storeProducer;
        this.factoryProducer = (Function0<ViewModelProvider.Factory>) factoryProducer;
    }

    @Override
    public VM getValue() {
        VM viewModel = cached;
        if (viewModel == null) {
            ViewModelProvider.Factory factory = factoryProducer.invoke();
            ViewModelStore store = storeProducer.invoke();
            // ViewModelProvider.get returns the instance the store already holds for the key, or
            // creates one with the factory and puts it in the store, so a new ViewModelLazy over
            // the same store and class yields the same ViewModel.
            cached = (VM) new ViewModelProvider(store, factory)
                    .get(z9_2.i(viewModelClass));
            viewModel = cached;
            AppUtils.checkExpressionValueIsNotNull(viewModel,
                    "{\n                val factory = factoryProducer()\n                val store = storeProducer()\n                ViewModelProvider(\n                    store,\n                    factory\n                ).get(viewModelClass.java).also {\n                    cached = it\n                }\n            }");
        }
        return viewModel;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
