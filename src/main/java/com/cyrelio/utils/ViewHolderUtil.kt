/*
 * Lets a RecyclerView view holder bind its itemView lazily, on first access, through the given
 * factory.
 */
package com.cyrelio.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> RecyclerView.ViewHolder.viewBinding(
    viewBindingFactory: (View) -> T
): Lazy<T> = lazy { viewBindingFactory(itemView) }
