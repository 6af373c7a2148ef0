/*
 * Lets the user pick a file from the document picker or the image gallery, choose a type, add a
 * description and submit it through AccountDocumentUploadViewModel. A picked file goes from
 * onActivityResult through a MIME check and a size check. It then reaches the view model's
 * prepareDocument, or clears the view model's document when either check fails. Every state change
 * goes through updateUI, which derives enabled flags, the type list and the notification bar from
 * the view model plus two fields, successMessage and lastError. Coroutines tied to the view
 * lifecycle set those two fields, redraw, and clear them again after NotificationBar.DURATION.
 */
package com.cyrelio.ui.account.customerSupport.documentUpload

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.ActionsBottomSheet
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentAccountDocumentUploadBinding
import com.cyrelio.ui.BaseFragment
import documents.DocumentQueries
import documents.PickedDocument
import extensions.observe
import extensions.showDialog
import ui.fragment2.FragmentUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class AccountDocumentUploadFragment :
    BaseFragment(R.layout.fragment_account_document_upload) {
    private val binding: FragmentAccountDocumentUploadBinding by FragmentBindings.viewBinding(this, FragmentAccountDocumentUploadBinding::bind)
    private val viewModel: AccountDocumentUploadViewModel by viewModel()

    companion object {
        val imageMimeTypes = arrayOf("image/jpeg", "image/png", "image/gif")
        // PDF followed by the three image types, four entries in all; used both for the file
        // picker's filter and to validate any picked file.
        val documentMimeTypes = arrayOf("application/pdf", *imageMimeTypes)

        enum class DocumentPickLocation {
            FILE,
            GALLERY,
        }

        // Does nothing unless canSubmit holds, so a click cannot start an upload without a
        // document and a type; the keyboard is hidden before the upload starts.
        private fun onUploadClick(fragment: AccountDocumentUploadFragment) {
            if (fragment.canSubmit) {
                FragmentUtils.hideKeyboard(fragment)

                fragment.viewModel.uploadDocument()
            }
        }
    }

    /**
     * True only when both a prepared document and a chosen type exist; the description is not
     * checked.
     */
    private val canSubmit: Boolean
        get() =
            with(viewModel) {
                document != null && selectedDocumentType != null
            }

    private val isLoading: Boolean get() = viewModel.isLoading

    /**
     * Error currently on the notification bar; handleError compares against it to see whether a
     * newer error has replaced it.
     */
    private var lastError: Exception? = null
    /**
     * Non-null while the success notice should show; updateUI displays the localized notice text,
     * not this value.
     */
    private var successMessage: String? = null
    /**
     * Pending clear of successMessage, kept so a newer success can cancel it.
     */
    private var successJob: Job? = null

    /**
     * Redraws the whole screen from current state, so callers change state and call this rather
     * than touching views; animate wraps the changes in the default transition.
     */
    private fun updateUI(animate: Boolean) {
        if (animate) {
            FragmentUtils.beginDefaultTransition(this)
        }

        binding.loadingIndicator.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        binding.documentNameEditText.isEnabled =
            !isLoading
        binding.documentTypeTextView.isEnabled =
            !isLoading
        binding.documentDescriptionTextView.isEnabled =
            !isLoading
        // The adapter and click listener are rebuilt on each redraw while the view model holds
        // types; positions index the same list, so tapping the third row selects list[2].
        viewModel.documentTypes?.let { list ->
            binding.documentTypeTextView.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.layout_spinner_item,
                    list.map { it.name.capitalize(Locale.getDefault()) },
                )
            )
            binding.documentTypeTextView.setOnItemClickListener { _, _, position, _ ->
                viewModel.selectedDocumentType =
                    list[position]
            }
        }
        binding.uploadButton.isEnabled = !isLoading && canSubmit

        if (successMessage != null) {
            binding.notificationBar.showInfo(
                getLocalizedString("account_document_upload_success_notification"),
                null
            )
        }

        // showError is called after showInfo, so when both are set the error call comes last; the
        // bar is hidden only when neither is set.
        lastError?.let {
            binding.notificationBar.showError(
                getErrorTitle(it),
                getErrorSubtitle(it),
            )
        }

        if (successMessage == null && lastError == null) {
            binding.notificationBar.hide()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not read; any OK result carrying a URI goes through the checks
        // below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { documentUri ->
                val document =
                    PickedDocument(requireContext(), documentUri).apply {
                        // The name and cleared error are applied before validation, so a rejected
                        // file still shows its name beside the new error.
                        binding.documentNameInputLayout.error = null
                        binding.documentNameEditText.setText(
                            DocumentQueries.queryColumn(this.context, this.uri, "_display_name")
                        )
                    }.takeIf { documentMimeTypes.contains(it.mimeType()).apply {
                        if (!this) {
                            binding.documentNameInputLayout.error =
                                getLocalizedString("account_document_upload_invalid_file")
                        }
                    } }?.takeIf { pickedDocument ->
                        // Query the file size, 0 if it cannot be read
                        var size = 0L
                        var cursor: Cursor? = null
                        try {
                            cursor = pickedDocument.context.contentResolver.query(
                                pickedDocument.uri,
                                arrayOf("_size"),
                                null,
                                null,
                                null
                            )
                            // If the resolver returns null, cursor!! throws and the catch leaves
                            // size at 0; a missing or null size value also leaves 0, which passes
                            // the limit below.
                            if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                                size = cursor.getLong(0)
                            }
                        } catch (e: Exception) {
                            Log.w("DocumentFile", "Failed query: $e")
                        } finally {
                            // Runs on success and failure so the cursor is released; cursor can
                            // still be null here.
                            DocumentQueries.closeQuietly(cursor)
                        }
                        size.apply {
                            // A file of 10485761 bytes sets the too-big error and the chain yields
                            // null; exactly 10485760 bytes passes.
                            if (this > 10485760L) {
                                binding.documentNameInputLayout.error =
                                    getLocalizedString("account_document_upload_file_too_big")
                            }
                        } <= 10485760L
                    }

                // Inside this block, document means the local result of the chain; a null clears
                // the view model's earlier document, so canSubmit becomes false.
                with(viewModel) {
                    if (document != null) {
                        prepareDocument(
                            requireContext().contentResolver,
                            documentUri,
                            document.mimeType(),
                            DocumentQueries.queryColumn(document.context, document.uri, "_display_name"),
                        )
                    } else {
                        this.document = null
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("account_document_upload_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.apply {
            pageHeader.title =
                getLocalizedString("account_document_upload_header_title")
            pageHeader.subtitle =
                getLocalizedString("account_document_upload_header_subtitle")

            documentNameInputLayout.hint =
                getLocalizedString("account_document_upload_select_field_title")

            // Input type 0 stops typing into the name field; a tap opens the pick-location sheet
            // instead.
            documentNameEditText.inputType = 0
            documentNameEditText.setOnClickListener {
                // This one list builds the sheet's labels and is passed to ActionSheetCallback, so
                // a tapped row index maps back to its location.
                val documentActions = mutableListOf<DocumentPickLocation>()
                documentActions.apply {
                    add(DocumentPickLocation.FILE)
                    add(DocumentPickLocation.GALLERY)
                }.map { documentActionString ->
                    when (documentActionString) {
                        DocumentPickLocation.FILE -> getLocalizedString(
                            "account_document_upload_select_from_file"
                        )
                        DocumentPickLocation.GALLERY -> getLocalizedString(
                            "account_document_upload_select_from_gallery"
                        )
                    }
                }.let { list ->
                    showDialog(
                        ActionsBottomSheet(
                            list.map { ActionsBottomSheet.Action(it) },
                            ActionSheetCallback(
                                this@AccountDocumentUploadFragment,
                                documentActions,
                            )
                        )
                    )
                }
            }
            documentTypeTextInputLayout.hint =
                getLocalizedString("account_document_upload_type_field_title")

            documentDescriptionTextInputLayout.hint =
                getLocalizedString("account_document_upload_description_field_title")

            documentDescriptionTextView.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    s?.let {
                        val str = it.toString()
                        // Pasting 300 characters keeps the first 255 and moves the cursor to the
                        // end; setText re-enters this method with 255 characters, which takes the
                        // else branch and stores the description.
                        if (str.length > 255) {
                            val greyLimit = str.removeRange(
                                255,
                                str.length
                            )
                            binding.documentDescriptionTextView.setText(greyLimit)
                            binding.documentDescriptionTextView.setSelection(greyLimit.length)
                        } else {
                            viewModel.documentDescription =
                                binding.documentDescriptionTextView.text.toString()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            uploadButton.text = getLocalizedString("account_document_upload_button")
            uploadButton.setOnClickListener { onUploadClick(this@AccountDocumentUploadFragment) }
        }

        // Clears only the three fields' text; the view model's values are not reset here.
        observe(viewModel.uploadReset) {
            binding.documentNameEditText.text = null
            binding.documentTypeTextView.text = null
            binding.documentDescriptionTextView.text = null
        }

        observe(viewModel.uploadSuccess) {
            val message =
                getLocalizedString("account_document_upload_success_notification")
            // successMessage is set, shown, and cleared after the delay. Each state change
            // redraws the UI.
            successJob?.cancel()
            successJob = viewLifecycleOwner.lifecycleScope.launch {
                successMessage = message
                updateUI(animate = true)
                delay(NotificationBar.DURATION)
                successMessage = null
                updateUI(animate = true)
            }
        }

        // Supplies a redraw callback for view model changes and handleError as the error callback.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            { updateUI(animate = true) },
            { handleError(it) }
        )

        // The first draw skips the transition.
        updateUI(animate = false)
    }

    /**
     * Also called by ActionSheetCallback when no app can open a picker.
     */
    fun handleError(exception: Exception) {
        viewLifecycleOwner.lifecycleScope.launch {
            lastError = exception
            updateUI(animate = true)

            delay(NotificationBar.DURATION)

            // Clear the error only if no newer one has replaced it during the delay. A second
            // handleError call keeps its own error on screen instead of having it wiped by this
            // earlier coroutine.
            if (lastError == exception) {
                lastError = null
                updateUI(animate = true)
            }
        }
    }
}
