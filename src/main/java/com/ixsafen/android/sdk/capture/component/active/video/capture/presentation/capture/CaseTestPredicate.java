/*
 * Three static Predicate instances route each value to a static filter chosen by kind. kind 0
 * checks a Long tick, 1 checks a Boolean flag, and any other kind checks a Pair.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCase;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.Pair;

/**
 * Stateless predicates shared as singletons; {@code kind} selects the check.
 */
public final class CaseTestPredicate
implements Predicate {
    public final int kind;
    public static final CaseTestPredicate longCheck;
    public static final CaseTestPredicate booleanCheck;
    public static final CaseTestPredicate pairCheck;

    @Override
    public final boolean test(Object object) {
        // case 1 has no body and falls out of the switch to the Boolean check. default catches
        // kind 2, so pairCheck reaches filterPair. A value whose type does not match the kind
        // throws ClassCastException.
        switch (this.kind) {
            default: {
                return AccessibleDocumentCaptureUseCase.filterPair((Pair)object);
            }
            case 0: {
                return ActiveVideoCaptureViewModelImpl.filterTick((Long)object);
            }
            case 1: 
        }
        return AnnouncementService.filterFlag((Boolean)object);
    }

    static {
        longCheck = new CaseTestPredicate(0);
        booleanCheck = new CaseTestPredicate(1);
        pairCheck = new CaseTestPredicate(2);
    }

    public CaseTestPredicate(int n) {
        this.kind = n;
    }
}
