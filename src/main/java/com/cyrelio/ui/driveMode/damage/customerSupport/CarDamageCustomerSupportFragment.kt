/*
 * Shows a customer-support step in the drive damage-reporting flow, with a subtitle picked from
 * the support type in the navigation arguments and the logo of the selected booking's car. Three
 * buttons lead onward: a damage declaration form in a web view, a call to support, or the damage
 * type screen. The view model is used only to reach the booking and user repositories. Analytics
 * events are sent when the screen resumes and when the form or call button is tapped.
 */
package com.cyrelio.ui.driveMode.damage.customerSupport

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentCarDamageCustomerSupportBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment

import extensions.dialPhoneNumber
import extensions.loadImage
import extensions.navigateSafely

import org.koin.androidx.viewmodel.ext.android.viewModel

class CarDamageCustomerSupportFragment :
    BaseFragment(R.layout.fragment_car_damage_customer_support) {

    /**
     * The binding is built from the fragment's view with the bind function, so it is read only
     * inside onViewCreated and the listeners set there.
     */
    private val binding: FragmentCarDamageCustomerSupportBinding by FragmentBindings.viewBinding(
        this,
        FragmentCarDamageCustomerSupportBinding::bind
    )

    private val navArgs: CustomerSupportFragmentArgs by navArgs()

    private val viewModel: DamageCustomerSupportViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and back arrow icon; the remaining toolbar options keep their defaults
        setUpToolbar(
            binding.toolbar.appBarLayout,
            getLocalizedString("car_damage_type_title"),
            null,
            R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )
        with(binding) {
            titleTextView.text =
                getLocalizedString("car_damage_customer_support_title")
            // This when covers both support types with no else branch, so a new
            // CustomerSupportType value will not compile until it is given a subtitle here.
            messageTextView.text = when (navArgs.supportType) {
                CustomerSupportType.CAR_NOT_OPERATIONAL ->
                    getLocalizedString("car_damage_customer_support_subtitle_car_not_operational")
                CustomerSupportType.OTHER_PARTY_INVOLVED ->
                    getLocalizedString("car_damage_customer_support_subtitle_other_party_involved")
            }
            // getSelectedBooking is read once while the view is built, so a later change of
            // booking does not refresh this image.
            carImageView.loadImage(viewModel.bookingRepository.getSelectedBooking().car.logoUrl)

            damageDeclarationFormButton.text =
                getLocalizedString("car_damage_customer_support_damage_form_button")
            // The form button shows only when another party is involved; for CAR_NOT_OPERATIONAL
            // isGone is true and the button is hidden.
            damageDeclarationFormButton.isGone =
                navArgs.supportType != CustomerSupportType.OTHER_PARTY_INVOLVED
            callCustomerSupportButton.text =
                getLocalizedString("button_call_support")
            continueButton.text =
                getLocalizedString("button_continue")

            // The form and support's number are those of the user's organisation.
            damageDeclarationFormButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_CUSTOMER_SUPPORT_FORM)
                // The organization is read on each tap, so the link follows the user's
                // organization at that moment, with NL and DE each mapped to their own localized
                // key.
                val formLink = when (viewModel.userRepository.getUser().organization) {
                    Organization.NL -> getLocalizedString("car_damage_customer_support_damage_form_link_nl")
                    Organization.DE -> getLocalizedString("car_damage_customer_support_damage_form_link_de")
                }
                navigateSafely(ToWebViewAction(formLink))
            }

            callCustomerSupportButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_CUSTOMER_SUPPORT_CALL)
                // The number is chosen per organization in the same way as the form link.
                dialPhoneNumber(
                    when (viewModel.userRepository.getUser().organization) {
                        Organization.NL -> getLocalizedString("support_phone_number_nl")
                        Organization.DE -> getLocalizedString("support_phone_number_de")
                    }
                )
            }

            // The damaged area received in this screen's arguments is passed on unchanged to the
            // kind of damage.
            continueButton.setOnClickListener {
                navigateSafely(ToDamageTypeScreenAction(navArgs.selectedDamageArea))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, so the screen event is sent again each time the screen comes back
        // to the foreground, such as on return from the web view or the dialer.
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_CUSTOMER_SUPPORT_SCREEN)
    }
}
