/*
 * Injection factory for the SardineExecutorInterface, which the held SdkModule builds from an
 * Android Context and an API Token. Both values come from providers queried on every get call,
 * before the module runs, so a failure in either provider surfaces before any executor is made.
 * The static helper rejects a null executor with NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.api.client.token.Token;
import com.ixsafen.javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideSardineExecutorFactory implements Factory<SardineExecutorInterface> {
    private final Provider<Context> contextProvider;
    private final SdkModule module;
    private final Provider<Token> tokenProvider;

    public SdkModule_ProvideSardineExecutorFactory(SdkModule sdkModule, Provider<Context> contextProvider, Provider<Token> tokenProvider) {
        this.module = sdkModule;
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public SardineExecutorInterface get() {
        // Java evaluates arguments left to right, so the context provider runs before the token
        // provider, and its error is the one seen if both would fail.
        return provideSardineExecutor(this.module, this.contextProvider.get(), this.tokenProvider.get());
    }

    public static SdkModule_ProvideSardineExecutorFactory create(SdkModule sdkModule, Provider<Context> contextProvider, Provider<Token> tokenProvider) {
        return new SdkModule_ProvideSardineExecutorFactory(sdkModule, contextProvider, tokenProvider);
    }

    public static SardineExecutorInterface provideSardineExecutor(SdkModule sdkModule, Context context, Token token) {
        SardineExecutorInterface provideSardineExecutor = sdkModule.provideSardineExecutor(context, token);
        Objects.requireNonNull(provideSardineExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return provideSardineExecutor;
    }
}
