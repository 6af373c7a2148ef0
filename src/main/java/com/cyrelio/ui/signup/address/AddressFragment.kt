/*
 * Collects a sign-up postal address and keeps the form and the view model in sync in both
 * directions. In onViewCreated, the form is first filled from the view model, and only then are
 * text listeners attached. From that point each keystroke writes back into the view model, and
 * finishing the postcode or house number triggers an address lookup. Every state change the view
 * model emits re-runs updateUI. updateUI pushes looked-up street and city values back into the
 * fields and recomputes the continue button and loading indicator. A navigation event moves the
 * enclosing sign-up coordinator to the create-password step.
 */
package com.cyrelio.ui.signup.address

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentAddressBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.NoSpaceInputFilter
import com.cyrelio.utils.setMaxLength
import com.instabug.library.logging.d_2
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.getParentFragments
import extensions.navigateSafely
import extensions.observeLiveData
import kotlin.text.isBlank
import kotlin.text.isNotBlank
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressFragment :
  BaseFragment(R.layout.fragment_address) {

  private val args: AddressFragmentArgs by navArgs()

  private val viewModel: AddressViewModel by viewModel { d_2.x(args) }

  private val binding by FragmentBindings.viewBinding(this, FragmentAddressBinding::bind)

  /**
   * Read from the view model on every access, so updateUI always compares against the latest
   * looked-up value.
   */
  private val city: String
    get() = viewModel.city

  private val street: String
    get() = viewModel.street

  fun updateUI(animate: Boolean) =
    with(binding) {
      if (animate) applyDefaultTransition()

      // The inequality guard skips setText when the field already holds the value. Text the user
      // just typed is written back into the view model by the listener, so without the guard it
      // would be reset, moving the cursor and firing the listener again.
      if (streetEditText.text.toString() != street)
        streetEditText.setText(street)

      if (cityEditText.text.toString() != city)
        cityEditText.setText(city)

      // The house number addition is the only field not checked. For example, postcode "1234AB",
      // house number "", street "Main", city "X" gives a disabled button. The button also stays
      // disabled while loading, even if all four fields are filled.
      continueButton.isEnabled =
        !viewModel.isLoading &&
        listOf(viewModel.postcode, viewModel.houseNumber, viewModel.street, viewModel.city).none(String::isBlank)

      loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      pageHeader.title =
        when (viewModel.accountType) {
          AccountType.PRIVATE -> getLocalizedString("signup_details_address_private_header_title")
          AccountType.FREELANCER -> getLocalizedString("signup_details_address_business_header_title")
          AccountType.BUSINESS -> getLocalizedString("signup_details_address_business_header_title")
        }

      countryTextInputLayout.hint =
        getLocalizedString("signup_details_address_country_field_title")

      postcodeTextInputLayout.hint =
        getLocalizedString("signup_details_address_postcode_field_title")

      houseNumberTextInputLayout.hint =
        getLocalizedString("signup_details_address_house_number_field_title")

      houseNumberAdditionTextInputLayout.hint =
        getLocalizedString("signup_details_address_house_number_addition_field_title")

      streetTextInputLayout.hint =
        getLocalizedString("signup_details_address_street_name_field_title")

      cityTextInputLayout.hint =
        getLocalizedString("signup_details_address_city_field_title")

      continueButton.text =
        getLocalizedString("button_continue")

      // The when has no else branch, so it must cover every Organization value. NL allows 6
      // characters of postal-address text, and DE allows 5 digits.
      val (postcodeSize, postcodeInputType) =
        when (viewModel.organization) {
          Organization.NL -> 6 to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
          Organization.DE -> 5 to InputType.TYPE_CLASS_NUMBER
        }

      postcodeTextInputLayout.apply {
        // Filters are appended to the existing array rather than replacing it, so any filters
        // already on the field stay in place.
        editText?.filters = editText?.filters?.plus(InputFilter.AllCaps())

        setMaxLength(postcodeSize)

        editText?.inputType = postcodeInputType

        editText?.filters = editText?.filters?.plus(NoSpaceInputFilter.INSTANCE)
      }

      // These fields are filled before any listener is attached below, so filling them does not
      // write the same values back into the view model.
      countryEditText.setText(viewModel.countryName)
      postcodeEditText.setText(viewModel.postcode)
      houseNumberEditText.setText(viewModel.houseNumber)
      houseNumberAdditionEditText.setText(viewModel.houseNumberAddition)
      streetEditText.setText(street)
      cityEditText.setText(city)

      postcodeEditText.addTextChangedListener(afterTextChanged = { editable ->
        viewModel.postcode = editable?.toString() ?: ""
      })
      // The lookup runs whenever editing finishes, even when the postcode fails validation; only
      // the error text depends on the check.
      postcodeEditText.onDoneEditing = {
        analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_POSTAL_CODE_INT)
        postcodeTextInputLayout.error =
          if (viewModel.isPostcodeValid()) null
          else getLocalizedString("field_postcode_error")
        viewModel.lookUpAddressForPostcodeAndHouseNumber()
      }

      houseNumberEditText.addTextChangedListener(afterTextChanged = { editable ->
        viewModel.houseNumber = editable?.toString() ?: ""
      })
      houseNumberEditText.onDoneEditing = {
        analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_NUMBER_INT)
        houseNumberTextInputLayout.error =
          if (viewModel.hasHouseNumber()) null
          else getLocalizedString("field_house_number_error")
        viewModel.lookUpAddressForPostcodeAndHouseNumber()
      }

      houseNumberAdditionEditText.addTextChangedListener(afterTextChanged = { editable ->
        viewModel.houseNumberAddition = editable?.toString() ?: ""
      })

      streetEditText.addTextChangedListener(afterTextChanged = { editable ->
        viewModel.street = editable?.toString() ?: ""
      })

      streetEditText.onDoneEditing = {
        analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_STREET_INT)
        streetTextInputLayout.error =
          if (viewModel.street.isNotBlank()) null
          else getLocalizedString("field_street_error")
      }

      // Unlike the other fields, city is copied during the change rather than after it, using the
      // CharSequence given to onTextChanged.
      cityEditText.addTextChangedListener(onTextChanged = { charSequence, _, _, _ ->
        viewModel.city = charSequence?.toString() ?: ""
      })

      cityEditText.onDoneEditing = {
        analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_CITY_INT)
        cityTextInputLayout.error =
          if (viewModel.city.isNotBlank()) null
          else getLocalizedString("field_city_error")
      }

      continueButton.setOnClickListener {
        analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_CONTINUE)

        clearFocus()

        viewModel.onContinueSelected()
      }
    }

    // Every emitted state re-renders with a transition; the initial render at the end of
    // onViewCreated skips it.
    ViewModelObservers.observeValue(
      this,
      viewModel,
      {
        updateUI(animate = true)
      },
      {
        // Errors are ignored on this screen.
      }
    )

    observeLiveData(viewModel.navigationEvents) {
      // Navigation targets the first SignUpCoordinatorFragment among the parent fragments. If
      // there is none, or it has no navHostFragment, the event does nothing.
      getParentFragments()
        .filterIsInstance<SignUpCoordinatorFragment>()
        .firstOrNull()
        ?.navHostFragment
        ?.navigateSafely(ActionOnlyNavDirections(R.id.toCreatePassword))
    }

    // Sets the button and loading indicator from the current state before any emission arrives.
    updateUI(animate = false)
  }

  override fun onResume() {
    super.onResume()
    // Tracked on every resume, so coming back to this screen records the event again.
    analyticsTracker.track(TrackingEvent.SIGNUP_ADDRESS_SCREEN)
  }
}
