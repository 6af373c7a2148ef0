/*
 * Lets the user capture a photo of car damage from the live back-camera preview, or pick one from
 * the device's images, and then confirm it. The view model's photo property is the shared state:
 * the shutter, the picker result and the retake button set or clear it, and updateUI derives every
 * visibility from it, the camera permission and the bound camera. The camera is bound only after a
 * permission result reports CAMERA as granted, so until then camera stays null. Confirming hands
 * off to the view model, and its confirmed observable triggers navigation.
 */
package com.cyrelio.ui.driveMode.damage.takePhoto

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import com.cyrelio.R
import com.cyrelio.databinding.FragmentCarDamageTakePhotoBinding
import com.cyrelio.utils.DefaultIntBase
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import extensions.beginDelayedTransition
import extensions.navigate
import extensions.observe
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.isTorchOn
import com.cyrelio.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.fragment2.FragmentUtils

class CarDamageTakePhotoFragment : BaseFragment(R.layout.fragment_car_damage_take_photo) {

    private val navArgs: CarDamageTakePhotoFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentCarDamageTakePhotoBinding::bind)

    /**
     * The three navigation arguments are passed to the view model as Koin definition parameters,
     * in this order.
     */
    private val viewModel: CarDamageTakePhotoViewModel by viewModel {
        parametersOf(navArgs.selectedDamageArea, navArgs.selectedDamageType, navArgs.damageDescription)
    }

    /**
     * Stays null until the permission callback binds the preview; updateUI treats null as having
     * no flash and disables the shutter.
     */
    var camera: Camera? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("car_damage_camera_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.run {
            smallDamageDescriptionTextView.text =
                getLocalizedString("car_damage_camera_small_damage_instruction")
            noCameraPermissionTitleTextView.text =
                getLocalizedString("car_damage_camera_no_permission_title")
            noCameraPermissionMessageTextView.text =
                getLocalizedString("car_damage_camera_no_permission_subtitle")
            requestCameraPermissionButton.text =
                getLocalizedString("car_damage_camera_no_permission_button")
            retakePhotoButton.text =
                getLocalizedString("camera_button_retake")
            confirmButton.text =
                getLocalizedString("button_confirm")

            requestCameraPermissionButton.setOnClickListener {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), RC_CAMERA_PERMISSION)
            }

            // Grabs the frame the preview is currently showing; if the preview has no frame yet,
            // the bitmap is null and the click does nothing.
            takePhotoButton.setOnClickListener {
                previewView.bitmap?.let { photo ->
                    viewModel.photo = photo
                }
            }

            photoLibraryButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                // The chosen image comes back through onActivityResult, tagged with
                // RC_IMAGE_PICKER.
                startActivityForResult(Intent.createChooser(intent, ""), RC_IMAGE_PICKER)
            }

            toggleTorchButton.setOnClickListener {
                // Flips the torch relative to its current state, then redraws the flash icon
                // without animation.
                camera?.let { it.cameraControl.enableTorch(!it.isTorchOn()) }
                updateUI(false)
            }

            retakePhotoButton.setOnClickListener {
                viewModel.photo = null
            }

            confirmButton.setOnClickListener {
                // No navigation happens here; it follows from the confirmed observer below.
                viewModel.runAsync { viewModel.onConfirmSelected() }
            }
        }

        // The first lambda re-renders with the animated transition; the trailing lambda passes its
        // value to showErrorNotification.
        ViewModelObservers.observeValue(this, viewModel, { updateUI(true) }) {
            showErrorNotification(binding.notificationBar, it)
        }

        observe(viewModel.confirmed) {
            navigate(ActionOnlyNavDirections(R.id.toConfirmationScreen))
        }

        // Asked on every view creation; when the permission is already granted, the result
        // callback still arrives and binds the camera.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), RC_CAMERA_PERMISSION)

        // Initial render with no animation, before any camera is bound.
        updateUI(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick normally carries no data, so imageUri is null and the current photo is
        // left as it is.
        val imageUri = data?.data

        if (requestCode == RC_IMAGE_PICKER && imageUri != null) {
            // If the stream cannot be opened or the image cannot be decoded, photo ends up null
            // and the screen falls back to capture mode.
            val photo = requireContext().contentResolver.openInputStream(imageUri)?.use {
                BitmapFactory.decodeStream(it)
            }

            viewModel.photo = photo
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Reads the current permission state rather than grantResults, so a denial simply skips
        // binding.
        if (requestCode == RC_CAMERA_PERMISSION && FragmentUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main thread once the provider is ready.
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                // Clears earlier bindings so a repeated permission result does not bind the
                // preview a second time.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview
                )
                // Now that camera is set, this enables the shutter and shows whether flash is
                // available.
                updateUI(false)
            }, ContextCompat.getMainExecutor(requireContext()))
        }

        // Update UI after permission changes (whether allowed or not)
        updateUI(true)
    }

    /**
     * With force true, the visibility changes below are animated; with false they apply
     * immediately.
     */
    private fun updateUI(force: Boolean) {
        if (force) {
            // Animate switching between the camera controls and the confirmation controls
            val transition: Transition = DefaultIntBase()
            transition.addTarget(binding.takePhotoControlsSection)
            transition.addTarget(binding.photoConfirmationControlsSection)
            beginDelayedTransition(transition)
        }

        binding.cameraPermissionSection.isVisible = !FragmentUtils.hasPermissions(this, Manifest.permission.CAMERA)
        // With no photo, the live preview and capture controls are shown; with a photo, the result
        // image and the retake and confirm controls are shown instead.
        binding.previewView.isVisible = !hasPhotoTaken
        binding.toggleTorchButton.setIcon(FragmentUtils.getDrawable(this, if (camera?.isTorchOn() == true) R.drawable.ic_flash_on else R.drawable.ic_flash_off))
        binding.toggleTorchButton.isEnabled = camera?.cameraInfo?.hasFlashUnit() == true
        binding.takePhotoButton.isEnabled = camera != null
        binding.takePhotoControlsSection.isVisible = !hasPhotoTaken
        binding.resultImageView.setImageBitmap(viewModel.photo)
        binding.resultImageView.isVisible = hasPhotoTaken
        binding.photoConfirmationControlsSection.isVisible = hasPhotoTaken
        binding.loadingIndicator.isVisible = viewModel.isLoading
    }

    /**
     * Goes true as soon as the view model holds a photo from the preview or the picker.
     */
    private val hasPhotoTaken: Boolean
        get() = viewModel.photo != null

    companion object {
        /**
         * Request codes that tell the image-picker result apart from the camera permission result.
         */
        private const val RC_IMAGE_PICKER = 20
        private const val RC_CAMERA_PERMISSION = 10
    }
}
