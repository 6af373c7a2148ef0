/*
 * Shows the favorite cars in a list, with a loading indicator and an empty state, and lets each
 * row remove its car from favorites. onViewCreated sets up the toolbar, list, divider and
 * localized texts, then registers updateUI and handleError with the view model and draws once
 * without animation. onResume asks for a reload each time the screen returns. All visible state is
 * read from viewModel.isLoading and viewModel.favoriteCars.
 */
package com.cyrelio.ui.account.favoriteCars

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import app.binding.FragmentFavoriteCarsBinding
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DefaultIntBase
import extensions.animateConstraints
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteCarsFragment : BaseFragment(R.layout.fragment_favorite_cars) {
    private val binding by FragmentBindings.viewBinding(this, FragmentFavoriteCarsBinding::bind)

    private val viewModel by viewModel<FavoriteCarsViewModel>()

    /**
     * Built lazily on first use in onViewCreated; its row callback passes the car to
     * deleteFavoriteLocation, whose new list updateUI then submits.
     */
    private val adapter by lazy {
        FavoriteCarAdapter{car: Car ->
            viewModel.deleteFavoriteLocation(car)
        }
    }

    private fun updateUI(animate: Boolean = true) {
        // Reads the binding delegate once for the whole method.
        val binding = binding

        if(animate){
            val transition = DefaultIntBase().apply {
                addTarget(binding.favoriteCarsRecyclerView)
            }

            animateConstraints(transition)
        }

        binding.run {
            loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
            // On the first, unanimated pass favoriteCars is still the empty initial list, so the
            // empty state shows until a load returns cars.
            favoriteCarsEmptyState.visibility =
                if (viewModel.favoriteCars.isNotEmpty()) View.GONE else View.VISIBLE
            adapter.submitList(viewModel.favoriteCars)
        }
    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("favorite_cars_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )

            favoriteCarsRecyclerView.adapter = adapter
            favoriteCarsRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                ).apply {
                    // The !! throws if the divider drawable cannot be resolved.
                    setDrawable(FragmentUtils.getDrawable(this@FavoriteCarsFragment, R.drawable.car_list_divider)!!)
                }
            )


            curvyHeader.apply {
                subtitleView.text = getLocalizedString("favorite_cars_header_subtitle")
                titleView.text = getLocalizedString("favorite_cars_header_title")
            }

            favoriteCarsEmptyDescription.text = getLocalizedString("favorite_cars_empty_description")
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        // Draws the current state at once, without animating, rather than waiting for a change
        // from the view model.
        updateUI(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFavoriteCars()
    }
}
