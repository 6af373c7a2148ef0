/*
 * Implements SardineExecutorInterface without doing any work: a single shared instance whose
 * initialization ignores its token and context, and whose upload reports success at once on the
 * calling thread and never invokes the error callback.
 */
package com.ixsafen.android.sdk.capture.network;

import android.content.Context;

import com.ixsafen.api.client.token.Token;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SardineNoOpExecutor implements SardineExecutorInterface {
    public static final SardineNoOpExecutor INSTANCE = new SardineNoOpExecutor();

    @Override // com.ixsafen.android.sdk.capture.network.SardineExecutorInterface
    public void initializeSardine(Token token, Context context) {
    }

    @Override // com.ixsafen.android.sdk.capture.network.SardineExecutorInterface
    public void upload(Function0<Unit> successCallback, Function1<? super java.lang.Exception, Unit> errorCallback) {
        successCallback.invoke();
    }

    private SardineNoOpExecutor() {
    }
}
