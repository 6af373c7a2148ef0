/*
 * Base for list adapters: a DiffUtil-driven ListAdapter with stable ids enabled and a
 * Koin-injected translator, so subclasses must return a unique getItemId for each item.
 */
package com.cyrelio.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyrelio.Translator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, VH>(diffCallback),
        KoinComponent{

    init {
        this.setHasStableIds(true)
    }

    val translator: Translator by inject()
}
