/*
 * Turns a user-picked file into a Base64 document and uploads it with a chosen type and
 * description. On creation it fetches the uploadable document types. prepareDocument must run
 * before uploadDocument, because the upload does nothing while document is null. Each async step
 * raises isLoading and lowers it at the end, and failures go to postException rather than being
 * thrown. After a successful upload the document and type are cleared, and then the reset and
 * success events fire, in that order.
 */
package com.cyrelio.ui.account.customerSupport.documentUpload

import android.content.ContentResolver
import android.net.Uri
import android.util.Base64
import com.cyrelio.repository.user.UserRepository
import app.document.Document
import com.cyrelio.sharedmodels.subscription.Option
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.io.ByteArrayOutputStream
import kotlin.io.copyTo
import kotlin.math.max

class AccountDocumentUploadViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)
    var documentTypes: List<Option>? by NotifyingProperty(null)

    //emitted to signify that the upload action was completed successfully
    val uploadSuccess: SingleLiveEvent<Unit> = SingleLiveEvent()

    var selectedDocumentType: Option? by NotifyingProperty(null)

    var document: Document? by NotifyingProperty(null)

    /**
     * Empty by default; it is sent as the upload's description and is not cleared after an upload.
     */
    var documentDescription: String by NotifyingProperty("")

    //Emitted to signify that the current document upload has been reset and can be re-initialised
    val uploadReset: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        runAsync {
            loadAvailableDocumentTypes()
        }
    }

    private suspend fun loadAvailableDocumentTypes() {
        isLoading = true
        try {
            documentTypes = userRepository.getDocumentTypes(UserRepository.Question.UPLOADABLE_DOCUMENT_TYPES)
        } catch (e: Exception) {
            postException(e)
        }
        // Sits after the try/catch, so a failed fetch still clears the loading flag.
        isLoading = false
    }

    fun prepareDocument(contentResolver: ContentResolver, uri: Uri, type: String, name: String) {
        runAsync {
            isLoading = true
            try {
                val inputStream = contentResolver.openInputStream(uri)
                val bytes = inputStream?.use {
                    // Sizes the buffer to the larger of DEFAULT_BUFFER_SIZE and available(), so an
                    // available() of 0 still gives the default size.
                    val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, it.available()))
                    it.copyTo(buffer)
                    buffer.toByteArray()
                }
                inputStream?.close()
                val base64EncodedData = Base64.encodeToString(bytes, Base64.DEFAULT)

                // The type id and description are left null here and filled in at upload time.
                this.document = Document(null, type, base64EncodedData, name, null)
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }

    fun uploadDocument() {
        runAsync {
            isLoading = true
            try {
                val documentToUpload = document
                if (documentToUpload != null) {
                    // Copies the prepared file and adds the selected type id (null if none is
                    // chosen) and the current description.
                    val updatedDocument = Document(selectedDocumentType?.id, documentToUpload.mimeType, documentToUpload.data, documentToUpload.fileName, documentDescription)
                    userRepository.uploadDocument(updatedDocument)

                    //reset ui
                    document = null
                    selectedDocumentType = null
                    uploadReset.setValue(null)

                    // emit upload success
                    uploadSuccess.setValue(null)
                }
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }

}
