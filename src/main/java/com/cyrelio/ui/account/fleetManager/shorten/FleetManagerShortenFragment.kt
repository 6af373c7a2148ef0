/*
 * Shows one fleet manager setting as a switch under a header, and shows errors in a notification
 * bar for a fixed time. Switch clicks go to the view model, and updateUI and handleError are
 * passed to ViewModelObservers as callbacks. updateUI redraws the switch from the view model and
 * the bar from lastError, which handleError sets and later clears.
 */
package com.cyrelio.ui.account.fleetManager.shorten

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentFleetManagerShortenBinding
import com.cyrelio.ui.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment2.FragmentUtils

class FleetManagerShortenFragment :
    BaseFragment(R.layout.fragment_fleet_manager_shorten) {

    private val binding: FragmentFleetManagerShortenBinding by FragmentBindings.viewBinding(this, FragmentFleetManagerShortenBinding::bind)

    private val viewModel: FleetManagerShortenViewModel by viewModel()

    /**
     * The error currently on screen, or null when the bar should be hidden; it is set and cleared
     * only inside handleError's coroutine.
     */
    private var lastError: Exception? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("fleet_manager_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.title = getLocalizedString("fleet_manager_shorten_header_title")
        binding.pageHeader.subtitle = getLocalizedString("fleet_manager_shorten_header_subtitle")
        binding.settingText.text = getLocalizedString("fleet_manager_shorten_setting_title")

        binding.settingSwitch.setOnClickListener {
            viewModel.onSettingSwitchToggled()
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Draws the current state once without a transition, so the switch matches the stored
        // setting before any callback arrives.
        updateUI(animated = false)
    }

    private fun updateUI(animated: Boolean = true) {
        if (animated) FragmentUtils.beginDefaultTransition(this)

        // Overwrites whatever the click did to the switch, so a failed save that reverts the flag
        // unticks it again on the next render.
        binding.settingSwitch.isChecked = viewModel.isExclusiveFleetReservationShortenAllowed

        when (val e = lastError) {
            null -> binding.notificationBar.hide()
            is Exception -> binding.notificationBar.showInfo(
                getErrorTitle(e),
                getErrorSubtitle(e),
            )
        }
    }

    // Shows the error, then clears it after the notification duration unless another error replaced it.
    private fun handleError(exception: Exception) {
        // Launched in the view's lifecycle scope, so the delay is cancelled along with the view
        // and never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            lastError = exception
            updateUI(animated = true)

            delay(NotificationBar.DURATION)

            // If another error arrived during the delay, lastError holds that newer object, and
            // its own coroutine will clear it later.
            if (lastError == exception) {
                lastError = null
                updateUI(animated = true)
            }
        }
    }
}
