/*
 * Shows a confirmation screen for adding a card for the view model's driver, and runs the add flow
 * from it. Confirm calls onConfirmSelected, which either adds the card at once or posts a dismiss
 * event that starts account verification by phone; the code that comes back through
 * onActivityResult is passed to proceed. A posted card status navigates back to card management,
 * and errors are shown in the notification bar. The view model's isLoading flag controls the
 * buttons, the back arrow and the spinner through updateUI.
 */
package com.cyrelio.ui.account.cards.addCard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import app.binding.ConfirmationBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.verification.VerificationType
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {
    private val navArgsDelegate by navArgs<AddCardConfirmationFragmentArgs>()
    val binding: ConfirmationBinding by FragmentBindings.viewBinding(this, ConfirmationBinding::bind)

    val viewModel by viewModel<AddCardConfirmationViewModel> { d_2.x(navArgsDelegate) }
    val isLoading: Boolean get() = viewModel.isLoading

    /**
     * Redraws from the view model's current state; it is called on each observed update and once
     * at the end of onViewCreated, so the screen is correct before the first update.
     */
    fun updateUI() = with(binding) {
        confirmationMessageText.text = getLocalizedString("add_card_confirmation_subtitle", viewModel.driver.fullName())
        loadingIndicator.visibility = (if (isLoading) View.VISIBLE else View.GONE)
        confirmButton.isEnabled = !isLoading
        cancelButton.isEnabled = !isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The back arrow does nothing while a request runs, so the flow cannot be left half
            // done; the cancel button is guarded by updateUI disabling it instead.
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("add_card_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null,
                onNavClick = { if (!isLoading) goBack() },
            )

            confirmationTitleText.text = getLocalizedString("add_card_confirmation_title")
            confirmationIconView.setImageResource(R.drawable.ic_plus_in_circle)
            cancelButton.text = getLocalizedString("button_cancel")
            confirmButton.text = getLocalizedString("button_confirm")

            cancelButton.setOnClickListener { goBack() }
            confirmButton.setOnClickListener {
                viewModel.runAsync { viewModel.onConfirmSelected() }
            }

            ViewModelObservers.observeValue(this@AddCardConfirmationFragment, viewModel, ::updateUI, ::handleError)
            observe(viewModel.cardStatusEvents) {
                navigateSafely(BackToManageCardsAction(null, it))
            }

            // The event carries no data; the phone number comes from the stored user and the
            // organisation from the driver's organisation id.
            observe(viewModel.dismissEvents) {
                startVerification(VerificationType.ACCOUNT, viewModel.userRepository.getUser().phoneNumber, Organization.fromId(viewModel.driver.organisationId))
            }

            updateUI()
        }
    }

    fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) { code ->
            viewModel.runAsync { viewModel.proceed(code) }
        }
    }
}
