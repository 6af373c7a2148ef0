package com.cyrelio.ui.driveMode.unlock

import android.view.View
import com.cyrelio.databinding.FragmentLockUnlockBinding

internal object UnlockFragmentBinding : (View) -> FragmentLockUnlockBinding {
    /**
     * Wraps the generated bind call so it fits the (View) -> binding form.
     */
    override fun invoke(v: View) = FragmentLockUnlockBinding.bind(v)
}
