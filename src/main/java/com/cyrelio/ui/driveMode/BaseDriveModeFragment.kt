package com.cyrelio.ui.driveMode

import androidx.annotation.LayoutRes
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import drivemode.DriveModeViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel

abstract class BaseDriveModeFragment : BaseFragment {

    // Scoped to the drive mode navigation graph, so all of its fragments share one instance
    val driveModeViewModel: DriveModeViewModel by koinNavGraphViewModel(R.id.drive_mode_navigation)

    /**
     * Subclasses can pass a layout resource for BaseFragment to inflate, or use the no-argument
     * form.
     */
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
