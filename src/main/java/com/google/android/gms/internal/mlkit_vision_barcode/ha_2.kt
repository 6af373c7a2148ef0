package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.fragment.app.Fragment
import com.cyrelio.ui.BaseViewModel

/** Short names of the helpers beside it. */
object ha_2 {
    @JvmStatic
    fun v(fragment: Fragment, viewModel: BaseViewModel, onChanged: () -> Unit, onError: (Exception) -> Unit) =
        ViewModelObservers.observeValue(fragment, viewModel, onChanged, onError)
}
