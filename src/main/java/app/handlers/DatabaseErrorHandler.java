/*
 * Supplies stateless shared instances, one per kind, used as database, mapping, failure and
 * error-consumer callbacks. The single-argument apply either maps a value into another type or,
 * for kind 0, queries the database for transport contexts that have stored events. onFailure
 * ignores kind, builds an error line from the exception and prints it. accept forwards throwables
 * to one of three error handlers. Kinds a switch does not list fall into its default branch; for
 * example, LOGIN_FAILURE and EVENT_WRAPPER reach the default of both apply and accept.
 */
package app.handlers;

import android.database.sqlite.SQLiteDatabase;

import api.CommonStatusCodes;

import com.google.android.gms.common.api.ApiException;
import com.ixsafen.android.sdk.c0;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.NfcPropertiesService;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment;
import com.ixsafen.android.sdk.capture.utils.AccessibilityExtensionsKt;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;
import com.ixsafen.android.sdk.e0;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import tasks.OnFailureListener;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour of each instance.
 */
public final class DatabaseErrorHandler implements SQLiteEventStore.Function, OnFailureListener, Function, Consumer {
    public static final DatabaseErrorHandler LOAD_ACTIVE_CONTEXTS = new DatabaseErrorHandler(0);
    public static final DatabaseErrorHandler LOGIN_FAILURE = new DatabaseErrorHandler(1);
    public static final DatabaseErrorHandler MEDIA_UPLOAD_RESULT = new DatabaseErrorHandler(2);
    public static final DatabaseErrorHandler NFC_PROPERTIES_ERROR = new DatabaseErrorHandler(3);
    public static final DatabaseErrorHandler IMAGE_OBSERVABLE_RESULT = new DatabaseErrorHandler(4);
    public static final DatabaseErrorHandler WELCOME_ERROR = new DatabaseErrorHandler(5);
    public static final DatabaseErrorHandler ACCESSIBILITY_ERROR = new DatabaseErrorHandler(6);
    public static final DatabaseErrorHandler VALIDATION_BUBBLE_ERROR = new DatabaseErrorHandler(7);
    public static final DatabaseErrorHandler EVENT_WRAPPER = new DatabaseErrorHandler(8);

    /**
     * Fixed per constant; read by apply and accept but not by onFailure.
     */
    public final int kind;
    public DatabaseErrorHandler(final int kind) {
        this.kind = kind;
    }
    @Override
    public final Object apply(final Object o) {
        // Kinds 2, 3 and 4 map upload responses, NFC errors and processing results. Every other
        // kind wraps an e0 value in c0.a_2.
        switch (this.kind) {
            default: {
                return new c0.a_2((e0) o);
            }
            case 4: {
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) o);
            }
            case 3: {
                return NfcPropertiesService.b((Throwable) o);
            }
            case 2: {
                return CapturePresenter.H((DocumentMediaUploadResponse) o);
            }
            case 0: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                // The join with events plus distinct keeps only contexts that currently have
                // stored events, and lists each once even if it has many. The rows are turned into
                // the returned list by MultiStepMapper.eventMapper.
                return (List) SQLiteEventStore.tryWithCursor(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MultiStepMapper.eventMapper);
            }
        }
    }

    @Override
    public final void onFailure(final Exception e) {
        StringBuilder str;
        String message;
        // An ApiException is reported by the readable name of its status code rather than its
        // message, giving "Error: " followed by that name.
        if (e instanceof ApiException) {
            str = android.support.v4.media.c_2.e("Error: ");
            message = CommonStatusCodes.getStatusCodeString(((ApiException) e).mStatus.e);
        } else {
            str = android.support.v4.media.c_2.e("Error: ");
            message = e.getMessage();
        }
        String resStr = str.append(message).toString();
        // The line goes to standard output, not to a logger.
        System.out.println(resStr);
    }
    @Override
    public final void accept(final Object o) {
        // Kind 6 goes to the accessibility handler and kind 5 to the welcome screen. Any other
        // kind goes to the validation bubble presenter.
        switch (this.kind) {
            default: {
                CaptureValidationBubblePresenter.d((Throwable) o);
                return;
            }
            case 6: {
                AccessibilityExtensionsKt.b((Throwable) o);
                return;
            }
            case 5: {
                WelcomeFragment.B0((Throwable) o);
                return;
            }
        }
    }
}
