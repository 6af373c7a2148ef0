/*
 * A Kotlin property delegate for TriggerViewModel properties. Reads return the stored value, and
 * every write stores the new value and then calls fire on the owning view model so its observers
 * are notified.
 */
package com.cyrelio.utils;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.util5.AppUtils;

public final class StateDelegate<T> implements ReadWriteProperty<TriggerViewModel, T> {
    public T value;

    public StateDelegate(T t) {
        this.value = t;
    }

    @Override
    public final T getValue(TriggerViewModel triggerViewModel, KProperty<?> kProperty) {
        AppUtils.checkParameterIsNotNull(triggerViewModel, "thisRef");
        AppUtils.checkParameterIsNotNull(kProperty, "property");
        return this.value;
    }

    @Override
    public final void setValue(TriggerViewModel triggerViewModel, KProperty<?> kProperty, T t) {
        AppUtils.checkParameterIsNotNull(triggerViewModel, "thisRef");
        AppUtils.checkParameterIsNotNull(kProperty, "property");
        // Fires on every write, even when the new value equals the old one, because nothing
        // compares them.
        this.value = t;
        triggerViewModel.fire();
    }
}
