package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.fragment.app.Fragment
import com.cyrelio.ui.BaseViewModel

object ViewModelObservers {
    /**
     * Ties a screen to its view model for the view's lifetime: every state change redraws the
     * screen, and every posted error goes to the error handler.
     */
    @JvmStatic
    fun observeValue(fragment: Fragment, viewModel: BaseViewModel, onChanged: () -> Unit, onError: (Exception) -> Unit) {
        viewModel.observe(fragment.viewLifecycleOwner) { onChanged() }
        viewModel.errorEvent.observe(fragment.viewLifecycleOwner) { onError(it) }
    }
}
