/*
 * Lets the user switch the reduced own-risk option on or off and hands that choice back to the
 * calling screen. The fragment reads two extras from the hosting activity's intent: a boolean for
 * the current choice and a required InsuranceType whose fee and excess amounts fill the texts. The
 * switch starts in the current state, and the title shows the matching excess. Confirming sets an
 * activity result carrying the switch state and finishes the host activity. Opening the screen and
 * confirming are both sent to analyticsTracker.
 */
package com.cyrelio.ui.booking.deductable

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrelio.R
import com.cyrelio.ToWebViewAction
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentDeductableBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.ui.BaseFragment
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.utils.viewBinding
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingDeductableFragment : BaseFragment(R.layout.fragment_deductable) {

    private val binding by viewBinding(FragmentDeductableBinding::bind)
    private val viewModel by viewModel<BookingDeductableViewModel>()
    /**
     * Is false when the extra is absent. It sets the switch's starting state and chooses which
     * excess the title shows.
     */
    private val ownRiskReduced by lazy {
        requireActivity().intent.getBooleanExtra("current_deductable_key", false)
    }
    /**
     * Lazy, so a missing extra throws only on first access, which happens in onViewCreated and
     * stops the screen from being set up.
     */
    val deductedInsurance by lazy {
        requireActivity().intent.getParcelableExtra<InsuranceType>("deducted_insurance")
            ?: throw IllegalArgumentException("InsuranceType required")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingIndicator.visibility = View.GONE
        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            getLocalizedString("booking_deductable_title"),
            navIconResId = R.drawable.ic_close_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null,
            onNavClick = {
                goBack()
            }
        )

        binding.deductableHeader.setTitle(getLocalizedString("booking_deductable_header_title"))
        binding.deductableHeader.setHighlightedText(
            getLocalizedString("booking_deductable_header_subtitle"),
            getLocalizedString("booking_deductable_header_subtitle_highlight")
        ) {
            // Opens the own-risk terms for the user's organization
            val organization = viewModel.userRepository.getUser().organization
            // Used as an expression, this when must be exhaustive, so a new Organization value
            // will not compile until it gets a branch here.
            val link = when (organization) {
                Organization.NL -> getLocalizedString("own_risk_link_nl")
                Organization.DE -> getLocalizedString("own_risk_link_de")
            }

            navigateSafely(ToWebViewAction(link))
        }
        binding.deductableExplanation.text = getLocalizedString("booking_deductable_explanation")

        binding.switchDescription.text = getLocalizedString(
            "booking_deductable_switch_subtitle",
            ca_2.n(deductedInsurance.fee, 0)
        )
        // Set before the listener is attached below, so this starting value does not fire
        // DeductableSwitchListener.
        binding.deductableSwitch.isChecked = ownRiskReduced
        // With true, the title shows excess and the description is fully opaque. With false, the
        // title shows originalExcess and the description drops to half opacity.
        if (ownRiskReduced) {
            binding.switchTitle.text = getLocalizedString(
                "booking_deductable_switch_title",
                ca_2.n(deductedInsurance.excess, 0)
            )
            binding.switchDescription.alpha = 1f
        } else {
            binding.switchTitle.text = getLocalizedString(
                "booking_deductable_switch_title",
                ca_2.n(deductedInsurance.originalExcess, 0)
            )
            binding.switchDescription.alpha = 0.5f
        }

        binding.deductableSwitch.setOnCheckedChangeListener(DeductableSwitchListener(this, binding))
        binding.confirmButton.text = getLocalizedString("button_confirm")
        binding.confirmButton.setOnClickListener {
            // The choice goes back to the car details under "selected_deductable_key".
            requireActivity().setResult(450, Intent().putExtra("selected_deductable_key", binding.deductableSwitch.isChecked))
            requireActivity().finish()
            // Still runs after finish(), because finish() only asks for the activity to close.
            analyticsTracker.track(TrackingEvent.OWNRISK_PAGE_DROPOFF)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, so it is sent every time the screen comes back to the foreground, not
        // only the first time.
        analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_OWNRISK_SHOW)
    }
}
