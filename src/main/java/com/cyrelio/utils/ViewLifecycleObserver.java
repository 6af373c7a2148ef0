/*
 * Observes LifecycleOwner values and, for each non-null one, hands a new object built from the
 * FragmentViewBindingDelegate to that owner's Lifecycle. Null values are ignored.
 */
package com.cyrelio.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ViewLifecycleObserver implements Observer {
   public final FragmentViewBindingDelegate delegate;

   public ViewLifecycleObserver(FragmentViewBindingDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onChanged(Object value) {
      FragmentViewBindingDelegate delegate = this.delegate;
      LifecycleOwner owner = (LifecycleOwner)value;
      if (owner != null) {
         owner.getLifecycle().a(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(delegate));
      }

   }
}
