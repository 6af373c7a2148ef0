/*
 * Adapts one of two static mappers to an RxJava Function by variant: Timed emissions go through
 * AccessibleDocumentCaptureUseCase and Pair results through DocumentProcessingUseCase, with
 * INSTANCE as the receiver argument.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Timed;

import kotlin.Pair;

public final class UseCaseResultMapper implements Function {
    // Selects which of the mapping functions this instance performs.
    public final int variant;
    public final Object INSTANCE;

    public UseCaseResultMapper(Object obj, int i) {
        this.variant = i;
        this.INSTANCE = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Only 0 selects the Timed mapper; any other value falls to the Pair mapper.
        switch (this.variant) {
            case 0:
                return AccessibleDocumentCaptureUseCase.mapTimedEmission((AccessibleDocumentCaptureUseCase) this.INSTANCE, (Timed) obj);
            default:
                return DocumentProcessingUseCase.mapResultPair((DocumentProcessingUseCase) this.INSTANCE, (Pair) obj);
        }
    }
}
