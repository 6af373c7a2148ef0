/*
 * Hosts the explore screen: a map list embedded as a child fragment, with a drawer menu beside it.
 * `onViewCreated` localizes the drawer texts and picks the support phone number by app language.
 * It routes each menu item either through `openUrl` to the web view destination or to the dialer.
 * It then makes sure the child `MapListFragment` exists and connects its callbacks to navigation
 * to car details, location search and the car filter.
 */
package com.cyrelio.ui.explore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.add
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.ActionGlobalWebViewArgs
import com.cyrelio.BuildConfig
import com.cyrelio.R
import com.cyrelio.databinding.ExploreMapListFragmentBinding
import com.cyrelio.sharedmodels.Language
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.booking.mapList.MapListFragment
import com.cyrelio.ui.booking.mapList.MapListFragmentArgs
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import language.LanguageManager
import extensions.dialPhoneNumber
import extensions.navigateSafely
import org.koin.android.ext.android.inject

class ExploreMapListFragment : BaseFragment(R.layout.explore_map_list_fragment) {

    private val binding by FragmentBindings.viewBinding(this, ExploreMapListFragmentBinding::bind)

    private val languageProvider: LanguageManager by inject()
    val language: Language
        get() = languageProvider.getLanguage()

    /**
     * Looks the child up on every access, so it is null until the transaction in `onViewCreated`
     * has added it. Because the cast is `as MapListFragment?`, a null result passes through, but a
     * fragment of another type in that container would throw `ClassCastException`.
     */
    val mapListFragment: MapListFragment?
        get() = childFragmentManager.findFragmentById(R.id.mapListFragmentContainerView) as MapListFragment?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        applyStatusBarStyle(activity, StatusBarStyle.WHITE)
        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("explore_map_title"),
            navIconResId = R.drawable.ic_menu,
            showTextMenu = false,
            textMenuTitle = null,
        ) {
            binding.drawerLayout.open()
        }

        // Assigned exactly once inside the block below and captured later by the phone button's
        // click listener, so the number shown and the number dialled are the same string.
        val phoneNumber: String
        with(binding) {
            loginButton.setText(getLocalizedString("explore_menu_login_button"))
            signUpButton.setText(getLocalizedString("explore_menu_signup_button"))
            supportTitleTextView.setText(getLocalizedString("menu_support_title"))
            supportSubtitle.setText(getLocalizedString("menu_support_subtitle"))
            // Only German selects the `_de` number; every other language, not just Dutch, falls
            // back to the `_nl` number.
            phoneNumber = if (language == Language.GERMAN) {
                getLocalizedString("support_phone_number_de")
            } else {
                getLocalizedString("support_phone_number_nl")
            }
            faqButton.setText(getLocalizedString("menu_faq_button"))
            emailButton.setText(getLocalizedString("menu_email_button"))
            phoneButton.setText(phoneNumber)

            termsAndConditionsTextView.setText(
                getLocalizedString("menu_terms_and_conditions")
            )

            versionTextView.setText(getString(R.string.version, "4.40.0"))
        }

        with(binding) {
            closeButton.setOnClickListener { binding.drawerLayout.closeDrawers() }

            loginButton.setOnClickListener {
                openUrl(BuildConfig.UNIVERSITY_LOGIN_URL)
            }
            signUpButton.setOnClickListener {
                openUrl(BuildConfig.UNIVERSITY_SIGNUP_URL)
            }
            faqButton.setOnClickListener {
                openUrl(BuildConfig.FAQ_URL)
            }
            emailButton.setOnClickListener {
                openUrl(BuildConfig.SUPPORT_EMAIL_ADDRESS)
            }
            phoneButton.setOnClickListener {
                // Spaces are stripped so the number forms a valid tel URI, e.g. "12 34" becomes
                // "tel:1234". The dialer takes it; a web view can't open a tel URI.
                dialPhoneNumber(phoneNumber.replace(" ", ""))
            }
            termsAndConditionsTextView.setOnClickListener {
                openUrl(BuildConfig.TERMS_AND_CONDITIONS_URL)
            }
        }

        with(childFragmentManager) {
            // After a configuration change the fragment manager restores the child by itself, so
            // adding it only when none is found keeps it from being added twice.
            if (mapListFragment == null) {
                beginTransaction().apply {
                    setReorderingAllowed(true)
                    add<MapListFragment>(
                        R.id.mapListFragmentContainerView,
                        args = MapListFragmentArgs().toBundle()
                    )
                    // The commit runs synchronously, so `mapListFragment` finds the child on the
                    // next lines; with a plain `commit()` the lookup would still return null and
                    // `!!` would throw. Allowing state loss avoids the exception that a commit
                    // after the state is saved would raise.
                    commitNowAllowingStateLoss()
                }
            }
            // The callbacks are set on every `onViewCreated`, not only when the child is created,
            // because a restored child is a new instance and holds none of them.
            mapListFragment!!.onCarSelected =
                { car -> navigateSafely(ToCarDetailsAction(car)) }
            mapListFragment!!.onSearchPlaceSelected =
                { navigateSafely(ActionOnlyNavDirections(R.id.toSearchLocationScreen)) }
            mapListFragment!!.onFilterCarsSelected =
                { navigateSafely(ActionOnlyNavDirections(R.id.toCarsFilterScreen)) }
        }
    }

    /**
     * The links go through the global web view destination, the email address included.
     */
    fun openUrl(url: String) {
        navigateSafely(ActionGlobalWebViewArgs(url))
    }
}
