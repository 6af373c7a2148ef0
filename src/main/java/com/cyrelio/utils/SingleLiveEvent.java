/*
 * A MutableLiveData that delivers each value once. Every set or post raises the shared pending
 * flag, and observe wraps each observer in a SingleEventObserver, which clears the flag when it
 * forwards. If the same value is delivered again, for example when an owner becomes active again,
 * the flag is already cleared and the value is dropped.
 */
package com.cyrelio.utils;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util5.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override // androidx.lifecycle.LiveData
  public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
    AppUtils.checkParameterIsNotNull(lifecycleOwner, "owner");
    // The first wrapper to see a value takes the flag, so any further observer misses that event.
    if (hasObservers()) {
      Log.w("n",
        "Multiple observers registered but only one will be notified of changes.");
    }
    super.observe(lifecycleOwner, new SingleEventObserver(this, observer));
  }

  @Override // androidx.lifecycle.MutableLiveData
  public final void setValue(T t) {
    this.pending.set(true);
    super.setValue(t);
  }

  @Override // androidx.lifecycle.MutableLiveData
  public final void postValue(T t) {
    this.pending.set(true);
    super.postValue(t);
  }

  // The view models' short forms: call() and emit() send an event now, post() posts a value from
  // any thread.
  public final void call() {
    setValue(null);
  }

  public final void emit(T t) {
    setValue(t);
  }

  public final void post(T t) {
    postValue(t);
  }
}
