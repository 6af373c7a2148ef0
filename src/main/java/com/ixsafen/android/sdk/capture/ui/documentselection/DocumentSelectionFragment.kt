/*
 * Shows a document-type choice screen and hands the picked type back under a result key given by
 * the caller. createInstance stores that key and the list of types to show in the fragment
 * arguments. onViewCreated wires the four rows to submitResult, sets the action bar title and
 * hides rows whose type is not in the list. submitResult posts a bundle on the parent fragment
 * manager, and the receiving code decodes it with getResult. The presenter is injected in
 * onAttach, so it is set before onStart uses it for tracking.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentDocumentSelectionBinding
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import com.ixsafen.android.sdk.capture.utils.toGone
import javax.inject.Inject

internal class DocumentSelectionFragment : Fragment(R.layout.ixsafen_fragment_document_selection) {

    @Inject
    lateinit var presenter: DocumentSelectionPresenter

    /**
     * Read from the arguments on first use. The cast assumes the bundle holds the list that
     * createInstance stored.
     */
    private val documentTypes: List<*> by lazy {
        requireArguments().getSerializable(KEY_DOCUMENT_TYPES) as List<*>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SdkController.getInstance().getSdkComponent().inject(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.trackDocumentSelection()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = IxsafenFragmentDocumentSelectionBinding.bind(view)
        with(binding) {
            // Each row always posts its own fixed DocumentType, whether or not filtering later
            // hides it.
            passport.setOnClickListener { submitResult(DocumentType.PASSPORT) }
            drivingLicence.setOnClickListener { submitResult(DocumentType.DRIVING_LICENCE) }
            identityCard.setOnClickListener { submitResult(DocumentType.NATIONAL_IDENTITY_CARD) }
            residencePermit.setOnClickListener { submitResult(DocumentType.RESIDENCE_PERMIT) }
        }
        (activity as? IxsafenActivity)
            ?.supportActionBar
            ?.setTitle(getString(R.string.ixsafen_app_title_doc_select))
        filterDocumentTypes(binding)
    }

    // An empty list means every document type stays visible
    private fun filterDocumentTypes(binding: IxsafenFragmentDocumentSelectionBinding) {
        // Example: for [PASSPORT, RESIDENCE_PERMIT], the driving licence and identity card rows
        // are set gone and the other two stay visible.
        if (documentTypes.isNotEmpty()) {
            with(binding) {
                // contains matches elements by equals, so elements of any other type in the list
                // never match a DocumentType.
                if (!documentTypes.contains(DocumentType.PASSPORT)) {
                    passport.toGone()
                }
                if (!documentTypes.contains(DocumentType.DRIVING_LICENCE)) {
                    drivingLicence.toGone()
                }
                if (!documentTypes.contains(DocumentType.NATIONAL_IDENTITY_CARD)) {
                    identityCard.toGone()
                }
                if (!documentTypes.contains(DocumentType.RESIDENCE_PERMIT)) {
                    residencePermit.toGone()
                }
            }
        }
    }

    private fun submitResult(type: DocumentType) {
        // The !! throws if the fragment was built without createInstance, because then no result
        // key was stored.
        val resultKey = requireArguments().getString(KEY_RESULT)
        // The result goes to parentFragmentManager, so a listener must be registered on that same
        // manager under the same key to receive it.
        parentFragmentManager.setFragmentResult(resultKey!!, bundleOf(KEY_DOCUMENT_TYPE to type))
    }

    companion object {
        private const val KEY_RESULT = "key_result"
        private const val KEY_DOCUMENT_TYPE = "document_type"
        private const val KEY_DOCUMENT_TYPES = "key_document_types"

        @JvmStatic
        fun createInstance(
            resultKey: String,
            displayedDocumentTypes: List<DocumentType>,
        ): DocumentSelectionFragment {
            return DocumentSelectionFragment().apply {
                arguments = bundleOf(
                    KEY_RESULT to resultKey,
                    KEY_DOCUMENT_TYPES to displayedDocumentTypes
                )
            }
        }

        /**
         * KEY_DOCUMENT_TYPE is private, so receivers decode the result through this method. The
         * cast throws if the bundle did not come from submitResult.
         */
        fun getResult(bundle: Bundle): DocumentType {
            return bundle.getSerializable(KEY_DOCUMENT_TYPE) as DocumentType
        }
    }
}
