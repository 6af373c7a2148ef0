/*
 * Puts localized text into the page header's title and subtitle once the view exists; the screen
 * has no view model, input or actions of its own.
 */
package com.cyrelio.ui.signup.country

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentDisabledCountryBinding
import com.cyrelio.ui.BaseFragment

/** Tells that sign-up is not offered in the chosen country (SelectCountryFragment's toDisabledCountry). */
class DisabledCountryFragment : BaseFragment(R.layout.fragment_disabled_country) {

    /**
     * FragmentBindings drops this binding when the view is destroyed, so a recreated view gets a
     * fresh binding instead of the old one.
     */
    private val binding by FragmentBindings.viewBinding(this, FragmentDisabledCountryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageHeader.title = getLocalizedString("signup_location_de_disabled_header_title")
        binding.pageHeader.subtitle = getLocalizedString("signup_location_de_disabled_header_subtitle")
    }
}
