/*
 * Shows and edits whether the user's own risk (deductable) is reduced for the current insurance.
 * State lives in AccountDeductableViewModel, which the fragment observes; updateUI redraws every
 * view from it and from the local error field. Toggling the switch flips ownRiskReduced in the
 * view model, and confirming sends the switch's state to changeDeductable. When changeResult
 * emits, the screen closes. Errors go through handleError, which shows them in the notification
 * bar for a fixed time.
 */
package com.cyrelio.ui.account.deductable

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.NotificationBar
import app.binding.FragmentDeductableBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.setTextWithHighlight
import ui.fragment2.FragmentUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDeductableFragment :
    BaseFragment(R.layout.fragment_deductable) {

    private val binding by FragmentBindings.viewBinding(this, FragmentDeductableBinding::bind)
    /**
     * Error currently shown in the notification bar; null hides the bar. Only handleError sets and
     * clears it.
     */
    private var error: Exception? = null
    private val viewModel: AccountDeductableViewModel by viewModel()

    /**
     * The deductable controls appear only when there is a current insurance and a deductable
     * insurance is found; otherwise updateUI hides them all.
     */
    private fun isDeductableVisible() = viewModel.currentInsurance != null
            && viewModel.findDeductableInsurance() != null

    private fun isDeductableEnabled() = viewModel.isChangeOwnRiskAllowed

    private fun isLoading() = viewModel.isLoading

    /**
     * Rebuilds every view from view-model state, so it can be called after any change; animate
     * only decides whether a transition runs before the views change.
     */
    private fun updateUI(animate: Boolean = true) = with(binding) {
        if (animate)
            FragmentUtils.beginDefaultTransition(this@AccountDeductableFragment)

        loadingIndicator.isVisible = isLoading()
        confirmButton.isEnabled = !isLoading()
        deductableExplanation.isVisible = isDeductableVisible()
        if (isDeductableEnabled()) {
            deductableExplanation.text = getLocalizedString("account_deductable_explanation")
            switchTitle.alpha = 1f
        } else {
            // When changes aren't allowed, the explanation gets a tappable, underlined highlight
            // that opens the own-risk page, and the switch texts are dimmed.
            deductableExplanation.setTextWithHighlight(
                textWithPlaceHolder = getLocalizedString("account_deductable_disabled_explanation"),
                highlightText = getLocalizedString("account_deductable_disabled_highlight"),
                underlined = true
            ) {
                openOwnRiskLink()
            }
            switchTitle.alpha = 0.5f
            switchDescription.alpha = 0.5f
        }
        switchTitle.isVisible = isDeductableVisible()
        switchDescription.isVisible = isDeductableVisible()
        deductableSwitch.isVisible = isDeductableVisible()
        confirmButton.isVisible = isDeductableVisible()
        // This later assignment decides the button's final state: it needs both permission to
        // change and no load in progress.
        confirmButton.isEnabled = isDeductableEnabled() && !isLoading()
        // The switch mirrors the view model rather than its own last click, so each redraw shows
        // ownRiskReduced.
        deductableSwitch.isChecked = viewModel.ownRiskReduced
        deductableSwitch.isEnabled = isDeductableEnabled()
        // Each redraw records a tracking event for the shown risk level. The title shows the
        // reduced excess when the switch is checked and the original excess otherwise. The
        // description alpha set here replaces the one set above.
        viewModel.findDeductableInsurance()?.let { insurance ->
            if (deductableSwitch.isChecked) {
                analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_OWNRISK_LOWRISK)
                switchTitle.text = getLocalizedString(
                    "account_deductable_switch_title",
                    ca_2.n(insurance.excess, 0)
                )
                switchDescription.alpha = 1f
            } else {
                analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_OWNRISK_HIGHRISK)
                switchTitle.text = getLocalizedString(
                    "account_deductable_switch_title",
                    ca_2.n(insurance.originalExcess, 0)
                )
                switchDescription.alpha = 0.5f
            }
            switchDescription.text = getLocalizedString(
                "account_deductable_switch_subtitle",
                ca_2.n(insurance.fee, 0)
            )
        }
        // With no pending error, the notification bar is hidden.
        error?.let { error ->
            notificationBar.showInfo(
                getErrorTitle(error),
                getErrorSubtitle(error),
            )
        } ?: notificationBar.hide()
    }

    /**
     * Picks the localized own-risk link for the user's organization and opens it in a web view.
     */
    private fun openOwnRiskLink() {
        val url = when (viewModel.userRepository.getUser().organization) {
            Organization.NL -> getLocalizedString("own_risk_link_nl")
            Organization.DE -> getLocalizedString("own_risk_link_de")
        }
        FragmentUtils.navigateSafely(this, ToWebViewAction(url))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("account_deductable_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )

            deductableHeader.title = getLocalizedString("account_deductable_header_title")
            deductableHeader.setHighlightedText(
                getLocalizedString("account_deductable_header_subtitle"),
                getLocalizedString("account_deductable_header_subtitle_highlight")
            ) {
                openOwnRiskLink()
            }
            confirmButton.text = getLocalizedString("button_confirm")
            // Only the view model changes here; the switch follows it on the next updateUI.
            deductableSwitch.setOnClickListener { viewModel.ownRiskReduced = !viewModel.ownRiskReduced }
            // The switch's state when confirmed is the new own risk.
            confirmButton.setOnClickListener { viewModel.changeDeductable(deductableSwitch.isChecked) }

            // Refreshes the UI on state changes and reports errors
            ViewModelObservers.observeValue(this@AccountDeductableFragment, viewModel, ::updateUI, ::handleError)
            // Any change result closes this screen by popping the back stack.
            FragmentUtils.observe(this@AccountDeductableFragment, viewModel.changeResult) {
                NavHostFragment.findNavController(this@AccountDeductableFragment).popBackStack()
            }
        }
        // First draw runs without a transition, before any observed update arrives.
        updateUI(animate = false)
    }

    private fun handleError(error: Exception) {
        // Runs in the view's lifecycle scope, so the pending clear is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@AccountDeductableFragment.error = error
            updateUI(true)
            // Keep the error shown for the notification duration unless another one replaced it
            delay(NotificationBar.DURATION)
            // The error is cleared only if the stored error still equals this one. Example: error
            // A is shown, and error B arrives within the duration. A's coroutine finds B stored
            // and leaves it, and B's own coroutine clears it later.
            if (this@AccountDeductableFragment.error == error) {
                this@AccountDeductableFragment.error = null
                updateUI(true)
            }
        }
    }
}
