package com.cyrelio.utils

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings

// Inflates the activity's view binding lazily with the activity's own layout inflater.
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    // NONE skips locking. First access must happen on the main thread, or two threads could each
    // inflate a binding.
    bindingInflater.invoke(layoutInflater)
}

// A fragment's view binding, made from its view on first use (FragmentBindings).
fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = FragmentBindings.viewBinding(this, bind)
