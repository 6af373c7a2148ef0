/*
 * Builds the fleet manager menu screen. Once the view exists, it sets up a green toolbar with a
 * back icon, fills the header and both buttons with text looked up by string key, and wires each
 * button to its own destination.
 */
package com.cyrelio.ui.account.fleetManager

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentFleetManagerMenuBinding
import com.cyrelio.ui.BaseFragment
import extensions.navigateSafely

class FleetManagerMenuFragment :
  BaseFragment(R.layout.fragment_fleet_manager_menu) {

  private val binding: FragmentFleetManagerMenuBinding by FragmentBindings.viewBinding(this, FragmentFleetManagerMenuBinding::bind)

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
    binding.pageHeader.setTitle(getLocalizedString("fleet_manager_menu_header_title"))

    binding.noShowsButton.setText(getLocalizedString("fleet_manager_menu_no_shows_button"))
    binding.shortenButton.setText(getLocalizedString("fleet_manager_menu_shorten_button"))

    // Both buttons go through navigateSafely with action-only directions, so the target screens
    // get no arguments from this menu.
    binding.noShowsButton.setOnClickListener {
      navigateSafely(ActionOnlyNavDirections(R.id.toFleetManagerNoShows))
    }
    binding.shortenButton.setOnClickListener {
      navigateSafely(ActionOnlyNavDirections(R.id.toFleetManagerShorten))
    }
  }
}
