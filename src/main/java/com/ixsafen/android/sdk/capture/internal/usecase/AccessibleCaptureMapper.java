/*
 * Adapts one of two static mapping methods of AccessibleDocumentCaptureUseCase to an RxJava
 * Function, chosen by variant, with INSTANCE as the first argument and the emitted item as the
 * second.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Timed;

import kotlin.reflect.KProperty1;

public final class AccessibleCaptureMapper implements Function {
    // Selects which of the mapping functions this instance performs.
    public final int variant;
    public final Object INSTANCE;

    public AccessibleCaptureMapper(Object obj, int i) {
        this.variant = i;
        this.INSTANCE = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Only 0 selects the Timed mapper, which needs a use case in INSTANCE. Any other value
        // needs a KProperty1 and PositionResult items, or the casts throw ClassCastException.
        switch (this.variant) {
            case 0:
                return AccessibleDocumentCaptureUseCase.mapTimedPosition((AccessibleDocumentCaptureUseCase) this.INSTANCE, (Timed) obj);
            default:
                return AccessibleDocumentCaptureUseCase.readPositionProperty((KProperty1) this.INSTANCE, (AccessibleDocumentCaptureUseCase.PositionResult) obj);
        }
    }
}
