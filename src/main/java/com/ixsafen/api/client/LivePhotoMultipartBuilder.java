package com.ixsafen.api.client;

import okhttp3.MultipartBody;

/**
 * Wraps one MultipartBody.Builder that is created once per API instance in IxsafenApiFactory.
 */
public final class LivePhotoMultipartBuilder extends MultipartSdkBase {
    public MultipartBody.Builder builder;

    public LivePhotoMultipartBuilder(MultipartBody.Builder builder) {
        this.builder = builder;
    }
}
