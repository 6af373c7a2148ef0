/*
 * Lets the user photograph a dirty car with the back camera or pick an image from the gallery,
 * then confirm or retake it. The camera permission is requested when the view is created, and the
 * permission result binds a CameraX preview to this fragment's lifecycle. Either capture path
 * stores a bitmap in viewModel.photo. Confirming runs the view model's confirm step, and its
 * events navigate to the confirmation screen. updateUI rebuilds every visibility and enabled state
 * from the permission, the photo, the bound camera and the loading flag.
 */
package com.cyrelio.ui.driveMode.dirtyCar.takePhoto

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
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
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentDirtyCarTakePhotoBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DefaultIntBase
import com.cyrelio.utils.isTorchOn
import extensions.beginDelayedTransition
import extensions.navigate
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment2.FragmentUtils

class DirtyCarTakePhotoFragment : BaseFragment(R.layout.fragment_dirty_car_take_photo) {

    /**
     * Stays null until the permission is granted and the provider binds. While it is null,
     * updateUI disables the take-photo and torch buttons.
     */
    private var camera: Camera? = null
    private val binding by FragmentBindings.viewBinding(this, FragmentDirtyCarTakePhotoBinding::bind)

    private val navArgs by navArgs<TakePhotoFragmentArgs>()
    /**
     * The view model is built from the dirtyCarCause navigation argument, so that argument must be
     * present the first time the view model is accessed.
     */
    private val viewModel: DirtyCarTakePhotoViewModel by viewModel { com.instabug.library.logging.d_2.x(navArgs.dirtyCarCause) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = localizedString("dirty_car_camera_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null)

        binding.noCameraPermissionTitleTextView.text = localizedString("car_damage_camera_no_permission_title")
        binding.noCameraPermissionMessageTextView.text = localizedString("car_damage_camera_no_permission_subtitle")

        binding.requestCameraPermissionButton.text = localizedString("car_damage_camera_no_permission_button")
        binding.retakePhotoButton.text = localizedString("camera_button_retake")
        binding.confirmButton.text = localizedString("button_confirm")

        binding.requestCameraPermissionButton.setOnClickListener {
            this.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_TAKE_PHOTO)
        }
        binding.takePhotoButton.setOnClickListener {
            // Grabs the frame currently shown in the preview. PreviewView returns null if no frame
            // is being displayed yet.
            viewModel.photo = binding.previewView.bitmap
        }
        binding.photoLibraryButton.setOnClickListener {
            // The picked image comes back through onActivityResult under request code 20.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_CHOOSE_PHOTO_FROM_LIBRARY)
        }
        binding.toggleTorchButton.setOnClickListener {
            // Sets the torch to the opposite of its current state. Nothing happens while no camera
            // is bound.
            camera?.let { it.cameraControl.enableTorch(!it.isTorchOn()) }
            updateUI(false)
        }
        binding.retakePhotoButton.setOnClickListener {
            // Clearing the photo brings back the live preview and the capture controls, with
            // animation.
            viewModel.photo = null
            updateUI(true)
        }
        binding.confirmButton.setOnClickListener {
            viewModel.runAsync { viewModel.onConfirmSelected() }
        }

        // updateUI and handleError are passed in as the callbacks for view model state and errors.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        observe(viewModel.events) {
            navigate(ActionOnlyNavDirections(R.id.toConfirmationScreen))
        }

        // The camera only starts from onRequestPermissionsResult, which receives the result of
        // this request.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_TAKE_PHOTO)
        // Draws the initial state without animation.
        updateUI(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 10 with the permission granted starts the camera. Any other result
        // still reaches updateUI(true) below, which shows the permission section when access is
        // missing.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && FragmentUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

            cameraProviderFuture.addListener({
                // get() runs inside the listener, after the future has completed, so it does not
                // wait.
                val cameraProvider = cameraProviderFuture.get()

                // preview use case displays the camera preview data.
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)

                // Removes use cases left from an earlier binding before the fresh preview is
                // bound.
                cameraProvider.unbindAll()

                // the bound camera is kept for torch control.
                camera = cameraProvider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview
                )
                // Runs once camera is set, which enables the capture and torch buttons.
                updateUI(false)
            }, ContextCompat.getMainExecutor(requireContext()))
        }
        // Runs at once, before the asynchronous binding finishes, so camera can still be null
        // here.
        updateUI(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CHOOSE_PHOTO_FROM_LIBRARY -> {
                // A cancelled picker returns null data, so the method exits and leaves the current
                // photo unchanged.
                val uri = data?.data ?: return
                // If the stream cannot be opened or decoded, this yields null and the photo is
                // cleared. The use block closes the stream.
                val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                viewModel.photo = bitmap
            }
        }
    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    /**
     * This is the single test that switches the screen between camera mode and result mode.
     */
    private fun hasPhoto() = viewModel.photo != null

    /**
     * Recomputes all state from scratch, so any callback can call it repeatedly.
     */
    private fun updateUI(animate: Boolean = true) {
        val binding = binding

        if (animate) {
            // Only the two control sections animate.
            val transition: Transition = DefaultIntBase()
            transition.addTarget(binding.takePhotoControlsSection)
            transition.addTarget(binding.photoConfirmationControlsSection)

            beginDelayedTransition(transition)
        }

        binding.cameraPermissionSection.isVisible = !FragmentUtils.hasPermissions(this, Manifest.permission.CAMERA)
        binding.previewView.isVisible = !hasPhoto()
        binding.toggleTorchButton.icon = FragmentUtils.getDrawable(this, if (camera?.isTorchOn() == true) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
        // Stays disabled while no camera is bound or when the camera has no flash.
        binding.toggleTorchButton.isEnabled = camera?.cameraInfo?.hasFlashUnit() ?: false
        binding.takePhotoButton.isEnabled = camera != null

        binding.takePhotoControlsSection.isVisible = !hasPhoto()

        binding.resultImageView.setImageBitmap(viewModel.photo)
        binding.resultImageView.isVisible = hasPhoto()
        binding.photoConfirmationControlsSection.isVisible = hasPhoto()

        binding.loadingIndicator.isVisible = viewModel.isLoading
    }

    companion object {
        /**
         * The two distinct codes keep the permission result separate from the picker result.
         */
        private const val REQUEST_CODE_TAKE_PHOTO = 10
        private const val REQUEST_CODE_CHOOSE_PHOTO_FROM_LIBRARY = 20
    }
}
