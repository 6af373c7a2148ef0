package com.cyrelio.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

// Inflates the activity's view binding lazily with the activity's own layout inflater.
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    // NONE skips locking. First access must happen on the main thread, or two threads could each
    // inflate a binding.
    bindingInflater.invoke(layoutInflater)
}
