/*
 * Holds stateless shared instances, one per kind, used as RxJava callbacks and as a database
 * timeout function around document capture. accept logs or forwards errors, and the
 * single-argument apply maps a value or throws. The two-argument apply pairs overlay metrics with
 * a detection frame for every kind.
 */
package app.handlers;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCase;
import com.ixsafen.android.sdk.capture.internal.usecase.DocumentPosition;
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour of each instance.
 */
public final class DocumentOutcomeHandler implements SQLiteEventStore.Function, BiFunction, Function, Consumer {
    public static final DocumentOutcomeHandler OVERLAY_FRAME_PAIR = new DocumentOutcomeHandler(1);
    public static final DocumentOutcomeHandler DOCUMENT_POSITION = new DocumentOutcomeHandler(2);
    public static final DocumentOutcomeHandler LIVENESS_PAIR = new DocumentOutcomeHandler(3);
    public static final DocumentOutcomeHandler AUTO_CAPTURE_ERROR = new DocumentOutcomeHandler(4);
    public static final DocumentOutcomeHandler FINISH_FLOW_ERROR = new DocumentOutcomeHandler(5);
    public static final DocumentOutcomeHandler PROCESSOR_OUTCOME_ERROR = new DocumentOutcomeHandler(6);

    @Override
    public final void accept(final Object o) {
        // Kind 5 and the default branch log with fixed messages, so PROCESSOR_OUTCOME_ERROR and
        // any unlisted kind share the processor-outcome message. Kind 4 goes to the auto-capture
        // helper.
        switch (this.kind) {
            default: {
                Timber.Forest.e((Throwable) o, "Error during handling document processor outcome");
                return;
            }
            case 5: {
                Timber.Forest.e((Throwable) o, "Error in finishing flow");
                return;
            }
            case 4: {
                DocumentAutoCaptureHelper.h((Throwable) o);
                return;
            }
        }
    }
    @Override
    public final Object apply(final Object o) {
        // Kind 2 maps a document position and kind 0 throws. The default, which covers
        // LIVENESS_PAIR, hands the pair to the liveness presenter.
        switch (this.kind) {
            default: {
                return LivenessConfirmationPresenter.j((Pair) o);
            }
            case 2: {
                return AccessibleDocumentCaptureUseCase.e((DocumentPosition) o);
            }
            case 0: {
                // No constant here uses kind 0. An instance built with it turns the timeout cause
                // into a SynchronizationException and never returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) o);
            }
        }
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        // Ignores kind. Argument order matters: metrics come first and the frame second.
        return new Pair<>((OverlayMetrics) o, (DocumentDetectionFrame) o2);
    }

    public DocumentOutcomeHandler(int kind) {
        this.kind = kind;
    }
    public final int kind;
}
