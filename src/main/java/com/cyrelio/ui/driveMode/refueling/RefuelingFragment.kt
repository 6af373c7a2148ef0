/*
 * Shows the refuelling instructions screen, keeps the mileage field in sync with shared
 * preferences and displays the fuel card PIN from RefuelingViewModel. On view creation it fills
 * the localized texts and prefills the mileage saved for the active booking. It then attaches
 * watchers that write every edit back under the same keys. Changes from the view model go to
 * updateUI, which redraws the PIN and the progress bar, and errors go to handleError.
 */
package com.cyrelio.ui.driveMode.refueling

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.edit
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentRefuelingBinding
import com.cyrelio.repository.booking.BookingException
import com.cyrelio.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.applyDefaultTransition

class RefuelingFragment : BaseFragment(R.layout.fragment_refueling) {

    private val binding by FragmentBindings.viewBinding(this, FragmentRefuelingBinding::bind)
    val viewModel by viewModel<RefuelingViewModel>()

    /**
     * Reads pinCode and isLoading from the view model on every call, so one call redraws both; the
     * only call with animated set to false is the first draw in onViewCreated.
     */
    private fun updateUI(animated: Boolean = true) {
        if (animated) applyDefaultTransition()
        binding.fuelCardPinTextView.text = viewModel.pinCode
        binding.fuelCardPinProgressBar.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("refuelling_title"),
                navIconResId = R.drawable.ic_arrow_back_green,
                showTextMenu = false,
                textMenuTitle = null
            )

            titleTextView.text = getLocalizedString("refuelling_header")
            step1DescriptionTextView.text = getLocalizedString("refuelling_step_1")
            step2DescriptionTextView.text = getLocalizedString("refuelling_step_2")
            step3DescriptionTextView.text = getLocalizedString("refuelling_step_3")
            step4DescriptionTextView.text = getLocalizedString("refuelling_step_4")
            mileageTextInputLayout.hint = getLocalizedString("refuelling_mileage_field_title")
            fuelCardPinDescriptionTextView.text = getLocalizedString("refuelling_footer")

            viewModel.sharedPreferencesUtil.apply {
                val bookingId = getActiveBookingId()
                // A missing booking id key falls back to 0. For example, with active booking 42
                // and stored id 17, the field is left empty.
                val mileageBookingId = getIntOrNull("key_booking_id_for_car_mileage") ?: 0
                // The stored mileage is only shown for the booking it was entered for
                val mileage = if (bookingId == mileageBookingId) {
                    getIntOrNull("key_car_mileage_in_kilometers")?.let { m8_2.i(it) }
                } else null
                mileageEditText.setText(mileage?.km?.toInt()?.toString())
            }

            // The watchers are added after the prefill, so setting the saved mileage does not
            // write it back to preferences.
            mileageEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A lone "0" is cleared at once; the emptied text then reaches the second
                    // watcher, which removes the stored mileage.
                    if (s.toString() == "0") mileageEditText.setText("")
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            mileageEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val mileageKilometers = s?.takeIf { it.isNotEmpty() }?.let {
                        m8_2.i(it.toString().toInt())
                    }
                    viewModel.sharedPreferencesUtil.apply {
                        // The active booking id is written on every edit, so the saved mileage
                        // belongs to the booking that the prefill check compares against.
                        setValue("key_booking_id_for_car_mileage", getActiveBookingId())
                        // An empty field deletes the mileage key instead of storing a value, so
                        // the next prefill reads null and shows nothing.
                        if (mileageKilometers == null)
                            preferences.edit {
                                remove("key_car_mileage_in_kilometers")
                            }
                        else
                            setValue("key_car_mileage_in_kilometers", mileageKilometers.km.toInt())
                    }
                }
            })
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // The first draw has no transition, so the screen opens already showing the current state.
        updateUI(animated = false)
    }

    private fun handleError(error: Exception) {
        val notificationBar = binding.notificationBar
        // A missing tank PIN is shown as an information notice with its own texts; every other
        // error goes to the shared error notification.
        when (error) {
            is BookingException.MissingTankPinCode -> {
                notificationBar.showInfo(
                    getLocalizedString("alert_refuelling_pincode_missing_title"),
                    getLocalizedString("alert_refuelling_pincode_missing_subtitle")
                )
            }
            else -> showErrorNotification(notificationBar, error)
        }
    }
}
