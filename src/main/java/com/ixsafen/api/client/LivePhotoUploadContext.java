/*
 * Pairs the shared service with the live photo helper that uploadLivePhoto reads from.
 */
package com.ixsafen.api.client;

public final class LivePhotoUploadContext {
    public final IxsafenService service;
    public final LivePhotoMultipartBuilder builder;

    public LivePhotoUploadContext(IxsafenService service, LivePhotoMultipartBuilder builder)
    {
        this.service = service;
        this.builder = builder;
    }

}
