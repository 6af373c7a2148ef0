/*
 * Shows a permission prompt whose image, title, subtitle and permission list come from navigation
 * arguments. The confirm button requests those permissions, and the result handler pops this
 * screen only once every listed permission is granted; otherwise it shows a toast. The cancel
 * button sends the user to the app's system settings page instead.
 */
package com.cyrelio.ui.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyrelio.R
import app.binding.FragmentPermissionBinding
import com.cyrelio.ui.BaseFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings

/**
 * Screen to help users give permission to the app
 *
 * It allows to setup everything in the navigation graph.
 *
 */
class PermissionFragment : BaseFragment(R.layout.fragment_permission) {

    private val binding by FragmentBindings.viewBinding(this, FragmentPermissionBinding::bind)

    /**
     * These arguments must be present, because both the view setup and the result check read from
     * them.
     */
    private val args : PermissionFragmentArgs by navArgs()

    /**
     * Inflates the layout itself, and the binding is used only from onViewCreated onward.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_permission, container, false)

    /**
     * View being initialised
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setImageResource(args.imageResourceId)
        binding.title.text = args.title
        binding.subtitle.text = args.subtitle

        binding.cancelButton.text = getLocalizedString("primer_reject_button")
        binding.confirmButton.text = getLocalizedString("primer_accept_button")

        binding.cancelButton.setOnClickListener {
            // Redirect to settings
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply {
                        // The package: URI points the settings screen at this app's own details
                        // page.
                        data = Uri.parse("package:" + this@PermissionFragment.requireActivity().packageName)
                    }
            this@PermissionFragment.startActivity(intent)
        }

        binding.confirmButton.setOnClickListener {
            // Send request for permission
            requestPermissions(args.permissions, 1234)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            1234 -> {
                // Rechecks each requested permission through checkSelfPermission rather than
                // reading grantResults. With two permissions where one is denied, all returns
                // false and the toast is shown.
                val hasPermission = args.permissions.all {
                    requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
                }

                if (hasPermission) {
                    findNavController().popBackStack()
                } else {
                    Toast.makeText(requireContext(), "Permission not granted", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
