package com.cyrelio.utils

/** The view models' name for StateDelegate: a property that fires the view model's trigger on every write. */
typealias NotifyingProperty<T> = StateDelegate<T>
