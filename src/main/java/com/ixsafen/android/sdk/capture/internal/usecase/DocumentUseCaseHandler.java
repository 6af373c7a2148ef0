/*
 * Wraps one captured object as an RxJava BiFunction, which merges two PositionResult values
 * through AccessibleDocumentCaptureUseCase, and as a Consumer, which forwards
 * DocumentProcessingUseCaseResult values to DocumentProcessingUseCase.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentUseCaseHandler implements BiFunction, Consumer {
    /**
     * Must be an AccessibleDocumentCaptureUseCase when apply is called and a
     * DocumentProcessingUseCase when accept is called; a mismatch fails the cast.
     */
    public final Object INSTANCE;

    public DocumentUseCaseHandler(Object obj) {
        this.INSTANCE = obj;
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return AccessibleDocumentCaptureUseCase.combinePositionResults((AccessibleDocumentCaptureUseCase) this.INSTANCE, (AccessibleDocumentCaptureUseCase.PositionResult) obj, (AccessibleDocumentCaptureUseCase.PositionResult) obj2);
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        DocumentProcessingUseCase.onProcessingResult((DocumentProcessingUseCase) this.INSTANCE, (DocumentProcessingUseCaseResult) obj);
    }
}
