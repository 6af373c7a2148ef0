/*
 * Shows the success screen after a driver has been added. It fills the shared confirmation layout
 * with a check icon, a title and a message built from the fullName navigation argument, and its
 * Continue button leaves the add-driver flow.
 */
package com.cyrelio.ui.account.drivers.addDriver

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import app.binding.ConfirmationBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding

class AddDriverConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {

  private val navArgs: AddDriverConfirmationFragmentArgs by navArgs()
  private val binding by viewBinding(ConfirmationBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val appBarLayout: AppBarLayout = binding.toolbar.appBarLayout
    setUpToolbar(appBarLayout, title = getLocalizedString("add_driver_title"), navIconResId = null, green = true, showTextMenu = false, textMenuTitle = null)

    // Nothing loads on this screen, so the layout's loading indicator stays hidden.
    binding.loadingIndicator.visibility = View.GONE

    binding.confirmationIconView.setImageResource(R.drawable.ic_check_in_circle)
    binding.confirmationTitleText.text = getLocalizedString("add_driver_confirmation_title")
    binding.confirmationMessageText.text = getLocalizedString(
        "add_driver_confirmation_subtitle", navArgs.fullName
    )
    // Cancel is hidden, so Continue is the only way forward.
    binding.cancelButton.visibility = View.GONE
    binding.confirmButton.apply {
      text = getLocalizedString("button_continue")
      setOnClickListener {
        // With inclusive set to true, the drivers destination is popped too, so the user lands on
        // whatever lay beneath it.
        findNavController().popBackStack(R.id.drivers, true)
      }
    }

  }
}
