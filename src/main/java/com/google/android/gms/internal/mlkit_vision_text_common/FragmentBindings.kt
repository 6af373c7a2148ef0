package com.google.android.gms.internal.mlkit_vision_text_common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: made from the fragment's view on first use, and dropped when the
 * view is destroyed, so that a new view gets a new binding.
 */
object FragmentBindings {
    @JvmStatic
    fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
            private var binding: T? = null

            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                binding?.let { return it }
                val viewLifecycleOwner = thisRef.viewLifecycleOwner
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return bind(thisRef.requireView())
                }
                viewLifecycleOwner.lifecycle.addObserver(this)
                return bind(thisRef.requireView()).also { binding = it }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        }
}
