/*
 * Three static Predicate instances are chosen by kind. kind 0 filters a head-turn view state, 1
 * logs a Throwable and always passes it, and any other kind passes only InteractiveTask Success or
 * Failure values.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.InteractiveTask;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless predicates shared as singletons; {@code kind} selects the check.
 */
public final class StatePredicate
implements Predicate {
    public static final StatePredicate viewStateCheck;
    public final int kind;
    public static final StatePredicate errorLogger;
    public static final StatePredicate resultCheck;

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            default: {
                // Only finished tasks pass.
                if (object instanceof InteractiveTask.Success || object instanceof InteractiveTask.Failure) break;
                return false;
            }
            case 1: {
                // Logs through Timber and returns true, so the error continues down the stream. A
                // value that is not a Throwable throws ClassCastException here.
                Timber.Forest.e((Throwable)object, "Error during submitting document with nfc task completion");
                return true;
            }
            case 0: {
                return ActiveVideoCaptureViewModelImpl.filterViewState((HeadTurnGuidanceViewModel.ViewState)object);
            }
        }
        // Reached only through the break in the default branch. A null or unfinished task already
        // returned false above, since instanceof is false for null.
        return true;
    }

    static {
        viewStateCheck = new StatePredicate(0);
        errorLogger = new StatePredicate(1);
        resultCheck = new StatePredicate(2);
    }

    public StatePredicate(int n) {
        this.kind = n;
    }
}
