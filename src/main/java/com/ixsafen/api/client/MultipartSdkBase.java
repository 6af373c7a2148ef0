/*
 * Supplies the form-building steps shared by the uploads. Each method adds parts to the builder it
 * is given and returns that same builder, so calls can chain and the helper holds no state.
 * Callers apply setFormType to a fresh builder first so the body goes out as multipart/form-data
 * rather than OkHttp's default mixed type.
 */
package com.ixsafen.api.client;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class MultipartSdkBase {
    public final MultipartBody.Builder addFile(MultipartBody.Builder builder, String fileName, String mimeType, byte[] file) {
        // MediaType.get throws for a malformed mimeType, so a bad type fails here before any
        // request is made.
        RequestBody requestBody = RequestBody.create(MediaType.get(mimeType), file);
        builder.addFormDataPart("name", fileName);
        builder.addFormDataPart("file", fileName, requestBody);
        return builder;
    }

    public final MultipartBody.Builder setFormType(MultipartBody.Builder builder) {
        builder.setType(MultipartBody.FORM);
        return builder;
    }

    public final MultipartBody.Builder addSdkSource(MultipartBody.Builder builder, String sdkSource) {
        builder.addFormDataPart("sdk_source", sdkSource);
        return builder;
    }

    public final MultipartBody.Builder addSdkVersion(MultipartBody.Builder builder, String sdkVersion) {
        builder.addFormDataPart("sdk_version", sdkVersion);
        return builder;
    }
}
