/*
 * Shows an empty layout and only routes: it observes the view model's two events and navigates to
 * the drive-mode dashboard when the selected booking is extendable, or to the unlock-car screen
 * when it is not.
 */
package com.cyrelio.ui.driveMode.decider

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriveModeDeciderFragment : BaseFragment(R.layout.layout_empty) {
    private val navArgs: DriveModeDeciderFragmentArgs by navArgs()

    /**
     * The parameters come from the selectedBooking navigation argument, which is read when the
     * view model is first accessed.
     */
    private val viewModel: DriveModeDeciderViewModel by viewModel {
        d_2.x(navArgs.selectedBooking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData(viewModel.extendableEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toDriveModeDashboard))
        }

        observeLiveData(viewModel.notExtendableEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toUnlockCarScreen))
        }
    }
}
