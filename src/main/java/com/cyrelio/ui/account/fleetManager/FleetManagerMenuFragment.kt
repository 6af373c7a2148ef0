package com.cyrelio.ui.account.fleetManager

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.databinding.FragmentFleetManagerMenuBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.replaceCard.FragmentClickListener
import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardClickListener

class FleetManagerMenuFragment :
  BaseFragment(R.layout.fragment_fleet_manager_menu) {

  /**
   * Binds through FragmentFleetManagerMenuBinding::bind on the view inflated from
   * R.layout.fragment_fleet_manager_menu, so the binding class must stay matched to the layout
   * passed to BaseFragment.
   */
  private val binding: FragmentFleetManagerMenuBinding by z9_2.q(this, FragmentFleetManagerMenuBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar(
      binding.toolbar.appBarLayout,
      getLocalizedString("fleet_manager_title"),
      null,
      R.drawable.ic_arrow_back_white,
      true
    )
    binding.pageHeader.setTitle(getLocalizedString("fleet_manager_menu_header_title"))

    binding.noShowsButton.setText(getLocalizedString("fleet_manager_menu_no_shows_button"))
    binding.shortenButton.setText(getLocalizedString("fleet_manager_menu_shorten_button"))

    // Each button gets its own listener class and integer, so change both together when rewiring a
    // button.
    binding.noShowsButton.setOnClickListener(
      ReplaceCardClickListener(this, 1)
    )
    binding.shortenButton.setOnClickListener(
      FragmentClickListener(this, 2)
    )
  }
}
