package com.cyrelio.ui.account.fleetManager.noShows

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import androidx.lifecycle.lifecycleScope
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentFleetManagerNoShowsBinding
import com.cyrelio.ui.BaseFragment
import extensions.hideKeyboard
import extensions.showDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FleetManagerNoShowsFragment : BaseFragment(R.layout.fragment_fleet_manager_no_shows) {

  private val binding: FragmentFleetManagerNoShowsBinding by FragmentBindings.viewBinding(this, FragmentFleetManagerNoShowsBinding::bind)

  private val viewModel: FleetManagerNoShowsViewModel by viewModel()

  /**
   * This is the error currently shown in the notification bar. Null hides the bar on the next
   * updateUI.
   */
  private var error: Exception? = null

  fun updateUI(animate: Boolean) {
    // Only animated updates hide the keyboard. The first render from onViewCreated passes false.
    if (animate) {
      hideKeyboard()
    }

    // update no-show setting section
    binding.settingSwitch.isChecked = viewModel.isAutomaticCancelNoShowExclusiveFleetEnabled
    // The time field is shown only while the automatic cancel setting is on, but its text below is
    // refreshed either way.
    binding.noShowTimeTextInputLayout.visibility =
      if (viewModel.isAutomaticCancelNoShowExclusiveFleetEnabled) View.VISIBLE else View.GONE
    binding.noShowTimeEditText.setText(viewModel.selectedNoShowItem.time)

    // update notification bar
    val currentError = error
    if (currentError != null) {
      binding.notificationBar.showInfo(
        getErrorTitle(currentError), getErrorSubtitle(currentError)
      )
    } else {
      binding.notificationBar.hide()
    }
  }

  /**
   * Shows the given error in the notification bar and clears it again after the
   * notification duration, unless another error has replaced it meanwhile.
   */
  private fun handleError(exception: Exception) {
    viewLifecycleOwner.lifecycleScope.launch {
      error = exception
      updateUI(true)
      delay(NotificationBar.DURATION)
      // Exception does not override equality, so this is an identity check: if a newer error
      // replaced this one meanwhile, this older coroutine leaves the newer one shown.
      if (error == exception) {
        error = null
        updateUI(true)
      }
    }
  }

  /**
   * Called after the fragment's root view has been created. This method
   * initializes the toolbar, page header and texts, sets up the listeners
   * of the setting switch and the no-show time field, and starts observing
   * the view model.
   *
   * @param view               The root view of the fragment.
   * @param savedInstanceState If not null, this fragment is being recreated
   * from a previous saved state. This parameter contains the bundle that
   * contains the fragment's previous state.
   */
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
    binding.pageHeader.setTitle(getLocalizedString("fleet_manager_no_shows_header_title"))
    binding.pageHeader.setSubtitle(getLocalizedString("fleet_manager_no_shows_header_subtitle"))
    binding.settingText.setText(getLocalizedString("fleet_manager_no_shows_setting_title"))
    binding.noShowTimeTextInputLayout.hint =
      getLocalizedString("fleet_manager_no_shows_pick_up_time_field_title")

    // This is a click listener rather than a checked-change listener because updateUI sets
    // isChecked itself, and that must not count as a user toggle.
    binding.settingSwitch.setOnClickListener { toggleNoShowSetting(this) }

    // Input type 0 keeps the soft keyboard from editing the field, so the time is changed only
    // through the picker.
    binding.noShowTimeEditText.inputType = 0
    binding.noShowTimeEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showNoShowTimePicker() }
    binding.noShowTimeEditText.setOnClickListener { showNoShowTimePicker() }

    ViewModelObservers.observeValue(
      this,
      viewModel,
      { this.updateUI(true) },
      ::handleError
    )

    updateUI(false)
  }

  /**
   * Displays a dialog fragment for selecting the no-show time.
   * The dialog fragment is populated with the available no-show times,
   * pre-selects the current no-show time, and handles the callback after a new selection is made.
   */
  fun showNoShowTimePicker() {
    val dialog = NoShowPickerDialogFragment()

    dialog.displayedValues = viewModel.noShowItems.map { it.time }.toTypedArray()
    dialog.selectedValue = viewModel.selectedNoShowItem.time
    dialog.title = getLocalizedString("fleet_manager_no_shows_pick_up_time_input_title")
    dialog.positiveText = getLocalizedString("button_done")
    // The picked Int is passed to the view model unchanged.
    dialog.onSelected = { value: Int ->
      viewModel.runAsync { viewModel.onNoShowTimeChanged(value) }
    }
    dialog.negativeText = getLocalizedString("button_cancel")

    showDialog(dialog)
  }

  companion object {

    /**
     * Toggles the no-show setting of the provided fragment by calling
     * [FleetManagerNoShowsViewModel.onSettingSwitchToggled] on its [FleetManagerNoShowsViewModel].
     *
     * @param fragment The [FleetManagerNoShowsFragment] instance containing the [FleetManagerNoShowsViewModel]
     * to be used for toggling the no-show setting.
     */
    fun toggleNoShowSetting(fragment: FleetManagerNoShowsFragment) {
      // Living in the companion lets this reach the private viewModel without exposing it outside
      // the class.
      fragment.viewModel.runAsync { fragment.viewModel.onSettingSwitchToggled() }
    }
  }
}
