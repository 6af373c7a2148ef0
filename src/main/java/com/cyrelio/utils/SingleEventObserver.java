/*
 * Wraps an observer registered through SingleLiveEvent and passes a value on only while that
 * event's shared pending flag is set, clearing the flag atomically when it forwards.
 */
package com.cyrelio.utils;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
  public final SingleLiveEvent liveData;
  public final Observer observer;

  public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
    this.liveData = singleLiveEvent;
    this.observer = observer;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    // Forward only the first change after each new value
    if (this.liveData.pending.compareAndSet(true, false)) {
      this.observer.onChanged(obj);
    }
  }
}
