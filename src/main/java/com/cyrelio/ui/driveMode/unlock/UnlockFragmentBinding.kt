/*
 * Adapts LockUnlockInstructionBinding.bind to the function type FragmentBindings.viewBinding
 * takes.
 */
package com.cyrelio.ui.driveMode.unlock

import android.view.View
import app.binding.LockUnlockInstructionBinding

internal object UnlockFragmentBinding : (View) -> LockUnlockInstructionBinding {
    override fun invoke(v: View) = LockUnlockInstructionBinding.bind(v)
}
