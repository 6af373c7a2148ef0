/*
 * Bundles what document, media and uploadPoa requests need: the shared service, the two form
 * helpers, and the token provider that uploadMediaFile reads on each call to build its session id.
 */
package com.ixsafen.api.client;

import auth.TokenProvider;

public final class MultipartUploadContext {

    public final TokenProvider tokenProvider;
    public final IxsafenService service;
    public final GeneralMultipartBuilder generalBuilder;
    public final DocumentMultipartBuilder mediaBuilder;

    public MultipartUploadContext(TokenProvider tokenProvider, IxsafenService service, GeneralMultipartBuilder generalBuilder, DocumentMultipartBuilder mediaBuilder) {
        this.tokenProvider = tokenProvider;
        this.service = service;
        this.generalBuilder = generalBuilder;
        this.mediaBuilder = mediaBuilder;
    }
}
