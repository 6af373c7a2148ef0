package com.cyrelio.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.util5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The view model's state changes are signalled through a one-shot event that carries no data.
 */
public class TriggerViewModel extends ViewModel {
  public static final Companion Companion = new Companion();
  public final SingleLiveEvent<Unit> trigger = new SingleLiveEvent<>();

  public final void fire() {
    // The payload is Unit, so null carries nothing. Observers only react to the event itself.
    // Posted, so the screen redraws after the change that fired, not inside it (a list being
    // bound, a request being started).
    this.trigger.postValue(null);
  }

  public final void observe(LifecycleOwner lifecycleOwner, Function0<Unit> onDataChanged) {
    AppUtils.checkParameterIsNotNull(onDataChanged, "onDataChanged");
    this.trigger.observe(lifecycleOwner, new LiveDataObserverAdapter(onDataChanged, 1));
  }
  public static final class Companion {
  }
}
