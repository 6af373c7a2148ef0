/*
 * Bundles several small callbacks into one class, and the integer kind given at construction picks
 * which branch apply and accept run. Kind 0 turns a query cursor into the first column of its next
 * row. Every other kind hands apply's input to AnalyticsRepository.b. In accept, kinds 2 and 3
 * pass the throwable to two CapturePresenter methods, and any other kind passes it to
 * PoaDocumentSubmissionViewModel.d. The static block builds the four shared instances once, with
 * kinds 1 to 4.
 */
package app.handlers;

import android.database.Cursor;

import app.encoding.PayloadEncoding;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.AnalyticsRepository;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.AnalyticsResponse;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class CursorIdMapper implements SQLiteEventStore.Operation, Function, Consumer {
    public static final CursorIdMapper nullableIdMapper;
    public static final CursorIdMapper presenterErrorLogger;
    public static final CursorIdMapper throwableLogger;
    public static final CursorIdMapper viewModelErrorLogger;
    public final int kind;

    static {
        nullableIdMapper = new CursorIdMapper(1);
        throwableLogger = new CursorIdMapper(2);
        presenterErrorLogger = new CursorIdMapper(3);
        viewModelErrorLogger = new CursorIdMapper(4);
    }

    public CursorIdMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) input;
                PayloadEncoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
                // When the cursor has no further row the result is null rather than a number, so
                // callers must handle a missing id. Otherwise the row's first column is read as a
                // long and boxed.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            default:
                return AnalyticsRepository.b((AnalyticsResponse) input);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                CapturePresenter.y((Throwable) obj);
                break;
            case 3:
                CapturePresenter.Y((Throwable) obj);
                break;
            default:
                PoaDocumentSubmissionViewModel.d((Throwable) obj);
                break;
        }
    }
}
