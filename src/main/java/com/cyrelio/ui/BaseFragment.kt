/*
 * Supplies shared behaviour for the app's fragments: it turns exceptions into localized error
 * titles and subtitles for a notification bar, launches the verification activity and unpacks its
 * result, resets navigation to home before logging out, and configures the shared toolbar.
 * Translations and analytics come from Koin injection, and every user-facing string passes through
 * getLocalizedString. Most helpers call requireActivity or requireContext, so the fragment must be
 * attached, and the logout helper also needs the fragment's view to exist.
 */
package com.cyrelio.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyrelio.R
import com.cyrelio.Translator
import com.cyrelio.common.analytics.AnalyticsTracker
import com.cyrelio.components.NotificationBar
import com.cyrelio.repository.NetworkException
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.verification.VerificationActivity
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import databinding.ToolbarBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

open class BaseFragment : Fragment {

    /**
     * Resolved lazily by Koin on first access, so no translator is looked up until a string is
     * first requested.
     */
    val stringResources: Translator by inject()
    val analyticsTracker: AnalyticsTracker by inject()

    // Private and named apart from the screens' own `viewModel` properties, which would otherwise
    // hide it; it only serves the logout below.
    private val baseViewModel: BaseViewModel by inject()

    /**
     * Passes the layout to Fragment, which inflates it as the fragment's view, so subclasses using
     * this constructor need not override onCreateView.
     */
    constructor(layoutId: Int) : super(layoutId)

    constructor() : super()

    /**
     * Gives the connection and timeout exceptions their own titles and the other listed network
     * cases the generic title; any other exception is also recorded to Crashlytics before the
     * generic title is returned.
     */
    fun getErrorTitle(exception: Exception): String {
        return when (exception) {
            is NetworkException.NotConnectedToInternetException ->
                getLocalizedString("alert_not_connected_to_internet_title")
            is NetworkException.TimeoutException ->
                getLocalizedString("alert_connection_timeout_title")
            is NetworkException.NotAuthenticatedException,
            is NetworkException.NotAuthorizedToAccessResourceException,
            is NetworkException.UnknownClientException,
            is NetworkException.UnknownServerException,
            is NetworkException.UnknownHttpException -> {
                getLocalizedString("alert_unknown_error_title")
            }
            else -> {
                // Errors that are not network errors are reported to Crashlytics
                FirebaseCrashlytics.getInstance().recordException(exception)
                getLocalizedString("alert_unknown_error_title")
            }
        }
    }

    /**
     * Mirrors getErrorTitle key for key but records nothing, so showErrorNotification reports an
     * unlisted exception to Crashlytics once, through the title call.
     */
    fun getErrorSubtitle(exception: Exception): String {

        return when (exception) {
            is NetworkException.NotConnectedToInternetException ->
                getLocalizedString("alert_not_connected_to_internet_subtitle")
            is NetworkException.TimeoutException ->
                getLocalizedString("alert_connection_timeout_subtitle")
            is NetworkException.NotAuthenticatedException,
            is NetworkException.NotAuthorizedToAccessResourceException,
            is NetworkException.UnknownClientException,
            is NetworkException.UnknownServerException,
            is NetworkException.UnknownHttpException -> {
                getLocalizedString("alert_unknown_error_subtitle")
            }
            else ->
                getLocalizedString("alert_unknown_error_subtitle")
        }
    }

    fun showErrorNotification(notificationBar: NotificationBar, exception: Exception) {
        notificationBar.showInfo(getErrorTitle(exception), getErrorSubtitle(exception))
    }

    /**
     * Delegates to the activity's back handling, so the outcome depends on the activity and its
     * navigation rather than on this fragment.
     */
    fun goBack() {
        requireActivity().onBackPressed()
    }

    // ------------------------------- Verification -------------------------------

    fun startVerification(verificationType: VerificationType, phoneNumber: String?, organization: Organization) {
        // Starts the verification screen with request code 400, passing the type, the optional
        // phone number and the organization as extras. The answer comes back through the
        // fragment's activity-result callback, where onVerificationResult can unpack it.
        val intent = Intent(requireContext(), VerificationActivity::class.java)
        intent.putExtra("verification_type_key", verificationType)
        intent.putExtra("phone_number_key", phoneNumber)
        intent.putExtra("organization_key", organization)
        startActivityForResult(intent, 400)
        // Called right after starting, so the new activity slides in from the bottom while the
        // current one holds in place.
        requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold)
    }

    /**
     * Only a result code of 400 passes the code on. Any other result code, a null intent or a
     * missing verification_code_key extra returns without calling onSuccessWithCode.
     */
    fun onVerificationResult(resultCode: Int, data: Intent?, onSuccessWithCode: (String) -> Unit) {
        when(resultCode) {
            400 -> {
                val code = data?.getStringExtra("verification_code_key")
                code?.let { onSuccessWithCode(it) }
            }
            else -> {
                return
            }
        }
    }

    // ------------------------------- Logout -------------------------------

    fun logoutUserAndNavigateStart() {
        // Runs in the view's lifecycle scope, so it needs a created view and is cancelled if that
        // view is destroyed. Navigation and then logout run in order inside the same coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            val currentActivity = requireActivity()
            // Since Navigation 2.4 the graph is itself a back-stack entry, so popping back to it
            // always succeeded and skipped the logout; home is now always shown and logout called.
            // Popping up to mobile_navigation inclusively with launchSingleTop clears the whole
            // graph's stack, leaving a single home destination.
            currentActivity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home, null,
                navOptions {
                    launchSingleTop = true
                    popUpTo(
                        R.id.mobile_navigation
                    ) {
                        inclusive = true
                    }
                }
            )

            baseViewModel.logout()
        }
    }

    /** Leaves a nested flow, such as the sign-up, for the start screen of the main graph. */
    fun popToMainNavGraph() {
        // Pops every destination above nav_home but keeps nav_home itself, because inclusive is
        // false. If nav_home is not on the back stack, popBackStack returns false and the stack is
        // left unchanged.
        requireActivity().findNavController(R.id.nav_host_fragment).popBackStack(R.id.nav_home, false)
    }

    // ------------------------------- Translations -------------------------------

    fun getLocalizedString(key: String, vararg args: String): String {
        // The varargs are spread into translate, so callers pass substitution values in the order
        // the translation expects.
        return stringResources.translate(key, *args)
    }

    fun localizedString(key: String, vararg args: String) = getLocalizedString(key, *args)

    companion object {

        /**
         * Sets up the app bar: visibility, title, navigation icon, logo, colours and the status bar style.
         */
        @SuppressLint("RestrictedApi")
        fun BaseFragment.setUpToolbar(
            binding: AppBarLayout,
            title: String? = null,
            @DrawableRes logoResId: Int? = null,
            @DrawableRes navIconResId: Int?,
            green: Boolean = false,
            showTextMenu: Boolean,
            textMenuTitle: String?,
            showAccount: Boolean = false,
            onNavClick: (() -> Unit)? = null
        ) {

            // Hidden only when there is nothing to show. For example, null title, logo and
            // navigation icon with showAccount false gives GONE even when showTextMenu is true,
            // and any one of them set gives VISIBLE.
            binding.visibility =
                if (title == null && logoResId == null && navIconResId == null && !showAccount) View.GONE else View.VISIBLE

            // Binds the toolbar views inside the given AppBarLayout on each call. The title is
            // assigned even when null, which clears any earlier text.
            val b = ToolbarBinding.bind(binding)
            b.toolbarText.text = title

            if (navIconResId != null) {
                b.toolbarView.setNavigationIcon(navIconResId)
            } else {
                b.toolbarView.navigationIcon = null
            }

            val logo = if (logoResId != null) {
                ContextCompat.getDrawable(binding.context, logoResId)
            } else {
                null
            }

            b.toolbarView.logo = logo

            // Replaces any earlier listener. Without onNavClick, the button falls back to goBack.
            b.toolbarView.setNavigationOnClickListener {
                if (onNavClick != null) onNavClick.invoke() else goBack()
            }

            val activity = requireActivity()
            val toolbarTextColour: Int
            // One flag sets the status bar style, the toolbar background and the text colour
            // together: green gives white text on primaryGreen, otherwise black text on white.
            if (green) {
                applyStatusBarStyle(activity, StatusBarStyle.GREEN)
                b.toolbarView.background = ContextCompat.getDrawable(binding.context, R.color.primaryGreen)
                toolbarTextColour = R.color.white
            } else {
                applyStatusBarStyle(activity, StatusBarStyle.WHITE)
                b.toolbarView.background = ContextCompat.getDrawable(binding.context, R.color.white)
                toolbarTextColour = R.color.black
            }

            // The title and the text menu button share that colour, and the button's text is set
            // even while it is hidden.
            b.toolbarText.setTextColor(binding.resources.getColor(toolbarTextColour, null))
            b.textMenuButton.setTextColor(binding.resources.getColor(toolbarTextColour, null))
            b.textMenuButton.isVisible = showTextMenu
            b.textMenuButton.text = textMenuTitle

            b.accountMenuButton.isVisible = showAccount
        }
    }
}
