/*
 * Pairs the shared service with the live video helper that uploadLiveVideo reads from.
 */
package com.ixsafen.api.client;

public final class LiveVideoUploadContext {
    public final IxsafenService service;
    public final LiveVideoMultipartBuilder builder;

    public LiveVideoUploadContext(IxsafenService service, LiveVideoMultipartBuilder builder) {
        this.service = service;
        this.builder = builder;
    }
}
