/*
 * Shows a full-screen dialog asking the user to enable push notifications, with translated texts,
 * a cancel button that just closes it and a button that opens the app's system settings. Whenever
 * the dialog resumes with notifications already enabled, it reports true to the consent callback
 * and closes itself. Returning from settings after enabling them therefore finishes the flow.
 */
package com.cyrelio.ui.pushNotifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.cyrelio.R
import com.cyrelio.Translator
import com.cyrelio.databinding.FragmentPushNotificationConsentBinding
import notifications.NotificationPermissionChecker
import org.koin.android.ext.android.inject

class PushNotificationConsentDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is only referenced
     * while it exists.
     */
    private var binding: FragmentPushNotificationConsentBinding? = null
    private val translations by inject<Translator>()
    private fun submitConsent() {
        val isNotificationsEnabled = NotificationPermissionChecker(requireContext()).isEnabled()
        onConsent(isNotificationsEnabled)
        findNavController().popBackStack()
    }

    /**
     * Receives the enabled state when consent is submitted; the default does nothing.
     */
    private var onConsent : (Boolean) -> Unit = {}
    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentPushNotificationConsentBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Runs on first display and again on each return from settings, so this check is what detects
     * a change made outside the app.
     */
    override fun onResume() {
        super.onResume()
        if (NotificationPermissionChecker(requireContext()).isEnabled()) {
            submitConsent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion holds because onCreateView assigns the binding before this runs.
        binding!!.let { binding ->
            binding.title.text = translations.translate("primer_notification_disabled_title")
            binding.subtitle.text = translations.translate("primer_notification_disabled_subtitle")

            binding.cancelButton.text = translations.translate("primer_reject_button")
            binding.cancelButton.setOnClickListener {
                // Closing here skips submitConsent, so the consent callback is not invoked.
                findNavController().popBackStack()
            }
            binding.settingsButton.text = translations.translate("button_settings")
            binding.settingsButton.setOnClickListener {
                // Redirect to settings
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .apply {
                            data = Uri.parse("package:" + this@PushNotificationConsentDialog.requireActivity().packageName)
                        }
                this@PushNotificationConsentDialog.startActivity(intent)
            }

            // If the dialog or its window is null, the slide animation is simply not applied.
            val params = dialog?.window?.attributes
            params?.windowAnimations = R.style.DialogSlideAnimation
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
