/*
 * Asks the user, partway through a damage report, whether the damaged car can still be driven.
 * onViewCreated sets the toolbar and every visible text from localized-string keys, then wires the
 * three buttons; yes and no each navigate onward, passing along the damage area this screen
 * received as a navigation argument. onResume logs the screen-view event.
 */
package com.cyrelio.ui.driveMode.damage.carOperational

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentCarOperationalBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportType
import extensions.navigateSafely
import extensions.showDialog

class CarOperationalFragment : BaseFragment(R.layout.fragment_car_operational) {

    private val binding by FragmentBindings.viewBinding(this, FragmentCarOperationalBinding::bind)
    /**
     * Carries selectedDamageArea from the previous step; this screen only forwards it, unchanged,
     * to whichever destination the user picks.
     */
    private val args: CarOperationalFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Back arrow only; the text menu is turned off, so its title is left null.
            setUpToolbar(
                toolbar.appBarLayout,
                getLocalizedString("car_operational_title"),
                navIconResId = R.drawable.ic_arrow_back_green,
                showTextMenu = false,
                textMenuTitle = null
            )
            titleTextView.text = getLocalizedString("car_operational_header_title")
            subtitleTextView.text = getLocalizedString("car_operational_header_subtitle")
            damageExamplesButton.text = getLocalizedString("car_operational_damage_examples_button")
            yesButton.text = getLocalizedString("button_yes")
            noButton.text = getLocalizedString("button_no")

            // Listeners: the examples of unsafe damage; a car that can be driven asks about other
            // parties next, one that can't goes to customer support.
            damageExamplesButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_CAR_OPERATIONAL_INF)
                showDialog(DamageExamplesBottomSheet())
            }
            yesButton.setOnClickListener { navigateSafely(ToOtherPartyInvolvedCheckDirections(args.selectedDamageArea)) }
            noButton.setOnClickListener {
                navigateSafely(ToCustomerSupportDirections(CustomerSupportType.CAR_NOT_OPERATIONAL, args.selectedDamageArea))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onViewCreated, so it fires each time the screen returns
        // to the foreground, not only when its view is first built.
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_CAR_OPERATIONAL_SCREEN)
    }

}
