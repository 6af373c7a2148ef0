/*
 * Lets the user ask for a phone number change through a button on the personal details view model,
 * shared with the parent screens. View model state changes redraw the screen through updateUI.
 * handleError stores failures in lastError so that updateUI can show them in the notification bar.
 * A phoneNumberChanged event pops this screen off the back stack. updateUI reads isLoading and
 * lastError on every call, so both must be set before it runs.
 */
package com.cyrelio.ui.account.personalDetails.changePhoneNumber

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentAccountChangePhoneNumberBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsViewModel
import extensions.applyDefaultTransition
import extensions.observeLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountChangePhoneNumberFragment : BaseFragment(R.layout.fragment_account_change_phone_number) {
    private val binding by FragmentBindings.viewBinding(this, FragmentAccountChangePhoneNumberBinding::bind)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the loading flag and events are
     * the same ones the parent screens see.
     */
    private val personalDetailsViewModel: AccountPersonalDetailsViewModel by sharedViewModel()
    /**
     * A getter, so every updateUI call reads the view model's current flag instead of a cached
     * copy.
     */
    private val isLoading get() = personalDetailsViewModel.isLoadingRequestChangePhoneNumber
    /**
     * Null means no notification is shown; kept only in this fragment, not in the view model.
     */
    private var lastError: Exception? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("change_phone_number_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.title = getLocalizedString("change_phone_number_header_title")
        binding.pageHeader.subtitle = getLocalizedString("change_phone_number_header_subtitle")

        binding.step1DescriptionTextView.text = getLocalizedString("change_phone_number_step_1")
        binding.step2DescriptionTextView.text = getLocalizedString("change_phone_number_step_2")
        binding.step3DescriptionTextView.text = getLocalizedString("change_phone_number_step_3")

        binding.changePhoneNumberButton.text = getLocalizedString("change_phone_number_button")
        // Repeated taps are blocked only while isLoading is true, because updateUI disables the
        // button then.
        binding.changePhoneNumberButton.setOnClickListener {
            personalDetailsViewModel.requestChangePhoneNumber()
        }

        // Refreshes the UI on state changes and routes errors to handleError
        ViewModelObservers.observeValue(
            this,
            personalDetailsViewModel,
            { updateUI(applyTransition = true) },
            ::handleError
        )

        observeLiveData(personalDetailsViewModel.phoneNumberChanged) {
            NavHostFragment.findNavController(this).popBackStack()
        }

        // First draw without a transition, so the screen opens already showing the current loading
        // state.
        updateUI(applyTransition = false)
    }

    private fun updateUI(applyTransition: Boolean) {
        if (applyTransition) {
            applyDefaultTransition()
        }

        binding.loadingIndicator.isVisible = isLoading
        binding.changePhoneNumberButton.isEnabled = !isLoading

        when (val error = lastError) {
            null -> binding.notificationBar.hide()
            // This one error gets its own texts; every other non-null error falls through to the
            // generic title and subtitle.
            UserException.ChangePhoneNumberMailStillValidException -> {
                binding.notificationBar.showInfo(
                    getLocalizedString("alert_change_phone_number_mail_still_valid_title"),
                    getLocalizedString("alert_change_phone_number_mail_still_valid_subtitle")
                )
            }

            else -> {
                binding.notificationBar.showInfo(
                    getErrorTitle(error),
                    getErrorSubtitle(error)
                )
            }
        }
    }

    private fun handleError(exception: Exception) {
        lastError = exception
        updateUI(applyTransition = true)

        // Clears the error after the notification duration unless a newer error replaced it
        viewLifecycleOwner.lifecycleScope.launch {
            delay(NotificationBar.DURATION)
            // If error A arrives, then error B arrives before A's delay ends, A's coroutine finds
            // B stored and leaves it. B's own coroutine clears it later.
            if (lastError == exception) {
                lastError = null
                updateUI(applyTransition = true)
            }
        }
    }
}
