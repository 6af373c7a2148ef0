/*
 * Turns a tap in the pick-location bottom sheet into a picker launch. The tapped row index is
 * looked up in the same list that produced the sheet's labels, and the chosen location decides
 * between the system document picker and the image gallery. Results come back to the fragment's
 * onActivityResult; a missing picker app is reported through the fragment's handleError.
 */
package com.cyrelio.ui.account.customerSupport.documentUpload

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore

class ActionSheetCallback(
    private val fragment: AccountDocumentUploadFragment,
    private val documentActions: MutableList<AccountDocumentUploadFragment.Companion.DocumentPickLocation>
): (Int) -> Unit {
    /**
     * inputIndex must be a valid position in documentActions, which holds FILE then GALLERY, so
     * row 0 opens files and row 1 the gallery.
     */
    override fun invoke(inputIndex: Int) {
        val index = documentActions[inputIndex]
        when(index) {
            AccountDocumentUploadFragment.Companion.DocumentPickLocation.FILE -> {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // The wildcard type is narrowed by EXTRA_MIME_TYPES to PDF and the three image
                    // types.
                    type = "*/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        AccountDocumentUploadFragment.documentMimeTypes,
                    )
                }.also { fileDocumentIntent ->
                    try {
                        // Request code of the document picker
                        fragment.startActivityForResult(
                            fileDocumentIntent,
                            25
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Thrown when no installed app handles the intent; handleError shows it on
                        // the notification bar.
                        fragment.handleError(e)
                    }
                }
            }
            AccountDocumentUploadFragment.Companion.DocumentPickLocation.GALLERY -> {
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ).apply {
                    // Gallery picks are limited to the JPEG, PNG and GIF types in imageMimeTypes.
                    type = "image/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        AccountDocumentUploadFragment.imageMimeTypes,
                    )
                }.also { imageDocumentIntent ->
                    try {
                        // Request code of the document picker
                        fragment.startActivityForResult(
                            imageDocumentIntent,
                            25
                        )
                    } catch (e: ActivityNotFoundException) {
                        fragment.handleError(e)
                    }
                }
            }
        }
    }
}
