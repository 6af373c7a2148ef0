package com.cyrelio.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.ActionGlobalWebViewArgs
import com.cyrelio.R
import com.cyrelio.databinding.ContentMenuBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import extensions.navSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainMenuFragment : BaseFragment(R.layout.content_menu) {
    private val binding by FragmentBindings.viewBinding(this, ContentMenuBinding::bind)

    /** The menu's views (drawer, progress indicator), for the screens in its nav host. */
    val menuBinding: ContentMenuBinding get() = binding

    private val viewModel by viewModel<MenuViewModel>()

    /**
     * Lazy, so the activity's nav host is looked up on the first click rather than during
     * construction.
     */
    private val navController by lazy { requireActivity().findNavController(R.id.nav_menu_fragment) }

    // Fragment lifecycle functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //show the loading indicator
        binding.progressCircularMenu.show()

        binding.loggedInLayout.apply {
            // Text properties
            bookButton.text = getLocalizedString("menu_book_button")
            roadTripsButton.text = getLocalizedString("menu_road_trips_button")
            upcomingBookingsButton.text = getLocalizedString("menu_upcoming_reservations_button")
            tripHistoryButton.text = getLocalizedString("menu_trip_history_button")
            supportTitle.text = getLocalizedString("menu_support_title")
            supportSubtitle.text = getLocalizedString("menu_support_subtitle")
            faqButton.text = getLocalizedString("menu_faq_button")
            emailButton.text = getLocalizedString("menu_email_button")
            termsAndConditionsText.text = getLocalizedString("menu_terms_and_conditions")
            versionText.text = getString(R.string.version, "4.40.0")

            //Listeners
            closeButton.setOnClickListener { toggleDrawer() }
            // Each entry opens its screens in the menu's nav host, then closes the drawer.
            bookButton.setOnClickListener {
                navController.navigate(R.id.create_booking_navigation)
                toggleDrawer()
            }
            roadTripsButton.setOnClickListener {
                navController.navigate(R.id.road_trips_navigation)
                toggleDrawer()
            }
            // Upcoming reservations and trip history each have their own list screen.
            upcomingBookingsButton.setOnClickListener {
                navController.navigate(R.id.upcoming_booking_navigation)
                toggleDrawer()
            }
            tripHistoryButton.setOnClickListener {
                navController.navigate(R.id.past_booking_navigation)
                toggleDrawer()
            }
        }

        //Handle on back button requests
        binding.apply {
            // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed
            // and a recreated view does not stack a second one.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                true
            ) {
                if (root.isDrawerOpen(navView)) {
                    root.closeDrawers()
                } else {
                    // Remove this callback before forwarding the press. Otherwise the dispatcher
                    // would route the press back to this same enabled callback instead of to the
                    // default back handling.
                    this.remove()
                    requireActivity().onBackPressed()
                }
            }
        }

        //Set up info for support section
        val faqUrl: String
        val supportEmail: String
        val termsUrl: String
        val phoneNumber: String
        // Each branch must assign all four vals, because Kotlin requires them to be definitely
        // assigned before the listeners below capture them. Adding an Organization value therefore
        // needs a matching branch here.
        when (viewModel.userRepository.getUser().organization) {
            Organization.NL -> {
                faqUrl = getLocalizedString("support_faq_nl")
                supportEmail = getLocalizedString("support_email_nl")
                termsUrl = getLocalizedString("support_terms_and_conditions_nl")
                phoneNumber = getLocalizedString("support_phone_number_nl")
            }
            Organization.DE -> {
                faqUrl = getLocalizedString("support_faq_de")
                supportEmail = getLocalizedString("support_email_de")
                termsUrl = getLocalizedString("support_terms_and_conditions_de")
                phoneNumber = getLocalizedString("support_phone_number_de")
            }
        }
        binding.loggedInLayout.apply {
            faqButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl)))
            }
            emailButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // EXTRA_EMAIL takes an array of addresses, even for a single recipient.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
                startActivity(intent)
            }
            // The web view is a screen of the app's main graph, over the menu.
            termsAndConditionsText.setOnClickListener {
                navSafely(ActionGlobalWebViewArgs(termsUrl))
            }
            //phone number
            phoneButton.text = phoneNumber
            phoneButton.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The "tel:" scheme is what the dialer expects.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)))
            }
        }

        //Refresh the UI on view model updates; errors are ignored
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) {}

        // Apply the current user state once now, since the observer above only reacts to later
        // view model updates.
        updateUI()
    }

    private fun updateUI() {
        binding.loggedInLayout.apply {
            // Road trips were hidden while the user's blocked collection had an entry; the user
            // model has no such collection any more, so they always show.
            roadTripsButton.visibility = View.VISIBLE
        }
    }

    private fun toggleDrawer() {
        binding.apply {
            if (root.isDrawerOpen(navView))
                root.closeDrawers()
            else
                root.open()
        }
    }
}
