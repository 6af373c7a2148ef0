/*
 * Lets the user type a place query, forwards each edit to SearchViewModel, and redraws the result
 * list, clear button, empty-state text and loading indicator from the view model's state. Tapping
 * a row asks the view model to resolve that place. When its selectedPlace LiveData emits, the
 * place is written into the activity-scoped SelectedPlaceViewModel and the fragment navigates
 * back, which is how the result reaches the previous screen. updateUI is registered as the view
 * model callback next to handleError, and it is also called once directly so the first frame shows
 * the current state.
 */
package com.cyrelio.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.cyrelio.R
import com.cyrelio.databinding.FragmentSearchBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import extensions.clearFocus
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment2.FragmentUtils

class SearchFragment : BaseFragment(R.layout.fragment_search) {
  val binding: FragmentSearchBinding by FragmentBindings.viewBinding(this, FragmentSearchBinding::bind)
  val viewModel by viewModel<SearchViewModel>()
  /**
   * Scoped to the host activity, so the screen that opened this one can read the chosen place from
   * the same instance after goBack.
   */
  private val sharedViewModel by sharedViewModel<SelectedPlaceViewModel>()

  /**
   * Built on first use and kept for the fragment's lifetime. A tap both starts resolving the place
   * and drops keyboard focus.
   */
  private val addressListAdapter by lazy {
    AddressAdapter { selectedPlace ->
      viewModel.onPlaceSelected(selectedPlace)
      clearFocus()
    }
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    with(requireActivity()) {
      applyStatusBarStyle(this, StatusBarStyle.WHITE)
    }

    setUpToolbar(
        binding.toolbar.appBarLayout,
        title = getLocalizedString("location_search_title"),
        navIconResId = R.drawable.ic_arrow_back_green,
        showTextMenu = false,
        textMenuTitle = null,
    ) {
      clearFocus()
      goBack()
    }

    with(binding) {
      queryEditText.hint = getLocalizedString("location_search_placeholder")
      noLocationFoundTextView.text = getString(R.string.map_search_no_location_found)
      clearButton.setOnClickListener {
        queryEditText.text.clear()
      }

      queryEditText.addTextChangedListener(
          object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Only this callback acts, and it always sends the full text. Emptying the field with
            // clearButton therefore sends "" to the view model.
            override fun afterTextChanged(s: Editable?) {
              viewModel.onQueryChanged(s.toString())
            }
          }
      )

      // The field takes focus and requests the keyboard as soon as the view exists. SHOW_IMPLICIT
      // is only a request, so the system may leave the keyboard hidden.
      with(queryEditText) {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
      }

      // Keep the results list below the search bar once its height is known
      searchBar.doOnLayout { laidOutSearchBar ->
        val topPadding = laidOutSearchBar.measuredHeight + FragmentUtils.dpToPx(this@SearchFragment, 32)
        // Only the top padding changes. For example, a 150 px bar plus a 32 dp margin of 96 px at
        // density 3 gives 246 px.
        searchResultsRecyclerView.setPadding(
            searchResultsRecyclerView.paddingLeft,
            topPadding,
            searchResultsRecyclerView.paddingRight,
            searchResultsRecyclerView.paddingBottom
        )
      }

      searchResultsRecyclerView.adapter = addressListAdapter
      // Without an item animator, the list swaps contents instantly on each keystroke instead of
      // animating the changes.
      searchResultsRecyclerView.itemAnimator = null
    }

    ViewModelObservers.observeValue(
        this,
        viewModel,
        ::updateUI,
        ::handleError
    )

    observeNavigationEvent()
    updateUI()
  }

  /**
   * Example: for query "xyz", not loading, with no predictions, the list is hidden and the
   * no-location text shows. For an empty query, both are hidden and the clear button stays
   * invisible but still takes its space. The spinner follows isLoadingPlace, not the autocomplete
   * loading flag.
   */
  fun updateUI() {
    addressListAdapter.submitList(predictions)
    binding.clearButton.isInvisible = viewModel.query.isEmpty()
    with(binding.noLocationFoundTextView) {
      isVisible = viewModel.query.isNotEmpty() && !viewModel.isLoadingAutocompleteResults && predictions.isEmpty()
    }
    binding.searchResultsRecyclerView.isVisible = predictions.isNotEmpty()
    binding.loadingIndicator.isVisible = viewModel.isLoadingPlace
  }

  private fun handleError(exception: Exception) {
    showErrorNotification(binding.notificationBar, exception)
  }

  /**
   * The place is stored before goBack, so it is already set when the previous screen resumes.
   */
  private fun observeNavigationEvent() =
    observeLiveData(viewModel.selectedPlace) { place ->
      sharedViewModel.place = place
      goBack()
    }

  /**
   * Read from the view model on every access, so updateUI always uses the latest list.
   */
  val predictions: List<AutocompletePrediction> get() = viewModel.autocompletePredictions
}
