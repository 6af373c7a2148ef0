package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import androidx.fragment.app.Fragment
import com.cyrelio.ui.BaseViewModel

/** Short names of the helpers beside it. */
object ha_2 {
    @JvmStatic
    fun v(fragment: Fragment, viewModel: BaseViewModel, onChanged: () -> Unit, onError: (Exception) -> Unit) =
        ViewModelObservers.observeValue(fragment, viewModel, onChanged, onError)

    @JvmStatic
    fun m(context: Context, dp: Float) = ViewUtils.dpToPx(context, dp)
}
