/*
 * Lets the user pick a sign-up country from two items whose texts come from localized string keys.
 * Tapping the first item passes Organization.NL to the view model, and when its navigationEvent
 * fires, the enclosing SignUpCoordinatorFragment's nav host moves to the account-type step. What
 * the second item does depends on viewModel.germanyExitDisabled.
 */
package com.cyrelio.ui.signup.country

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.ContinueItemsHeaderBinding
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import extensions.observeSafely
import extensions.parentFragments
import extensions.safelyNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCountryFragment : BaseFragment(R.layout.fragment_select_country) {
    val viewModel: CountryViewModel by viewModel()

    private val binding by FragmentBindings.viewBinding(this, ContinueItemsHeaderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            header.title = getLocalizedString("signup_location_header_title")
            header.subtitle = getLocalizedString("signup_location_header_subtitle")
            firstItem.setName(getLocalizedString("signup_location_nl_button"))
            secondItem.setName(getLocalizedString("signup_location_de_button"))

            // The prospect gets the organisation; its navigationEvent then moves on through the
            // coordinator's host.
            firstItem.setOnClickListener {
                viewModel.selectOrganization(Organization.NL)
            }

            secondItem.apply {
                // The flag is read once per view creation. When it is true, the item stays
                // clickable and opens toDisabledCountry. When it is false, the item is disabled,
                // gets no click listener and shows the subtitle hint instead.
                isEnabled = viewModel.germanyExitDisabled
                if (viewModel.germanyExitDisabled) {
                    setOnClickListener { safelyNavigate(ActionOnlyNavDirections(R.id.toDisabledCountry)) }
                } else {
                    setHint(getLocalizedString("signup_location_de_button_subtitle"))
                }
            }
        }

        // Navigation goes through the host of the enclosing sign-up coordinator
        observeSafely(viewModel.navigationEvent) {
            // If no SignUpCoordinatorFragment is among the parents, or its navHostFragment is
            // null, the event is dropped and nothing navigates.
            parentFragments().filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()
                ?.navHostFragment?.safelyNavigate(ActionOnlyNavDirections(R.id.toSelectAccountType))
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is logged on each resume, not only when the fragment is first created.
        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_COUNTRY_SCREEN)
    }
}
