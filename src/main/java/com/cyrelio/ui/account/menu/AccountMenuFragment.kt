/*
 * Builds the account menu screen: it labels every button with a localized string, wires each
 * button to a navigation destination, a listener object or logout, and shows or hides buttons
 * according to the view model's account info. updateUI reads the user from the view model's
 * repository and the account flags, then writes the initials, the full name and the button
 * visibility. It runs once right after the listeners are set up, and again each time the observed
 * view model value changes.
 */
package com.cyrelio.ui.account.menu

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentAccountMenuBinding
import com.cyrelio.ui.BaseFragment
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class AccountMenuFragment : BaseFragment(R.layout.fragment_account_menu) {
    private val binding by FragmentBindings.viewBinding(this, FragmentAccountMenuBinding::bind)
    private val viewModel: AccountMenuViewModel by viewModel()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The back-arrow toolbar uses the green style and has no text menu, so the text menu title
        // is null.
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("account_menu_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        // Every label is looked up by a string key at view creation rather than read from the
        // layout.
        with(binding) {
            accountDetailsButton.text =
                getLocalizedString("account_menu_account_details_button")
            favoriteCarsButton.text =
                getLocalizedString("account_menu_favorite_cars_button")
            cardsButton.text =
                getLocalizedString("account_menu_cards_button")
            driversLicenseButton.text =
                getLocalizedString("account_menu_drivers_license_button")
            driversButton.text =
                getLocalizedString("account_menu_drivers_button")
            fleetManagerButton.text =
                getLocalizedString("account_menu_fleet_manager_button")
            vouchersButton.text =
                getLocalizedString("account_menu_vouchers_button")
            subscriptionsButton.text =
                getLocalizedString("account_menu_subscriptions_button")
            deductableButton.text =
                getLocalizedString("account_menu_deductable_button")
            invoicesButton.text =
                getLocalizedString("account_menu_invoices_button")
            communicationSettingsButton.text =
                getLocalizedString("account_menu_communication_button")
            customerSupportButton.text =
                getLocalizedString("account_menu_customer_support_button")
            languageSettingsButton.text =
                getLocalizedString("account_menu_language_button")
            logoutButton.text =
                getLocalizedString("account_menu_logout_button")
        }

        with(binding) {
            // The same listener class serves the deductable button with index 1. The settings
            // listener class serves the invoices and communication buttons with indices 1 and 0,
            // so these buttons differ only by the number they pass.
            accountDetailsButton.setOnClickListener(AccountMenuDetailsListener(this@AccountMenuFragment, 0))

            favoriteCarsButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toFavoriteCars))
            }

            cardsButton.setOnClickListener {
                // Card management opens with both direction arguments set to null.
                navigateSafely(ManageCardsDirections(null, null))
            }

            driversLicenseButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toAccountDriversLicense))
            }

            driversButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toManageConnectedDrivers))
            }

            fleetManagerButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toFleetManagerMenu))
            }

            vouchersButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toVouchers))
            }

            subscriptionsButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toManageSubscriptions))
            }

            deductableButton.setOnClickListener(AccountMenuDetailsListener(this@AccountMenuFragment, 1))

            invoicesButton.setOnClickListener(AccountMenuSettingsListener(this@AccountMenuFragment, 1))

            communicationSettingsButton.setOnClickListener(AccountMenuSettingsListener(this@AccountMenuFragment, 0))

            customerSupportButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toAccountCustomerSupport))
            }

            languageSettingsButton.setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toLanguageSettings))
            }

            logoutButton.setOnClickListener {
                // Logout is the only button that does not navigate through navigateSafely; it
                // calls the base class helper instead.
                logoutUserAndNavigateStart()
            }
        }
        // Observe the view model and refresh the menu; errors are ignored
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) {}
        // Fills the menu at once instead of waiting for the observer to deliver a value.
        updateUI()
    }

    private fun updateUI() {
        with(binding) {
            // take(1) gives an empty string for an empty first name, so the avatar letter is then
            // blank; otherwise the letter is uppercased with the device's default locale.
            userNameFirstLetterTextView.text =
                viewModel.userRepository.getUser().firstName.take(1)
                    .uppercase(Locale.getDefault())
            // listOfNotNull drops a missing prefix or last name, so no literal null or double gap
            // appears; first "A", prefix null, last "B" gives "A B".
            userNameTextView.text =
                viewModel.userRepository.getUser().run { listOfNotNull(firstName, lastNamePrefix, lastName).joinToString(" ") }

            // The account info is fetched again for each button instead of being cached, so every
            // flag reflects the view model's current answer.
            accountDetailsButton.isVisible = !viewModel.getAccountInfo().k()
            cardsButton.isVisible = viewModel.getAccountInfo().d()
            driversLicenseButton.isVisible = viewModel.getAccountInfo().e()
            driversButton.isVisible =
                viewModel.getAccountInfo().let {
                    // This is the same as !k() && (j() || h() || i()). With k false, j and h false
                    // and i true, the inner part is false || false, so the button is visible. Any
                    // true k() hides it. The vouchers, subscriptions and invoices buttons repeat
                    // this rule.
                    !(it.k() || !it.j() && !it.h() && !it.i())
                }
            fleetManagerButton.isVisible =
                viewModel.getAccountInfo().i()
            vouchersButton.isVisible =
                viewModel.getAccountInfo().let {
                    !(it.k() || !it.j() && !it.h() && !it.i())
                }
            subscriptionsButton.isVisible =
                viewModel.getAccountInfo().let {
                    !(it.k() || !it.j() && !it.h() && !it.i())
                }
            deductableButton.isVisible =
                viewModel.getAccountInfo().let { it.j() || it.h() }
            invoicesButton.isVisible =
                viewModel.getAccountInfo().let {
                    !(it.k() || !it.j() && !it.h() && !it.i())
                }
            communicationSettingsButton.isVisible =
                !viewModel.getAccountInfo().k()
        }
    }
}
