/*
 * Base bottom sheet that gets a Translator from Koin, offers translate as a shortcut to it and,
 * when built with a layout id, inflates that layout as its view.
 */
package com.cyrelio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrelio.Translator
import org.koin.android.ext.android.inject

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment {

    val repository: Translator by inject()

    private val layoutId: Int?

    constructor() : super() {
        layoutId = null
    }

    constructor(layoutId: Int) : super() {
        this.layoutId = layoutId
    }

    fun translate(key: String, vararg params: String): String = repository.translate(key, *params)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a layout id this returns null and the sheet has no content view; since this
        // method is final, subclasses pick their layout only through the constructor.
        return layoutId?.let { layoutId ->
            inflater.inflate(layoutId, container)
        }
    }
}
