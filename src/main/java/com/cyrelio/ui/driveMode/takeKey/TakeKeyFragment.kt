/*
 * Shows the take-key screen: a toolbar, localized instruction text and a button that moves on to
 * the drive mode dashboard.
 */
package com.cyrelio.ui.driveMode.takeKey

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import androidx.navigation.ActionOnlyNavDirections
import extensions.navigateSafely

class TakeKeyFragment : BaseFragment(R.layout.fragment_take_key) {

    /**
     * Views are looked up through TakeKeyFragmentBinding, which throws if a required view is
     * absent from the layout.
     */
    private val binding by FragmentBindings.viewBinding(this, TakeKeyFragmentBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(binding.toolbar.appBarLayout, getLocalizedString("take_key_title"), null, null, true, false, null)

        binding.messageText.text = getLocalizedString("take_key_instruction")
        binding.actionButton.text = getLocalizedString("take_key_start_ride_button")
        // The button only navigates; nothing about the ride is started or checked here.
        binding.actionButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toDriveModeDashboard)) }
    }
}
