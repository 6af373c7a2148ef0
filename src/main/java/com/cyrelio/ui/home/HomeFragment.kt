/*
 * Shows the app's start screen and turns its buttons and view model events into dialogs and
 * navigation. The view is bound by hand in bindHome, button taps go to the view model, and each
 * one-shot event from the view model opens a dialog or navigates to another destination. updateUI
 * sets the button texts and shows or hides the buttons and loading indicator from the view model's
 * state. It runs once without animation when the view is created and again through the value
 * observer.
 */
package com.cyrelio.ui.home

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrelio.MainActivity
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.buttons.ImageButton
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import databinding.FragmentHomeBinding
import extensions.animateConstraints
import extensions.navSafely
import extensions.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment(R.layout.fragment_home)
{
    /**
     * Built from the fragment's root view by bindHome, which throws if a required child view is
     * missing.
     */
    val binding : FragmentHomeBinding by FragmentBindings.viewBinding(this, ::bindHome)
    val viewModel : HomeViewModel by viewModel()

    /**
     * Looks up each required child in turn and stops at the first one missing. The guideline and
     * header logo are only checked for presence; the binding keeps the root, the three buttons and
     * the loading indicator.
     */
    private fun bindHome(view : View) : FragmentHomeBinding
    {
        var id = R.id.centerXGuideline
        val centerXGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
        if (centerXGuideline != null)
        {
            id = R.id.exploreButton
            val exploreButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (exploreButton != null)
            {
                id = R.id.headerLogo
                val headerLogo = ViewBindings.findChildViewById<ImageView>(view, id)
                if (headerLogo != null)
                {
                    id = R.id.loadingIndicator
                    val loadingIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                    if (loadingIndicator != null)
                    {
                        id = R.id.loginButton
                        val loginButton = ViewBindings.findChildViewById<ImageButton>(view, id)
                        if (loginButton != null)
                        {
                            id = R.id.signupButton
                            val signupButton = ViewBindings.findChildViewById<ImageButton>(view, id)
                            if (signupButton != null)
                            {
                                // the root view must be a ConstraintLayout
                                view as ConstraintLayout
                                return FragmentHomeBinding(view, exploreButton, loadingIndicator, loginButton, signupButton)
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first missing view. For
        // example, if loginButton is absent, the message names R.id.loginButton.
        val resName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val toolbar = (activity as MainActivity).supportActionBar
        toolbar?.hide()
        applyStatusBarStyle(requireActivity(), StatusBarStyle.TRANSPARENT_LIGHT)

        binding.signupButton.setOnClickListener {
            viewModel.onSignupSelected()
        }
        binding.loginButton.setOnClickListener {
            viewModel.onLoginSelected()
        }
        binding.exploreButton.setOnClickListener {
            viewModel.onExploreSelected()
        }
        // The observer takes updateUI for state changes and handleError for failures.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        observeEvent(viewModel.unsupportedOsEvent) {
            MaterialAlertDialogBuilder(requireContext(), 0).apply {
                setCancelable(false)
                setTitle(getLocalizedString("alert_sdk_not_supported_title"))
                setMessage(getLocalizedString("alert_sdk_not_supported_subtitle"))
            }.show()
        }
        observeEvent(viewModel.firstRunEvent) {
            navSafely(ActionOnlyNavDirections(R.id.toOnboarding))
        }
        // Opens the permission primer with a localized title and subtitle and a request for fine
        // location only.
        observeEvent(viewModel.locationPermissionEvent) {
            val action = ToLocationPermissionDirections(
                getLocalizedString("primer_location_title"),
                getLocalizedString("primer_location_subtitle"),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
            navSafely(action)
        }
        observeEvent(viewModel.trackingConsentEvent) {
            navSafely(ActionOnlyNavDirections(R.id.toTrackingConsent))
        }
        // Logs the login and registers the activity as an observer of the process lifecycle before
        // leaving for the main menu.
        observeEvent(viewModel.navigateToDriverEvent) {
            analyticsTracker.track(TrackingEvent.LOGGED_IN)
            val activity = requireActivity() as MainActivity
            // The activity must implement LifecycleObserver for this call to compile.
            ProcessLifecycleOwner.get().lifecycle.addObserver(activity)
            navSafely(ActionOnlyNavDirections(R.id.toMainMenu))
        }
        observeEvent(viewModel.navigateToBusinessEvent) {
            navSafely(ActionOnlyNavDirections(R.id.toInvitedDriverWelcome))
        }
        observeEvent(viewModel.loginEvent) {
            navSafely(ActionOnlyNavDirections(R.id.toLogin))
        }
        observeEvent(viewModel.signupEvent) {
            navSafely(ActionOnlyNavDirections(R.id.toSignup))
        }
        observeEvent(viewModel.exploreEvent) {
            navSafely(ActionOnlyNavDirections(R.id.toExploreMapList))
        }

        // Sets the initial texts and visibilities without animation, because the view has only
        // just been laid out.
        updateUI(false)
    }

    /**
     * Because of setCancelable(false), back presses and outside taps don't dismiss the dialog. It
     * closes only through one of the two buttons, which call onRetrySelected and
     * onCancelLoginSelected.
     */
    private fun handleError(error: Exception)
    {
        MaterialAlertDialogBuilder(requireContext(), 0).apply {
            setCancelable(false)
            setTitle(getErrorTitle(error))
            setMessage(getErrorSubtitle(error))
            setPositiveButton(getLocalizedString("alert_action_retry_title")) { _, _ ->
                viewModel.onRetrySelected()
            }
            setNegativeButton(getLocalizedString("button_cancel")) { _, _ ->
                viewModel.onCancelLoginSelected()
            }
        }.create().show()
    }

    /**
     * Texts are reapplied on every call, so the buttons keep the current localized strings. When
     * animate is true, the transition starts before the visibility changes below.
     */
    fun updateUI(animate: Boolean = true)
    {
        if (animate)
        {
            // AutoTransition handles the layout changes of all three buttons, and a Slide for each
            // one staggers their entrances.
            val transition = TransitionSet().apply {
                addTransition(AutoTransition().apply {
                    addTarget(binding.signupButton)
                    addTarget(binding.loginButton)
                    addTarget(binding.exploreButton)
                })

                val signupTransition = Slide().apply {
                    interpolator = AccelerateOvershootInterpolator()
                    // Durations are 150 ms for signup, 220 ms for login and 500 ms for explore, so
                    // the buttons arrive in that order.
                    duration = 150
                    addTarget(binding.signupButton)
                }
                addTransition(signupTransition)

                val loginTransition = Slide().apply {
                    interpolator = AccelerateOvershootInterpolator()
                    duration = 220
                    addTarget(binding.loginButton)
                }
                addTransition(loginTransition)

                // No interpolator is set here, unlike the other two slides, so explore uses the
                // Slide default.
                val exploreTransition = Slide().apply {
                    duration = 500
                    addTarget(binding.exploreButton)
                }
                addTransition(exploreTransition)
            }

            animateConstraints(transition)
        }

        binding.signupButton.text = getLocalizedString("welcome_signup_button")
        binding.loginButton.text = getLocalizedString("welcome_login_button")
        binding.exploreButton.text = getLocalizedString("welcome_explore_button")

        // The indicator follows loadingState on its own, independent of the buttons.
        binding.loadingIndicator.visibility = if (viewModel.loadingState) View.VISIBLE else View.GONE
        // All three buttons, explore included, follow initializationCompleted. For example, with
        // loadingState true and initialization not completed, only the indicator is shown.
        binding.signupButton.visibility = if (shouldShowAuthButtons()) View.VISIBLE else View.GONE
        binding.loginButton.visibility = if (shouldShowAuthButtons()) View.VISIBLE else View.GONE
        binding.exploreButton.visibility = if (shouldShowAuthButtons()) View.VISIBLE else View.GONE
    }

    /**
     * Reads the view model's flag on every call, so its value is never cached here.
     */
    fun shouldShowAuthButtons() : Boolean
    {
        return viewModel.initializationCompleted
    }

    /**
     * Runs on every resume, including a return from a screen opened here. Each time it tracks
     * START_SCREEN again and tells the view model the screen appeared.
     */
    override fun onResume()
    {
        super.onResume()

        analyticsTracker.track(TrackingEvent.START_SCREEN)
        viewModel.onViewAppeared()
    }
}
