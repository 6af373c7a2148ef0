/*
 * Implements the client API by turning each call into a request on the shared IxsafenService.
 * Upload methods assemble multipart form bodies from the MultipartSdkBase helpers plus extra form
 * parts, and query methods wrap a small request object. Results come back as RxJava Single,
 * Completable or Observable streams, or through callbacks enqueued on the service's calls and
 * wrapped with the error parser. Most Single results pass through applyErrorHandling, and
 * isAuthError separates expired-token and authorization failures from other errors by parsing the
 * error body.
 */
package com.ixsafen.api.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixsafen.android.sdk.capture.network.NetworkErrorHandler;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureUiCallback;
import com.ixsafen.api.client.data.Challenge;
import com.ixsafen.api.client.data.DeviceInfo;
import com.ixsafen.api.client.data.DocSide;
import com.ixsafen.api.client.data.DocType;
import com.ixsafen.api.client.data.DocumentCreate;
import com.ixsafen.api.client.data.DocumentCreateResponse;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import com.ixsafen.api.client.data.DocumentUpload;
import com.ixsafen.api.client.data.ErrorData;
import com.ixsafen.api.client.data.LivePhotoUpload;
import com.ixsafen.api.client.data.LiveVideoChallenges;
import com.ixsafen.api.client.data.LiveVideoLanguage;
import com.ixsafen.api.client.data.LiveVideoUpload;
import com.ixsafen.api.client.data.NfcProperties;
import com.ixsafen.api.client.data.NfcPropertiesRequest;
import com.ixsafen.api.client.data.PhotoUploadMetaData;
import com.ixsafen.api.client.data.PoaDocumentType;
import com.ixsafen.api.client.data.SdkConfiguration;
import com.ixsafen.api.client.data.SdkConfigurationRequestBody;
import com.ixsafen.api.client.token.Token;
import com.ixsafen.api.client.token.sdk.SDKToken;

import encoding.EncodingConfig;
import rx.ErrorTransformer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public final class IxsafenApiImpl implements IxsafenAPI {

    /**
     * Used by createDocument, uploadDocumentVideo, uploadMediaFile, uploadDocument and uploadPoa;
     * its token provider also feeds the media session id.
     */
    public final MultipartUploadContext context;
    public final LivePhotoUploadContext livePhotoContext;
    public final LiveVideoUploadContext liveVideoContext;
    public final ChallengesServiceHolder challengesHolder;
    /**
     * Shared by the enqueued ErrorHandlingCallback instances and by isAuthError.
     */
    public final ErrorParser errorParser;
    public final SdkConfigServiceHolder sdkConfigHolder;
    public final NfcServiceHolder nfcHolder;

    public IxsafenApiImpl(MultipartUploadContext context, LivePhotoUploadContext livePhotoContext, LiveVideoUploadContext liveVideoUploadContext, ChallengesServiceHolder challengesHolder, SdkConfigServiceHolder sdkConfigServiceHolder, NfcServiceHolder nfcServiceHolder, ErrorParser errorParser) {
        this.context = context;
        this.livePhotoContext = livePhotoContext;
        this.liveVideoContext = liveVideoUploadContext;
        this.challengesHolder = challengesHolder;
        this.errorParser = errorParser;
        this.sdkConfigHolder = sdkConfigServiceHolder;
        this.nfcHolder = nfcServiceHolder;
    }

    @Override
    public Single<DocumentCreateResponse> createDocument(List<String> documentMediaUuids) {
        DocumentCreate documentCreate = DocumentCreate.fromBinaryMediaUuidList(documentMediaUuids);
        return context.service.createDocument(documentCreate).compose(applyErrorHandling());
    }

    @Override
    public Completable uploadDocumentVideo(String documentId, String videoPath, String sdkSourceInput, String sdkVersionInput) {
        // A null source falls back to "Ixsafen Java Client"; a null version is passed on unchanged.
        String sdkSource = (sdkSourceInput == null) ? "Ixsafen Java Client" : sdkSourceInput;

        // setFormType returns the builder it was given, so builderTemp is a fresh form-type
        // builder owned by this call alone.
        MultipartBody.Builder builderTemp = context.generalBuilder.setFormType(new MultipartBody.Builder());
        builderTemp.addFormDataPart("document_id", documentId);

        // The video is sent as a file-backed body that is always tagged video/mp4, whatever the
        // file holds.
        File file = new File(videoPath);
        // create RequestBody instance from file
        RequestBody requestBody =
                RequestBody.create(
                        file,
                        MediaType.d.b("video/mp4")
                );

        String fileName = file.getName();

        // The file name is sent twice, as its own name field and as the filename of the file part,
        // matching the layout of MultipartSdkBase.addFile.
        builderTemp.addFormDataPart("name", fileName);
        builderTemp.addFormDataPart("file", fileName, requestBody);

        builderTemp.addFormDataPart("sdk_source", sdkSource);
        builderTemp.addFormDataPart("sdk_version", sdkVersionInput);

        MultipartBody b = builderTemp.build();

        // The upload emits no value on success; its errors are routed through NetworkErrorHandler,
        // which is bound to this instance.
        return context.service.uploadDocumentVideo(b).i(new NetworkErrorHandler(this, 1));
    }

    @Override
    public Single<DocumentMediaUploadResponse> uploadMediaFile(String fileName, String mimeType, String mediaType, String selectedDocumentSide, String selectedDocumentType, byte[] file) {
        // The raw bytes become the binary_media part, typed by the caller's mimeType rather than
        // by a fixed type.
        RequestBody binaryMediaBody = RequestBody.create(file, MediaType.d.b(mimeType));
        MultipartBody.Part binaryMedia = MultipartBody.Part.createFormData("binary_media", fileName, binaryMediaBody);

        // The other fields travel as a separate map of form-typed bodies. media_type is always
        // present, and the two sdk_selected fields are added only when non-null.
        HashMap<String, RequestBody> otherMedia = new HashMap<>();
        MediaType formType = MultipartBody.g;
        otherMedia.put("media_type", RequestBody.create(mediaType, formType));
        if (selectedDocumentSide != null) {
            otherMedia.put("sdk_selected_document_side", RequestBody.create(selectedDocumentSide, formType));
        }
        if (selectedDocumentType != null) {
            otherMedia.put("sdk_selected_document_type", RequestBody.create(selectedDocumentType, formType));
        }

        // The token is read from the provider on each call. Only an SDKToken contributes its
        // string; any other token type counts as an empty token, so the digest then covers the
        // file bytes alone.
        Token provideToken = context.tokenProvider.provideToken();
        String token;
        if (provideToken instanceof SDKToken) {
            token = ((SDKToken) provideToken).getToken();
        } else {
            token = "";
        }

        // session id is the hex SHA-256 of the file bytes followed by the token bytes
        Charset charset = EncodingConfig.CHARSET;
        String smartCaptureSessionId = null;
        byte[] tokenBytes;
        if (token == null) {
            tokenBytes = null;
        } else {
            tokenBytes = token.getBytes(charset);
        }
        // Example: a 3-byte file and a token that encodes to 5 bytes give an 8-byte input, with
        // the token bytes copied in from offset 3.
        byte[] sessionInput = new byte[file.length + tokenBytes.length];
        System.arraycopy(file, 0, sessionInput, 0, file.length);
        System.arraycopy(tokenBytes, 0, sessionInput, file.length, tokenBytes.length);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(sessionInput);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                // value & 0xff maps signed bytes to 0–255, so -1 becomes ff. A one-digit result
                // such as a (for 10) is padded to 0a, which keeps the 32 digest bytes at exactly
                // 64 hex characters.
                String hexByte = Integer.toHexString(value & 0xff);
                if (hexByte.length() == 1) {
                    hex.append('0');
                }
                hex.append(hexByte);
            }
            smartCaptureSessionId = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return context.service.uploadMediaFile(smartCaptureSessionId, otherMedia, binaryMedia)
                .compose(applyErrorHandling());
    }

    @Override
    public void uploadLivePhoto(String fileName, String mimeType, byte[] file, boolean advancedValidation, Callback<LivePhotoUpload> callback, String sdkSourceInput, String sdkVersion, DeviceInfo deviceInfo) {
        // The live photo helper comes from livePhotoContext; the multipart body builder is created per call.
        String sdkSource = (sdkSourceInput == null) ? "Ixsafen Java Client" : sdkSourceInput;
        LivePhotoMultipartBuilder builder = livePhotoContext.builder;
        MultipartBody.Builder partsBuilder = new MultipartBody.Builder();
        builder.setFormType(partsBuilder);
        // Parts are added in this order: name and file, advanced_validation as the text true or
        // false, sdk_source, sdk_version, then sdk_metadata as the Gson JSON of deviceInfo.
        builder.addFile(partsBuilder, fileName, mimeType, file);
        partsBuilder.addFormDataPart("advanced_validation", String.valueOf(advancedValidation));
        builder.addSdkSource(partsBuilder, sdkSource);
        builder.addSdkVersion(partsBuilder, sdkVersion);
        partsBuilder.addFormDataPart("sdk_metadata", new Gson().toJson(deviceInfo));
        MultipartBody body = partsBuilder.build();
        // The method returns at once. The outcome reaches callback later through
        // ErrorHandlingCallback, which also receives errorParser.
        livePhotoContext.service.uploadLivePhoto(body).enqueue(new ErrorHandlingCallback<>(callback, errorParser));
    }

    @Override
    public void uploadDocument(String fileName, DocType type, String mimeType, byte[] file, Callback<DocumentUpload> callback, Map<ValidationType, ValidationLevel> sdkValidations, DocSide side, String issuingCountry, String sdkSource, String sdkVersion, PhotoUploadMetaData uploadMetaData) {
        // Unlike the other uploads, the null default is written back into the parameter itself.
        if (sdkSource == null) {
            sdkSource = "Ixsafen Java Client";
        }

        MultipartBody.Builder builderTemp = context.generalBuilder.setFormType(new MultipartBody.Builder());
        builderTemp = context.generalBuilder.addFile(builderTemp, fileName, mimeType, file);
        builderTemp.addFormDataPart("type", type.getId());
        // Each validation becomes one JSON property, keyed by the type id with the level id as its
        // value. A null or empty map sends the text {}.
        JsonObject jsonParamsForSdkValidations = new JsonObject();
        if (sdkValidations != null) {
            for (Map.Entry<ValidationType, ValidationLevel> entry : sdkValidations.entrySet()) {
                jsonParamsForSdkValidations.addProperty(entry.getKey().getId(), entry.getValue().getId());
            }
        }
        builderTemp.addFormDataPart("sdk_validations", jsonParamsForSdkValidations.toString());
        builderTemp = context.generalBuilder.addSdkSource(builderTemp, sdkSource);
        builderTemp = context.generalBuilder.addSdkVersion(builderTemp, sdkVersion);
        // side and issuing_country are left out entirely when null rather than sent empty.
        if (side != null) {
            builderTemp.addFormDataPart("side", side.getId());
        }
        if (issuingCountry != null) {
            builderTemp.addFormDataPart("issuing_country", issuingCountry);
        }
        // Gson renders a null uploadMetaData as the text null, so sdk_metadata is sent in every
        // case.
        String attributesString = new Gson().toJson(uploadMetaData);
        builderTemp.addFormDataPart("sdk_metadata", attributesString);
        MultipartBody b = builderTemp.build();

        // Asynchronous like uploadLivePhoto: the result reaches callback through the error-parsing
        // wrapper.
        context.service.upload(b).enqueue(new ErrorHandlingCallback<>(callback, errorParser));
    }

    @Override
    public Observable<LiveVideoUpload> uploadLiveVideo(
            String fileName,
            String mimeType,
            byte[] file,
            String sdkSourceInput,
            String sdkVersion,
            String challengeId,
            Challenge[] challenges,
            Long challengeSwitchedAt,
            LiveVideoLanguage[] languages,
            DeviceInfo deviceInfo) {
        String sdkSource = (sdkSourceInput == null) ? "Ixsafen Java Client" : sdkSourceInput;
        // Unboxing here means challengeSwitchedAt must be non-null. The value is boxed again only
        // so it can be sent as a decimal string, so 1500 becomes "1500".
        long switchedAt = challengeSwitchedAt;
        LiveVideoMultipartBuilder builder = liveVideoContext.builder;
        Long switchedAtBoxed = switchedAt;

        MultipartBody.Builder partsBuilder = new MultipartBody.Builder();
        builder.setFormType(partsBuilder);
        partsBuilder.addFormDataPart("challenge_id", challengeId);
        // challenges and languages are each sent as a JSON array built by serialiseAll in array
        // order, so both arrays must be non-null.
        partsBuilder.addFormDataPart("challenge", builder.serialiseAll(challenges));
        builder.addFile(partsBuilder, fileName, mimeType, file);
        builder.addSdkSource(partsBuilder, sdkSource);
        builder.addSdkVersion(partsBuilder, sdkVersion);
        partsBuilder.addFormDataPart("challenge_switch_at", switchedAtBoxed.toString());
        partsBuilder.addFormDataPart("languages", builder.serialiseAll(languages));
        partsBuilder.addFormDataPart("sdk_metadata", new Gson().toJson(deviceInfo));

        MultipartBody b = partsBuilder.build();

        // Errors are resumed through CaptureUiCallback, bound to this instance, instead of through
        // applyErrorHandling.
        return liveVideoContext.service.uploadLiveVideo(b)
                .onErrorResumeNext(new CaptureUiCallback(this, 17));
    }

    @Override
    public Single<LiveVideoChallenges> getLiveVideoChallenges() {
        return challengesHolder.service.getLiveVideoChallenges().compose(applyErrorHandling());
    }

    @Override
    public Single<SdkConfiguration> getSdkConfiguration(String sdkSource, String sdkVersion, DeviceInfo deviceInfo) {
        // sdkSource is passed as given, with none of the null default that the upload methods
        // apply.
        SdkConfigurationRequestBody body = new SdkConfigurationRequestBody(sdkSource, sdkVersion, deviceInfo);
        return sdkConfigHolder.service.getSdkConfiguration(body).compose(applyErrorHandling());
    }

    @Override
    public Single uploadPoa(String fileName, PoaDocumentType poaDocType, String mimeType, byte[] file, String issuingCountry, String sdkSourceInput, String sdkVersion) {
        String sdkSource = (sdkSourceInput == null) ? "Ixsafen Java Client" : sdkSourceInput;

        MultipartBody.Builder builderTemp = context.generalBuilder.setFormType(new MultipartBody.Builder());
        builderTemp = context.generalBuilder.addFile(builderTemp, fileName, mimeType, file);
        // Uses the same part layout as uploadDocument without validations, side or metadata;
        // issuing_country is again optional.
        builderTemp.addFormDataPart("type", poaDocType.getId());
        builderTemp = context.generalBuilder.addSdkSource(builderTemp, sdkSource);
        builderTemp = context.generalBuilder.addSdkVersion(builderTemp, sdkVersion);

        if (issuingCountry != null) {
            builderTemp.addFormDataPart("issuing_country", issuingCountry);
        }

        MultipartBody body = builderTemp.build();
        return context.service.uploadPoa(body).compose(applyErrorHandling());
    }

    /**
     * Returns a new ErrorTransformer bound to this instance on each call. The type parameter lets
     * the one transformer fit any Single element type.
     */
    public <T> SingleTransformer<T, T> applyErrorHandling() {
        return new ErrorTransformer(this, 1);
    }

    /**
     * Only HTTP errors qualify. The error body is parsed, and the result is true only when its
     * error type is expired_token or authorization_error. Other exceptions, unparseable bodies or
     * a missing error object give false.
     */
    public boolean isAuthError(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return false;
        }

        HttpException exception = (HttpException) throwable;

        ErrorData data = errorParser.parse(exception.response());
        return data != null && data.getError() != null && ("expired_token".equals(data.getError().getType()) || "authorization_error".equals(data.getError().getType()));
    }

    @Override
    public Single<NfcProperties> getNfcProperties(String nfcPropertiesCompatibilityVersion) {
        // The compatibility version is wrapped in a request object and sent through the NFC
        // holder's service.
        NfcPropertiesRequest request = new NfcPropertiesRequest(nfcPropertiesCompatibilityVersion);
        return nfcHolder.service.getNfcProperties(request).compose(applyErrorHandling());
    }
}
