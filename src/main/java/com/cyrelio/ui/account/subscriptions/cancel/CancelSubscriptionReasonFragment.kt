/*
 * Shows a screen where the user picks an end date and a cancellation reason, then confirms
 * cancelling the current subscription. The view model is built from the navigation arguments, and
 * the fragment renders its state. Each value it emits redraws the screen through updateUI. Its
 * reasons list fills the reason dropdown, and a cancel result moves the user on to the
 * confirmation screen. The end date can't be typed; it comes from a date picker that allows no day
 * before the subscription's first possible end date.
 */
package com.cyrelio.ui.account.subscriptions.cancel

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.cyrelio.R
import com.cyrelio.databinding.FragmentCancelSubscriptionReasonBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.DefaultIntBase
import com.cyrelio.utils.TextInputUtilsKt
import extensions.navigateSafely
import extensions.observe
import ui.fragment2.FragmentUtils
import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CancelSubscriptionReasonFragment :
    BaseFragment(R.layout.fragment_cancel_subscription_reason) {

    /**
     * Koin creates the view model lazily and passes the navigation arguments as its parameter, so
     * it is first built when viewModel is first read.
     */
    val viewModel: CancelSubscriptionReasonViewModel by viewModel {
        parametersOf(navArgs)
    }

    private val navArgs by navArgs<CancelSubscriptionReasonFragmentArgs>()

    private val binding by FragmentBindings.viewBinding(this, FragmentCancelSubscriptionReasonBinding::bind)

    val isLoading: Boolean
        get() = viewModel.isLoading

    /////////////
    // Helpers //
    /////////////

    private fun cancelSubscription() =
        viewModel.cancelSubscription()

    /**
     * The picker opens on the date already in the field, or on minDate if the field is blank. A
     * blank field also means no preselected day. Example: a blank field with a minDate of the 15th
     * opens the picker on the 15th with nothing selected.
     */
    fun showEndDatePicker() {
        val minDate = navArgs.cancelSubscriptionReasonEvent.currentSubscription.firstPossibleEndDate.toEpochMilli()
        val fieldDate = TextInputUtilsKt.getText(binding.endDateTextInputLayout)

        // The field text is parsed as UTC, because MaterialDatePicker uses UTC epoch milliseconds
        // for its days.
        val dateFormat = DateFormat.getDateInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // If the field holds text that can't be parsed, the current time is used as both the open
        // month and the selection. A blank field never reaches that fallback, because the checks
        // below use minDate or null instead.
        val fieldDateInMillis = try {
            val parsed = dateFormat.parse(fieldDate)
            parsed?.time ?: Calendar.getInstance().timeInMillis
        } catch (e: ParseException) {
            Calendar.getInstance().timeInMillis
        }

        val initialDateInMillis = if (fieldDate.isNotBlank()) {
            fieldDateInMillis
        } else {
            minDate
        }

        val selectedDate = if (fieldDate.isNotBlank()) {
            fieldDateInMillis
        } else {
            null
        }

        // setStart limits how far back the user can scroll. DateValidatorPointForward disables
        // every day before minDate.
        FragmentUtils.showDialog(
            this,
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(getLocalizedString("cancel_subscription_field_end_date_input_title"))
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setStart(minDate)
                        .setOpenAt(initialDateInMillis)
                        .setValidator(DateValidatorPointForward.from(minDate))
                        .build()
                )
                .setSelection(selectedDate)
                .build()
                .apply {
                    // The positive-button listener gets the fragment and the dismiss listener gets
                    // the binding; both are separate listener classes.
                    addOnPositiveButtonClickListener(CancelSubscriptionDateSelectListener(this@CancelSubscriptionReasonFragment))
                    addOnDismissListener(CancelSubscriptionReasonDismissListener(binding))
                }
        )
    }

    fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    ////////////////
    // Common UI //
    ////////////////

    fun updateUI(animate: Boolean = true) {
        // The initial render passes false, so the screen is set up without a transition animation.
        if (animate) {
            FragmentUtils.beginTransition(this, DefaultIntBase())
        }

        // The field is written only when the view model has an end date, so a null end date leaves
        // the field's current text unchanged.
        viewModel.endDate?.let {
            binding.endDateEditText.setText(DateFormatter.Companion.formatDate(it))
        }
        binding.loadingIndicator.setVisibility(
            if (isLoading) View.VISIBLE else View.GONE
        )
        // Confirming needs all three conditions: nothing is loading, an end date is set and a
        // reason is set.
        binding.confirmButton.setEnabled(
            !isLoading
            && viewModel.endDate != null
            && viewModel.selectedReason != null
        )
    }

    ///////////////
    // Lifecycle //
    ///////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("cancel_subscription_reason_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.apply {
            setTitle(getLocalizedString("cancel_subscription_reason_header_title"))
            setSubtitle(getLocalizedString("cancel_subscription_reason_header_subtitle"))
        }

        // The current-subscription card is filled only when the event carries a subscription. Its
        // price line is the formatted monthly fee and the "price_per_month" text, joined by the
        // text_space_text resource.
        navArgs.cancelSubscriptionReasonEvent.currentPossibleSubscription?.let { subscription ->
            binding.currentSubscriptionView.bind(
                getLocalizedString("subscription_current_subscription_header_title"),
                subscription.type.name,
                subscription.prices.subscriptionDescription,
                getString(
                    R.string.text_space_text,
                    ca_2.n(subscription.type.monthlyFee, 0),
                    getLocalizedString("price_per_month")
                )
            )
        }

        binding.endDateTextInputLayout.hint =
            getLocalizedString("cancel_subscription_field_end_date_title")
        // TYPE_NULL keeps the soft keyboard from opening, so clicks and focus changes are the only
        // ways the field reacts.
        binding.endDateEditText.inputType = InputType.TYPE_NULL
        binding.endDateEditText.setOnFocusChangeListener(CancelSubscriptionReasonFocusListener(this))
        binding.endDateEditText.setOnClickListener { showEndDatePicker() }

        binding.reasonForCancellationTextInputLayout.hint =
            getLocalizedString("cancel_subscription_field_reason_title")
        // With no key listener, the reason can't be typed and comes only from the adapter's items.
        binding.reasonForCancellationTextView.keyListener = null

        binding.confirmButton.apply {
            text = getLocalizedString("cancel_subscription_reason_confirmation_button")
            setOnClickListener { cancelSubscription() }
        }

        // Each observed value calls updateUI, and each error is shown in the notification bar
        // through handleError.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        // Each new list replaces both the adapter and the click listener. Because map keeps the
        // list's order, a clicked position points to the same entry in the captured reasons list.
        observe(viewModel.reasons) { reasons ->
            binding.reasonForCancellationTextView.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.layout_spinner_item,
                    reasons.map { it.name.capitalize(Locale.getDefault()) }
                )
            )
            binding.reasonForCancellationTextView.setOnItemClickListener { _, _, position, _ ->
                viewModel.selectedReason = reasons[position]
            }
        }
        // A cancel result sends the user to the confirmation screen and passes the result along.
        observe(viewModel.cancelResult) { result ->
            navigateSafely(ToCancelSubscriptionConfirmationAction(result))
        }

        // Renders the current state once right away, so the screen is filled before the first
        // emission arrives.
        updateUI(animate = false)
    }
}
