package com.cyrelio.ui.consent

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.Translator
import app.binding.ConstraintBinding
import org.koin.android.ext.android.inject

class TrackingConsentPrompt : DialogFragment() {

    private var binding: ConstraintBinding? = null

    companion object{
        const val DEFAULT_REQUEST_CODE = 0
    }

    private val strings: Translator by inject()

    /**
     * A plain field with a no-op default. It is not kept in saved state, so a dialog recreated by
     * the system reports to nobody; its buttons still close it.
     */
    var onConsent: (Boolean) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ConstraintBinding.bind(layoutInflater.inflate(R.layout.fragment_tracking_consent_prompt,
            null,
            false)
        )

        binding?.run{
            title.text = strings.translate("primer_tracking_consent_dialog_title")
            message.text = strings.translate("primer_tracking_consent_dialog_subtitle")

            rejectButton.apply {
                text = strings.translate("primer_tracking_consent_dialog_reject_button")
                // The buttons report the choice and close the dialog.
                setOnClickListener {
                    onConsent(false)
                    dismiss()
                }
            }

            acceptButton.apply {
                text = strings.translate("primer_tracking_consent_dialog_accept_button")
                setOnClickListener{
                    onConsent(true)
                    dismiss()
                }
            }
        }
        // binding was assigned just above, so the non-null assertion holds.
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireActivity(), 0).setView(binding!!.root)
        return alertDialogBuilder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the view is not held after it is torn down.
        binding = null
    }
}
