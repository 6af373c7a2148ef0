/*
 * Adapts a Kotlin function to a LiveData Observer, with kind choosing how each change reaches that
 * function.
 */
package com.cyrelio.utils;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Observer {
   public final int kind;
   public final Function target;

   public LiveDataObserverAdapter(Function target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onChanged(Object value) {
      // Kind 0 expects a Function1 target, and any other kind expects a Function0; a mismatched
      // target fails with ClassCastException at the cast.
      switch (this.kind) {
         case 0: {
            // Passes the value on to a one-argument callback.
            Function1 callback = (Function1)this.target;
            callback.invoke(value);
            return;
         }
         default: {
            // Only signals the change to a callback without arguments.
            Function0 callback = (Function0)this.target;
            // A value that is neither Unit nor null fails this cast, and the value itself never
            // reaches the callback.
            Unit unit = (Unit)value;
            callback.invoke();
            return;
         }
      }
   }
}
