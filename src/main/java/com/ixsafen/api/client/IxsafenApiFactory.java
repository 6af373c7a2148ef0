/*
 * Builds the client API in one pass. A demo token returns DemoOnfidoApi; otherwise one
 * IxsafenService is fetched and shared by all upload contexts and service holders, and everything
 * is handed to IxsafenApiImpl. The token is read here only for the demo check, and the provider
 * itself is passed on so later calls can read the token again.
 */
package com.ixsafen.api.client;

import com.google.gson.Gson;
import com.ixsafen.api.client.token.Token;

import auth.TokenProvider;
import demo.DemoOnfidoApi;

import okhttp3.MultipartBody;

public final class IxsafenApiFactory {

    /**
     * Returns the demo API when the token says so; otherwise wires one fetched IxsafenService into
     * every context and holder.
     */
    public static IxsafenAPI create(TokenProvider tokenProvider, IxsafenFetcher fetcher) {

        // provideToken runs before the service is fetched, so a demo token never reaches
        // fetcher.fetch.
        Token token = tokenProvider.provideToken();
        if (token.demoToken)
            return new DemoOnfidoApi();

        GeneralMultipartBuilder generalMultipartBuilder = new GeneralMultipartBuilder();
        DocumentMultipartBuilder documentMultipartBuilder = new DocumentMultipartBuilder();
        IxsafenService ixsafenService = fetcher.fetch(IxsafenService.class);
        Gson gson = new Gson();
        // This Gson instance goes only to the error parser; the upload methods create their own.
        GsonErrorParser errorParser = new GsonErrorParser(gson);
        ChallengesServiceHolder challengesServiceHolder = new ChallengesServiceHolder(ixsafenService);
        SdkConfigServiceHolder sdkConfigServiceHolder = new SdkConfigServiceHolder(ixsafenService);
        NfcServiceHolder nfcServiceHolder = new NfcServiceHolder(ixsafenService);

        MultipartUploadContext multipartUploadContext = new MultipartUploadContext(tokenProvider, ixsafenService, generalMultipartBuilder, documentMultipartBuilder);

        // Live photo and live video each get their own MultipartBody.Builder instance rather than
        // sharing one.
        MultipartBody.Builder livePhotoMultipartBuilder = new MultipartBody.Builder();
        LivePhotoMultipartBuilder livePhotoBuilder = new LivePhotoMultipartBuilder(livePhotoMultipartBuilder);
        LivePhotoUploadContext livePhotoUploadContext = new LivePhotoUploadContext(ixsafenService, livePhotoBuilder);

        MultipartBody.Builder liveVideoMultipartBuilder = new MultipartBody.Builder();
        LiveVideoMultipartBuilder liveVideoBuilder = new LiveVideoMultipartBuilder(liveVideoMultipartBuilder);
        LiveVideoUploadContext liveVideoUploadContext = new LiveVideoUploadContext(ixsafenService, liveVideoBuilder);

        return new IxsafenApiImpl(multipartUploadContext, livePhotoUploadContext, liveVideoUploadContext, challengesServiceHolder, sdkConfigServiceHolder, nfcServiceHolder, errorParser);
    }
}
