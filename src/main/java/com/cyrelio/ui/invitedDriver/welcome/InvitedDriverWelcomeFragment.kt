/*
 * Shows the invited driver welcome screen, fills its title, subtitle and button from localized
 * strings, and moves on when the button is tapped.
 */
package com.cyrelio.ui.invitedDriver.welcome

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import extensions.navigateSafely

class InvitedDriverWelcomeFragment :
    BaseFragment(R.layout.fragment_invited_driver_welcome) {

    /**
     * The binding comes from InvitedDriverWelcomeBinder.bind, which throws if the layout lacks a
     * required view.
     */
    private val binding by FragmentBindings.viewBinding(this, InvitedDriverWelcomeBinder::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The title key goes to secondText and the subtitle key goes to firstText, which
            // matches the views the binder placed in those slots.
            secondText.text = getLocalizedString("invited_driver_welcome_title")
            firstText.text = getLocalizedString("invited_driver_welcome_subtitle")
            button.text = getLocalizedString("button_continue")
            // Continue starts the invited driver's own steps.
            button.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toInvitedDriver)) }
        }
    }
}
