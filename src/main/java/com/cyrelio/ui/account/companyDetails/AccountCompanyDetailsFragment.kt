/*
 * Every keystroke is copied into the view model, and any change the view model reports runs
 * updateUI, which redraws the loading state, the company name and the country. updateUI fills the
 * address fields only while the street field is empty. Save stays disabled while the customer or
 * the countries are loading or an update is running. onSaveClicked checks the same four fields the
 * view model holds. It either marks them or starts saveSelected, and a successful update shows an
 * info notification.
 */
package com.cyrelio.ui.account.companyDetails

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentAccountCompanyDetailsBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.TextInputUtilsKt.setErrorUntilValid
import extensions.clearFocus
import extensions.observe
import onboarding.CountryOption
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The company's address, changed with the GraphQL UpdateAddress mutation (BUSINESS); the
 * customer and the countries load when the screen opens.
 */
class AccountCompanyDetailsFragment : BaseFragment(R.layout.fragment_account_company_details) {
    private val binding by FragmentBindings.viewBinding(this, FragmentAccountCompanyDetailsBinding::bind)
    private val viewModel: AccountCompanyDetailsViewModel by viewModel()

    /**
     * The view model's three flags are combined, so the save button stays disabled if any one of
     * them is still true.
     */
    private val isLoading get() = viewModel.isLoadingCustomer || viewModel.isLoadingCountries || viewModel.isUpdatingAddress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("account_company_details_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        with(binding) {
            pageHeader.title = getLocalizedString("account_company_details_header_title")
            countryTitleTextView.text = getLocalizedString("field_country_title")
            streetTextInputLayout.hint = getLocalizedString("field_street_title")
            houseNumberTextInputLayout.hint = getLocalizedString("field_house_number_title")
            postcodeTextInputLayout.hint = getLocalizedString("field_postcode_title")
            cityTextInputLayout.hint = getLocalizedString("field_city_title")
            saveButton.text = getLocalizedString("button_save_changes")
            // onSaveClicked lives in the companion and gets the fragment passed in, so it reaches
            // binding and viewModel through with(fragment).
            saveButton.setOnClickListener { onSaveClicked(this@AccountCompanyDetailsFragment) }

            // These listeners also fire when updateUI calls setText with the loaded address, so
            // the view model's fields pick up the loaded values without extra code.
            streetEditText.addTextChangedListener { viewModel.street = it.toString() }
            houseNumberEditText.addTextChangedListener { viewModel.houseNumber = it.toString() }
            postcodeEditText.addTextChangedListener { viewModel.postcode = it.toString() }
            cityEditText.addTextChangedListener { viewModel.city = it.toString() }
        }

        // updateUI runs on each observed change, and failures go to the notification bar instead.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) { showErrorNotification(binding.notificationBar, it) }
        observe(viewModel.addressUpdatedEvent) {
            binding.notificationBar.showInfo(getLocalizedString("alert_changes_saved_title"), null)
        }
        // The two loads are started separately, so neither waits for the other, and isLoading
        // stays true until both flags clear.
        viewModel.runAsync { viewModel.resumeLoadCustomer() }
        viewModel.runAsync { viewModel.resumeLoadCountries() }
        // This direct call draws the current state before any observed change arrives, for example
        // showing the loading indicator straight away.
        updateUI()
    }

    private fun updateUI() {
        val binding = binding
        binding.loadingIndicator.isVisible = isLoading
        binding.saveButton.isEnabled = !isLoading
        binding.companyNameTextView.text = viewModel.customer?.companyName
        // The country is the first CountryOption whose id equals viewModel.customerId. Other
        // option types are filtered out, and with no match the country text is cleared.
        val country = viewModel.countries.filterIsInstance<CountryOption>().firstOrNull { it.id == viewModel.customerId }
        binding.countryTextView.text = country?.name
        // If no country matched, the view model keeps its earlier code instead of being set to
        // null.
        viewModel.country = country?.countryCode ?: viewModel.country
        // The loaded address fills the fields once; after that they hold what the user typed.
        viewModel.address?.takeIf { binding.streetEditText.text.isNullOrEmpty() }?.let { address ->
            binding.streetEditText.setText(address.street)
            // A null house number gives setText(null), which leaves the field empty, and the save
            // check then fails on it.
            binding.houseNumberEditText.setText(address.houseNumber?.toString())
            binding.postcodeEditText.setText(address.postalCode)
            binding.cityEditText.setText(address.city)
        }
    }

    companion object {
        /** Saves the address when street, a house number, postcode and city are filled in; else marks the fields. */
        fun onSaveClicked(fragment: AccountCompanyDetailsFragment) = with(fragment) {
            val viewModel = viewModel
            // A house number must parse as an Int, so "12a" or "" makes the form invalid even when
            // the other fields are filled.
            val valid = viewModel.street.isNotBlank() && viewModel.houseNumber.toIntOrNull() != null &&
                viewModel.postcode.isNotBlank() && viewModel.city.isNotBlank()
            if (!valid) {
                // All four fields are passed on, each with the same test used in valid, rechecked
                // against the view model's current value.
                setErrorUntilValid(binding.streetTextInputLayout, getLocalizedString("field_street_error")) { viewModel.street.isNotBlank() }
                setErrorUntilValid(binding.houseNumberTextInputLayout, getLocalizedString("field_house_number_error")) {
                    viewModel.houseNumber.toIntOrNull() != null
                }
                setErrorUntilValid(binding.postcodeTextInputLayout, getLocalizedString("field_postcode_error")) { viewModel.postcode.isNotBlank() }
                setErrorUntilValid(binding.cityTextInputLayout, getLocalizedString("field_city_error")) { viewModel.city.isNotBlank() }
            } else {
                clearFocus()
                // This runs only after the check passes, so saveSelected always sees a non-blank
                // street, postcode and city and a numeric house number.
                viewModel.runAsync { viewModel.saveSelected() }
            }
        }
    }
}
