/*
 * Uploads the captured document liveness files of one session, then creates a document from the
 * media ids the server returns, and reports the result through a listener. uploadDocLivenessFiles
 * first checks that the session has at least two files. It then builds one upload per file it
 * finds and zips them. The media ids go to createDocument. Each upload's success hook writes its
 * id into a shared DocumentLivenessResponse, and the listener receives that object. Work runs on
 * the io scheduler and results arrive on the ui scheduler. Subscriptions are held until stop
 * disposes them.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentMediaType
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.plusAssign
import com.ixsafen.api.client.data.DocSide
import com.ixsafen.api.client.data.DocumentCreateResponse
import com.ixsafen.api.client.data.DocumentMediaUploadResponse
import com.ixsafen.api.client.exception.TokenExpiredException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import requestbody.toRequestBody
import retrofit2.HttpException

class DocumentLivenessService(private val apiService: IxsafenApiService, private val schedulersProvider: SchedulersProvider) {

    /**
     * stop disposes this container, which cancels any upload or document creation still in flight.
     */
    private val compositeRequestSubscription: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * If this is null, every outcome, including not-found, is silently dropped.
     */
    var fileUploadListener: FileUploadListener? = null

    /**
     * Single.zip hands its results over as an untyped array, so this narrows them back to upload
     * responses.
     */
    private fun toBinaryUploadList(responses: Array<Any>) = responses.filterIsInstance<DocumentMediaUploadResponse>()

    private fun binaryUploadRequest(
        fileToUpload: File,
        contentType: String,
        mediaType: DocumentMediaType,
        docSide: DocSide?,
        docType: DocumentType?
    ): Single<DocumentMediaUploadResponse> =
        apiService.uploadDocumentMedia(
            filename = fileToUpload.name,
            contentType = contentType,
            mediaType = mediaType,
            docSide = docSide,
            docType = docType,
            fileToUpload.toRequestBody()
        )

    private fun binaryUploads(
        capturedFilesDir: File,
        sessionId: String,
        documentLivenessResponse: DocumentLivenessResponse,
        docType: DocumentType?
    ): Single<List<String>> {
        // zip emits only after every upload succeeds. A single failed upload errors the whole
        // chain, so no document is created.
        return Single.zip(collectCapturedFiles(capturedFilesDir, sessionId, documentLivenessResponse, docType)) {
            toBinaryUploadList(it)
        }
            .map {
                uploadedDocumenResponse(it)
            }
    }

    /**
     * Returns cold Singles; nothing is sent until the zipped chain is subscribed.
     */
    private fun collectCapturedFiles(
        capturedFilesDir: File,
        sessionId: String,
        documentLivenessResponse: DocumentLivenessResponse,
        docType: DocumentType?
    ): MutableList<Single<DocumentMediaUploadResponse>> {
        // A file matches only if its name starts with the prefix and also contains the session id.
        // Files left over from other sessions are therefore ignored.
        val firstCapturedFrame = findFileByPrefix(capturedFilesDir, "IXSAFEN_DL_IMG_1_", sessionId)
        val lastCapturedFrame = findFileByPrefix(capturedFilesDir, "IXSAFEN_DL_IMG_2_", sessionId)
        val recordedVideo = findFileByPrefix(capturedFilesDir, "IXSAFEN_DL_VID_", sessionId)
        return mutableListOf<Single<DocumentMediaUploadResponse>>().also {
            // A file that is not found is skipped rather than treated as an error, so the list may
            // hold fewer than three uploads.
            if (firstCapturedFrame != null) {
                it.add(
                    binaryUploadRequest(
                        firstCapturedFrame,
                        "image/*",
                        DocumentMediaType.DOCUMENT_PHOTO,
                        DocSide.FRONT,
                        docType
                    ).doOnSuccess { response ->
                        documentLivenessResponse.frontSide = response.mediaId
                    }
                )
            }
            if (lastCapturedFrame != null) {
                it.add(
                    binaryUploadRequest(
                        lastCapturedFrame,
                        "image/*",
                        DocumentMediaType.DOCUMENT_PHOTO,
                        DocSide.BACK,
                        docType
                    ).doOnSuccess { response ->
                        documentLivenessResponse.backSide = response.mediaId
                    }
                )
            }
            // The video carries no document side and goes up as the liveness video media type.
            if (recordedVideo != null) {
                it.add(
                    binaryUploadRequest(
                        recordedVideo,
                        "video/mp4",
                        DocumentMediaType.DOCUMENT_LIVENESS_VIDEO,
                        null,
                        docType
                    ).doOnSuccess { response ->
                        documentLivenessResponse.video = response.mediaId
                    }
                )
            }
        }
    }

    private fun documentCreationTask(mediaIds: List<String>): Single<DocumentCreateResponse> {
        return apiService.createDocument(mediaIds)
    }

    private fun findFileByPrefix(
        capturedFilesDir: File,
        prefix: String,
        sessionId: String
    ): File? {
        // listFiles gives no guaranteed order, so if several files match, which one is returned is
        // unspecified.
        return capturedFilesDir.listFiles { _, fileName -> fileName.startsWith(prefix) && fileName.contains(sessionId) }.run {
            if (this.isEmpty()) null else this[0]
        }
    }

    private fun findNumOfFilesInSession(
        capturedFilesDir: File,
        sessionId: String
    ): Int {
        // This counts every file containing the session id, whatever its prefix.
        return capturedFilesDir.listFiles { _, fileName -> fileName.contains(sessionId) }.size
    }

    private fun onFilesUploadRequestCompleted(response: DocumentLivenessResponse) {
        fileUploadListener?.onFilesUploaded(response)
    }

    private fun onFilesUploadRequestFailed(e: Throwable) {
        // Token expiry and certificate failures get their own error types, and the certificate
        // case keeps the message. Any HTTP error status is reported as Network, and everything
        // else as Generic.
        fileUploadListener?.onFileUploadFailed(
            when (e) {
                is TokenExpiredException -> ErrorType.TokenExpired
                is SSLPeerUnverifiedException -> ErrorType.InvalidCertificate(e.localizedMessage)
                is HttpException -> ErrorType.Network
                else -> ErrorType.Generic
            }
        )
    }

    /**
     * Responses without a media id are dropped. Three uploads with one null id therefore yield a
     * list of two ids.
     */
    private fun uploadedDocumenResponse(documentMediaResponses: List<DocumentMediaUploadResponse>) =
        documentMediaResponses.asSequence()
            .filter { it.mediaId != null }
            .map { it.mediaId }
            .toList()

    fun stop() {
        compositeRequestSubscription.dispose()
    }

    fun uploadDocLivenessFiles(capturedFilesDir: File, sessionId: String, docType: DocumentType?) {
        // With fewer than two session files, for example a single front image, no request is made
        // and only onFilesNotFound fires. Two files that match no prefix still pass this check.
        if (findNumOfFilesInSession(capturedFilesDir, sessionId) < 2) {
            fileUploadListener?.onFilesNotFound()
            return
        }
        // A fresh object is made per call. The upload callbacks fill it on the io thread before
        // the success callback reads it on the ui thread.
        val documentLivenessResponse = DocumentLivenessResponse()

        // The created document's response is discarded. On success the listener receives only the
        // collected media ids.
        compositeRequestSubscription += binaryUploads(capturedFilesDir, sessionId, documentLivenessResponse, docType)
            .flatMap { documentCreationTask(it) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe(
                { onFilesUploadRequestCompleted(documentLivenessResponse) },
                { throwable -> onFilesUploadRequestFailed(throwable) }
            )
    }
}
