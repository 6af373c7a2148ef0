/*
 * Shows one existing car damage in a dialog: a header, its translated damage types and its photo.
 * The view model is built from the damage passed in, and updateUI draws from its loading state and
 * image data. onViewCreated fills the fixed text and wires the close button. It then passes
 * updateUI to ViewModelObservers.observeValue and calls updateUI once, so the current state is
 * drawn without waiting for a change.
 */
package com.cyrelio.ui.driveMode.damage.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transition.CrossfadeTransition
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentExistingCarDamageBinding
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.ui.BaseDialogFragment
import com.instabug.library.logging.d_2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment2.FragmentUtils
import util.AppUtils

/**
 * carDamage is null when the system recreates the dialog; after a configuration change the view
 * model made before still holds the damage.
 */
class ExistingCarDamageDialogFragment(
    carDamage: CarDamage? = null
) : BaseDialogFragment(R.layout.fragment_existing_car_damage) {
    private val binding by FragmentBindings.viewBinding(this, FragmentExistingCarDamageBinding::bind)

    private val viewModel by viewModel<ExistingCarDamageViewModel> { d_2.x(carDamage) }

    fun updateUI() = with(binding) {
        loadingIndicator.isVisible = isLoading
        // The placeholder appears only after loading has finished without an image, so it never
        // shows beside the spinner.
        photoNotAvailableImageView.isVisible = !isLoading && imageData == null

        // This runs in the view's lifecycle scope, so it stops when the view does. The height is
        // set only after the load job completes, so WRAP_CONTENT fits the loaded picture; without
        // an image the view gets a fixed 300 dp.
        viewLifecycleOwner.lifecycleScope.launch {
            if (imageData != null) {
                photoImageView.load(imageData) {
                    transitionFactory(CrossfadeTransition.Factory())
                }.job.await()
            }

            AppUtils.setViewHeight(
                photoImageView,
                if (imageData == null) FragmentUtils.dpToPx(this@ExistingCarDamageDialogFragment, 300) else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text =
            translate("car_damage_existing_damage_types_header")
        // The types are joined by a bare comma, so DENT then SCRATCH gives the dent text, a comma
        // and the scratch text, with no space between them.
        binding.subtitleTextView.text =
            viewModel.carDamage.damageTypes.joinToString(",") { damageType ->
                when (damageType) {
                    CarDamage.Type.DENT -> translate("car_damage_type_dent")
                    CarDamage.Type.SCRATCH -> translate("car_damage_type_scratch")
                    CarDamage.Type.WINDOW -> translate("car_damage_type_window")
                    CarDamage.Type.OTHER -> translate("car_damage_type_other")
                }
            }

        binding.closeButton.setOnClickListener { dismiss() }

        // errors are ignored in this dialog
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) { }
        updateUI()
    }

    private val isLoading
        get() = viewModel.isLoading

    private val imageData
        get() = viewModel.imageData
}
