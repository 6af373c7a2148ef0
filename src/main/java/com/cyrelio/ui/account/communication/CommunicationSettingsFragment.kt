/*
 * Builds and drives the communication settings screen, where the user picks, per category, which
 * channels (email, push, SMS) may reach them. onViewCreated fills labels, builds each section's
 * rows and wires their callbacks, then subscribes updateUI and handleError to the view model. Each
 * row or tab index is turned into a NotificationOption by indexing the matching option list from
 * the view model, and the change is sent through viewModel.runAsync. updateUI maps back the other
 * way, using indexOf on the same lists to find which row to set. Before a push channel is turned
 * on, requestPushPermissionIfNeeded may send the user to the system notification settings.
 */
package com.cyrelio.ui.account.communication

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.MainActivity
import com.cyrelio.R
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.openNotificationSettings
import app.communication.SegmentTouchListener
import app.communication.SwitchSectionData
import databinding.FragmentCommunicationSettingsBinding
import notifications.NotificationPermissionChecker
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunicationSettingsFragment : BaseFragment(R.layout.fragment_communication_settings) {
    /**
     * The view binding comes from a delegate, so it is only usable while the fragment's view
     * exists, from onViewCreated onward.
     */
    private val binding by FragmentBindings.viewBinding(this, FragmentCommunicationSettingsBinding::bind)

    /**
     * The view model is resolved through Koin's viewModel delegate and shared by every callback
     * and by updateUI.
     */
    private val viewModel: CommunicationSettingsViewModel by viewModel()

    /**
     * These getters read the view model's lists on each access. Row position i in a section maps
     * to element i of its list, so each list must stay in the same order as the rows built in
     * onViewCreated.
     */
    private val commercialOptions: List<NotificationOption>
        get() = viewModel.allOptions
    private val personalOptions: List<NotificationOption>
        get() = viewModel.emailAndPushOptions
    private val tripOptions: List<NotificationOption>
        get() = viewModel.smsAndPushOptions

    /**
     * Read fresh on every access, so updateUI always shows the repository's current user.
     */
    private val user: User
        get() = viewModel.userRepository.currentUser

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity; the job from its app component is handed to the view model on every
        // resume.
        viewModel.runAsync { viewModel.attachToAndMaybePostpone((requireActivity() as MainActivity).appComponent().job) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are looked up by key through getLocalizedString rather than from Android string
        // resources.
        binding.communicationSettingsHeader.title = getLocalizedString("communication_settings_header_title")
        binding.communicationSettingsInfoTitleTextView.text = getLocalizedString("communication_settings_contact_info_title")
        binding.communicationSettingsInfoSubtitleTextView.text = getLocalizedString("communication_settings_contact_info_subtitle")
        binding.emailHeaderTextView.text = getLocalizedString("communication_settings_contact_email_title")
        binding.mobileNumberHeaderTextView.text = getLocalizedString("communication_settings_contact_mobile_title")

        binding.commercialNotification.title = getLocalizedString("communication_settings_commercial_title")
        binding.commercialNotification.subtitle = getLocalizedString("communication_settings_commercial_subtitle")
        binding.tripNotification.title = getLocalizedString("communication_settings_trip_notification_title")
        binding.tripNotification.subtitle = getLocalizedString("communication_settings_trip_notification_subtitle")
        binding.personalServiceNotifications.title = getLocalizedString("communication_settings_personal_title")
        binding.personalServiceNotifications.subtitle = getLocalizedString("communication_settings_personal_subtitle")
        binding.myReservationDetails.title = getLocalizedString("communication_settings_reservation_title")
        binding.additionalDriversReservationDetails.title = getLocalizedString("communication_settings_reservation_details_title")

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("communication_settings_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        // Rows are built in the order email, push, SMS, so a tap on row 1 resolves to
        // commercialOptions[1], which must be PUSH for the permission check to apply.
        binding.commercialNotification.populateRows(
            switches = listOf(
                SwitchSectionData(
                    getLocalizedString("communication_settings_method_email"),
                    getLocalizedString("communication_settings_commercial_email_description")
                ),
                SwitchSectionData(
                    getLocalizedString("communication_settings_method_push_notifications"),
                    getLocalizedString("communication_settings_commercial_push_description")
                ),
                SwitchSectionData(
                    getLocalizedString("communication_settings_method_sms"),
                    getLocalizedString("communication_settings_commercial_sms_description")
                )
            ),
            radioButtonOnClicked = { index, isChecked ->
                dismissNotificationBar()
                val option = commercialOptions[index]
                viewModel.runAsync { viewModel.onCommercialNotificationOptionChanged(option, isChecked) }
            },
            switchOnClicked = { index, isChecked -> requestPushPermissionIfNeeded(commercialOptions[index], isChecked) }
        )

        // Tab 0 is SMS and tab 1 is push; tripOptions must follow the same order because both
        // callbacks index it by tab position.
        val tripItems = listOf(
            getLocalizedString("communication_settings_method_sms"),
            getLocalizedString("communication_settings_method_push_notifications")
        )
        // The Boolean argument is ignored, so selecting a tab always sends a change for that
        // single option, which lets only one trip channel be active at a time.
        val onSegmentSelected: (Int, Boolean) -> Unit = { index, _ ->
            dismissNotificationBar()
            val option = tripOptions[index]
            viewModel.runAsync { viewModel.onTripNotificationOptionChanged(option) }
        }
        // The negated flag means only tapping a tab that is not yet selected counts as turning it
        // on. Tapping an unselected push tab with notifications disabled opens settings and
        // returns true; tapping an already selected tab returns false.
        val onSegmentCanSelectedNow: (Int, Boolean) -> Boolean = { index, isAlreadySelect ->
            requestPushPermissionIfNeeded(tripOptions[index], !isAlreadySelect)
        }
        val tabLayout = binding.tripNotification.binding.tabLayout
        tripItems.map { item ->
            val tab = tabLayout.newTab()
            tab.setText(item)
            tabLayout.addTab(tab)
        }
        // Each tab view gets a touch listener that may veto the selection before it happens
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).setOnTouchListener(SegmentTouchListener(onSegmentCanSelectedNow, i, onSegmentSelected))
            }
        }

        // Same row order as the commercial section minus SMS, so personalOptions is indexed 0 for
        // email and 1 for push.
        binding.personalServiceNotifications.populateRows(
            switches = listOf(
                SwitchSectionData(
                    getLocalizedString("communication_settings_method_email"),
                    getLocalizedString("communication_settings_commercial_email_description")
                ),
                SwitchSectionData(
                    getLocalizedString("communication_settings_method_push_notifications"),
                    getLocalizedString("communication_settings_commercial_push_description")
                )
            ),
            radioButtonOnClicked = { index, isChecked ->
                dismissNotificationBar()
                val option = personalOptions[index]
                viewModel.runAsync { viewModel.onPersonalNotificationOptionChanged(option, isChecked) }
            },
            switchOnClicked = { index, isChecked -> requestPushPermissionIfNeeded(personalOptions[index], isChecked) }
        )

        // Single-row section, so the callback index is always 0 into pushOnlyOptions.
        binding.myReservationDetails.populateRows(
            switches = listOf(
                SwitchSectionData(
                    getLocalizedString("communication_settings_reservation_subtitle"),
                    getLocalizedString("communication_settings_reservation_subtitle_description")
                )
            ),
            radioButtonOnClicked = { index, isChecked ->
                dismissNotificationBar()
                val option = viewModel.pushOnlyOptions[index]
                viewModel.runAsync { viewModel.onMyReservationOptionChanged(option, isChecked) }
            },
            switchOnClicked = { index, isChecked -> requestPushPermissionIfNeeded(viewModel.pushOnlyOptions[index], isChecked) }
        )

        // Single row with only a title, so the index is always 0 into emailOnlyOptions.
        binding.additionalDriversReservationDetails.populateRows(
            switches = listOf(
                SwitchSectionData(
                    getLocalizedString("communication_settings_reservation_details_subtitle")
                )
            ),
            radioButtonOnClicked = { index, isChecked ->
                dismissNotificationBar()
                val option = viewModel.emailOnlyOptions[index]
                viewModel.runAsync { viewModel.onReservationAdditionalDriverOptionChanged(option, isChecked) }
            },
            switchOnClicked = { index, isChecked -> requestPushPermissionIfNeeded(viewModel.emailOnlyOptions[index], isChecked) }
        )

        // The bar starts hidden and is only shown again by handleError.
        binding.notificationBar.hide()

        // Later changes in the view model re-run updateUI and errors go to handleError; the direct
        // call below renders the current state right away instead of waiting for the first change.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        updateUI()
    }

    /**
     * Each section is hidden while its settings are null and its switches are only set once data
     * is present, so a section never shows switch states that were not loaded.
     */
    private fun updateUI() {
        binding.loadingIndicator.isVisible = viewModel.isLoading

        binding.mobileNumberTextView.text = user.phoneNumber
        // Number and header are hidden together when the phone number is null or empty, so the
        // header never stands alone.
        binding.mobileNumberTextView.isVisible = !user.phoneNumber.isNullOrEmpty()
        binding.mobileNumberHeaderTextView.isVisible = !user.phoneNumber.isNullOrEmpty()
        binding.emailTextView.text = user.email

        binding.commercialNotification.isVisible = viewModel.commercialNotifications != null
        viewModel.commercialNotifications?.let {
            // indexOf looks up each row's position from the option list instead of fixed indices;
            // it yields -1 for an option that is not in the list.
            binding.commercialNotification.setSwitchChecked(commercialOptions.indexOf(NotificationOption.PUSH), it.pushNotification)
            binding.commercialNotification.setSwitchChecked(commercialOptions.indexOf(NotificationOption.EMAIL), it.email)
            binding.commercialNotification.setSwitchChecked(commercialOptions.indexOf(NotificationOption.SMS), it.sms)
        }

        binding.tripNotification.isVisible = viewModel.tripNotifications != null
        viewModel.tripNotifications?.let {
            // SMS is applied before push, both through selectSegmentIfChecked with their own flag.
            binding.tripNotification.selectSegmentIfChecked(tripOptions.indexOf(NotificationOption.SMS), it.sms)
            binding.tripNotification.selectSegmentIfChecked(tripOptions.indexOf(NotificationOption.PUSH), it.pushNotification)
        }

        binding.personalServiceNotifications.isVisible = viewModel.personalNotifications != null
        viewModel.personalNotifications?.let {
            binding.personalServiceNotifications.setSwitchChecked(personalOptions.indexOf(NotificationOption.EMAIL), it.email)
            binding.personalServiceNotifications.setSwitchChecked(personalOptions.indexOf(NotificationOption.PUSH), it.pushNotification)
        }

        binding.myReservationDetails.isVisible = viewModel.reservationNotifications != null
        viewModel.reservationNotifications?.let {
            binding.myReservationDetails.setSwitchChecked(viewModel.pushOnlyOptions.indexOf(NotificationOption.PUSH), it.pushNotification)
        }

        // This section needs both loaded data and canEditAdditionalDriverOptions() to show; its
        // switch is still set whenever data exists, even while hidden.
        binding.additionalDriversReservationDetails.isVisible = viewModel.reservationNotificationsForAdditionalDrivers != null && viewModel.canEditAdditionalDriverOptions()
        viewModel.reservationNotificationsForAdditionalDrivers?.let {
            binding.additionalDriversReservationDetails.setSwitchChecked(viewModel.emailOnlyOptions.indexOf(NotificationOption.EMAIL), it.email)
        }
    }

    /**
     * Errors from the view model show in the notification bar, which dismissNotificationBar hides
     * again on the next setting change.
     */
    private fun handleError(error: Exception) {
        showErrorNotification(binding.notificationBar, error)
    }

    private fun dismissNotificationBar() {
        binding.notificationBar.hide()
    }

    /**
     * Only turning on PUSH while notifications are disabled opens the system settings and returns
     * true; for example EMAIL turned on, or PUSH turned off, returns false without side effects.
     */
    private fun requestPushPermissionIfNeeded(
        option: NotificationOption,
        isChecked: Boolean
    ): Boolean {
        if (option == NotificationOption.PUSH && isChecked) {
            if (!NotificationPermissionChecker(requireContext()).isEnabled()) {
                openNotificationSettings(requireActivity())
                return true
            }
        }
        return false
    }
}
