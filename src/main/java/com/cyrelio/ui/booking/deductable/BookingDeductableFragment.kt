package com.cyrelio.ui.booking.deductable

import android.os.Bundle
import android.view.View
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentDeductableBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.AmountFormatter
import com.cyrelio.utils.viewBinding
import navigation.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingDeductableFragment : BaseFragment(R.layout.fragment_deductable) {

    private val binding by viewBinding(FragmentDeductableBinding::bind)
    private val viewModel by viewModel<BookingDeductableViewModel>()
    /**
     * Defaults to false when the extra is absent, so the switch then starts off.
     */
    private val ownRiskReduced by lazy {
        requireActivity().intent.getBooleanExtra("current_deductable_key", false)
    }
    /**
     * Throws on first read in onViewCreated if the caller passed no insurance type.
     */
    private val deductedInsurance by lazy {
        requireActivity().intent.getParcelableExtra<InsuranceType>("deducted_insurance")
            ?: throw IllegalArgumentException("InsuranceType required")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingSpinner.visibility = View.GONE
        binding.appBar.appBarLayout.setupAppBar(
            getLocalizedString("booking_deductable_title"),
            navigationIcon = R.drawable.ic_close_white,
            showNavigationIcon = true,
            onNavigationButtonClickListener = {
                goBack()
            }
        )

        binding.deductableInfoCard.setTitle(getLocalizedString("booking_deductable_header_title"))
        binding.deductableInfoCard.setSubtitle(
            getLocalizedString("booking_deductable_header_subtitle"),
            getLocalizedString("booking_deductable_header_subtitle_highlight")
        ) {
            // Opens the own-risk terms for the user's organization
            val organization = viewModel.userRepository.currentUser().organization
            // The when must cover every Organization; a new organization will not compile until it
            // gets its own link here.
            val link = when (organization) {
                Organization.NL -> getLocalizedString("own_risk_link_nl")
                Organization.DE -> getLocalizedString("own_risk_link_de")
            }

            navigateSafely(ToWebViewAction(link))
        }
        binding.description.text = getLocalizedString("booking_deductable_explanation")

        binding.subtitle.text = getLocalizedString(
            "booking_deductable_switch_subtitle",
            AmountFormatter.format(deductedInsurance.fee, 0)
        )
        binding.switchView.isChecked = ownRiskReduced
        // A reduced own risk shows the reduced excess and full-opacity fee text; otherwise it
        // shows the original excess with the fee text dimmed to half opacity.
        if (ownRiskReduced) {
            binding.title.text = getLocalizedString(
                "booking_deductable_switch_title",
                AmountFormatter.format(deductedInsurance.excess, 0)
            )
            binding.subtitle.alpha = 1f
        } else {
            binding.title.text = getLocalizedString(
                "booking_deductable_switch_title",
                AmountFormatter.format(deductedInsurance.originalExcess, 0)
            )
            binding.subtitle.alpha = 0.5f
        }

        binding.switchView.setOnCheckedChangeListener(
            DeductableSwitchListener(
                fragment = this,
                binding = binding
            )
        )
        binding.button.text = getLocalizedString("button_confirm")
        binding.button.setOnClickListener {
            requireActivity().finish()
            analyticsTracker.track(TrackingEvent.OWNRISK_PAGE_DROPOFF)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so it fires again whenever the screen returns to the foreground,
        // such as after the terms web view.
        analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_OWNRISK_SHOW)
    }
}
