/*
 * Runs the sign-up screen that collects a company name and a chamber-of-commerce number. Each text
 * change is written into the view model, and finishing an edit shows or clears that field's inline
 * error. Continue starts the number check. View model state redraws the screen through updateUI,
 * and failures go to handleError. A submit event moves to the address step through the parent
 * coordinator, and a message event asks the user to confirm before submitCompanyDetails runs.
 */
package com.cyrelio.ui.signup.businessDetails

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.ToAddressAction
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentBusinessDetailsBinding
import com.cyrelio.repository.registration.RegistrationException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.setMaxLength
import com.instabug.library.logging.d_2
import extensions.observe
import extensions.getParentFragments
import extensions.navigateSafely
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class BusinessDetailsFragment : BaseFragment(R.layout.fragment_business_details) {

    private val navArgs by navArgs<BusinessDetailsFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, FragmentBusinessDetailsBinding::bind)
    /**
     * The factory lambda reads navArgs, so the arguments must be available when viewModel is first
     * touched in onViewCreated.
     */
    private val viewModel: BusinessDetailsViewModel by viewModel { d_2.x(navArgs) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            pageHeader.title = getLocalizedString("signup_company_header_title")
            pageHeader.subtitle = getLocalizedString("signup_company_header_subtitle")

            companyNameTextInputLayout.hint = getLocalizedString("field_company_name_title")
            chamberOfCommerceNumberTextInputLayout.hint = getLocalizedString("field_chamber_of_commerce_title")
            continueButton.text = getLocalizedString("button_continue")

            // Prefills from the view model so typed values reappear when the view is recreated;
            // the listener is attached afterwards, so this setText does not trigger it.
            companyNameEditText.setText(viewModel.companyName)
            companyNameEditText.addTextChangedListener(afterTextChanged = { viewModel.companyName = it.toString() })
            companyNameEditText.setOnDoneEditing {
                analyticsTracker.track(TrackingEvent.SIGNUP_COMPANY_DETAILS_COMPANY_INT)
                // The error clears for any name with a non-whitespace character; a name of "  "
                // counts as blank and shows the error.
                companyNameTextInputLayout.error = if(viewModel.companyName.isNotBlank()) null else getLocalizedString("field_company_name_error")
            }

            chamberOfCommerceNumberEditText.setText(viewModel.chamberOfCommerceNumber)
            chamberOfCommerceNumberEditText.addTextChangedListener(afterTextChanged = { viewModel.chamberOfCommerceNumber = it.toString() })
            chamberOfCommerceNumberEditText.setOnDoneEditing {
                analyticsTracker.track(TrackingEvent.SIGNUP_COMPANY_DETAILS_KVK_INT)
                chamberOfCommerceNumberTextInputLayout.error = if(viewModel.isChamberOfCommerceNumberValid) null else getLocalizedString("field_chamber_of_commerce_error_nl")
            }

            continueButton.setOnClickListener {
                // Clears any earlier notification so a stale message is not shown next to the
                // result of this new check.
                notificationBar.hide()
                analyticsTracker.track(TrackingEvent.SIGNUP_COMPANY_DETAILS_CONTINUE)
                // The button only starts the number check; submitCompanyDetails runs later, from
                // the confirmation dialog.
                viewModel.runAsync { viewModel.checkChamberOfCommerceNumber() }
            }
        }

        // updateUI and handleError are handed over as callbacks, so every state change redraws the
        // screen and every failure reaches handleError.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        observeLiveData(viewModel.submitEvent) {
            // Uses the first SignUpCoordinatorFragment among the parent fragments; if there is
            // none, no navigation happens, and a null organization or accountType throws.
            getParentFragments().mapNotNull { it as? SignUpCoordinatorFragment }.firstOrNull()?.run {
                navHostFragment?.navigateSafely(
                    ToAddressAction(
                        prospect.organization!!,
                        prospect.accountType!!,
                        prospect.address
                    )
                )
            }
        }

        observeLiveData(viewModel.messageEvent) {
            // The event value becomes the dialog text; No only closes the dialog, and Yes submits
            // the details.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getLocalizedString("signup_company_kvk_dialog_title"))
                .setMessage(it)
                .setNegativeButton(getLocalizedString("button_no"), null)
                .setPositiveButton(getLocalizedString("button_yes")) { _, _ -> viewModel.submitCompanyDetails() }
                .show()
        }

        // Sets the max length, button state and loader once before any change arrives.
        updateUI()
    }

    private fun updateUI() {
        binding.run {
            chamberOfCommerceNumberTextInputLayout.setMaxLength(viewModel.chamberOfCommerceNumberLength)

            // Both conditions are needed, so a filled name with an invalid number leaves Continue
            // disabled.
            continueButton.isEnabled = viewModel.companyName.isBlank().not() && viewModel.isChamberOfCommerceNumberValid

            loadingIndicator.visibility = when (viewModel.isLoading) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    private fun handleError(e: Exception) {
        // This one exception is shown as an info notice; every other exception goes to the shared
        // error notification.
        if (e == RegistrationException.KVKNumberDoesNotExist) {
            binding.notificationBar.showInfo(getLocalizedString("signup_company_kvk_error"), null)
        } else {
            showErrorNotification(binding.notificationBar, e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen logs the event again.
        analyticsTracker.track(TrackingEvent.SIGNUP_COMPANY_DETAILS_SCREEN)
    }
}
