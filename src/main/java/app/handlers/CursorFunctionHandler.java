/*
 * Provides stateless shared instances, one per kind, that serve as small callbacks: advancing a
 * cursor, wrapping processing results, combining capture signals, pairing an error with a count,
 * and a success continuation. Each method's default branch covers every kind it does not list.
 */
package app.handlers;

import android.database.Cursor;

import com.google.android.gms.tasks.Task;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;
import kotlin.Unit;

import tasks.SuccessContinuation;
import tasks.Tasks;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour of each instance.
 */
public final class CursorFunctionHandler implements SQLiteEventStore.Function, SuccessContinuation, BiFunction, Function {
    public static final CursorFunctionHandler MOVE_TO_NEXT = new CursorFunctionHandler(0);
    public static final CursorFunctionHandler FETCH_CONTINUATION = new CursorFunctionHandler(1);
    public static final CursorFunctionHandler CAPTURE_COMBINER = new CursorFunctionHandler(2);
    public static final CursorFunctionHandler ERROR_WITH_COUNT = new CursorFunctionHandler(3);
    /**
     * Kind 4 is not a case label anywhere, so this instance always takes the default branches: the
     * ImageObservableResult wrap and the throwable-integer pair.
     */
    public static final CursorFunctionHandler IMAGE_OBSERVABLE_RESULT = new CursorFunctionHandler(4);

    @Override
    public final Object apply(final Object o, final Object o2) {
        // Kind 2 combines through CapturePresenter.j. Every other kind, ERROR_WITH_COUNT included,
        // pairs the throwable with the integer.
        switch (this.kind) {
            default: {
                return new Pair<>((Throwable) o, (Integer) o2);
            }
            case 2: {
                return CapturePresenter.j((Unit) o, (Integer) o2);
            }
        }
    }


    @Override
    public final Object apply(final Object o) {
        // Kind 0 advances the cursor and returns whether a row is now available. Any other kind
        // wraps the results in an ImageObservableResult.
        switch (this.kind) {
            default: {
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) o);
            }
            case 0: {
                return ((Cursor) o).moveToNext();
            }
        }
    }

    @Override
    public final Task then(final Object o) {
        // Returns an already completed task holding null, whatever the response contains.
        final com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) o;
        return Tasks.forResult(null);
    }

    public final int kind;

    public CursorFunctionHandler(final int kind) {
        this.kind = kind;
    }
}
