/*
 * Packs several unrelated callbacks into one class and chooses the branch by the kind given at
 * construction; the eight static instances use kinds 0 to 7. The one-argument apply maps a cursor
 * to an id for kind 0, calls CapturePresenter.d for kind 3 and calls
 * CaptureValidationBubblePresenter.c for other kinds. accept sends throwables to CapturePresenter
 * for kinds 4 and 5 and logs them otherwise. The two-argument apply and the tab callback b do not
 * read kind.
 */
package app.handlers;

import android.database.Cursor;

import app.encoding.PayloadEncoding;

import com.google.android.material.tabs.TabLayout;
import com.cyrelio.ui.onboarding.MainOnboardingFragment;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureResult;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureState;
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowFragment;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.reflect.KProperty;

public final class MultiStepHandler implements SQLiteEventStore.Operation, com.google.android.material.tabs.c_2.b_2, BiFunction, Function, Consumer {
    public static final MultiStepHandler cursorIdHandler;
    public static final MultiStepHandler errorHandler;
    public static final MultiStepHandler errorHandler2;
    public static final MultiStepHandler loggingHandler;
    public static final MultiStepHandler onboardingHandler;
    public static final MultiStepHandler presenterErrorHandler;
    public static final MultiStepHandler visibilityHandler;
    public static final MultiStepHandler workflowHandler;

    /**
     * Values without their own case fall into each switch's default branch.
     */
    public final int kind;

    static {
        cursorIdHandler = new MultiStepHandler(0);
        errorHandler = new MultiStepHandler(1);
        presenterErrorHandler = new MultiStepHandler(2);
        errorHandler2 = new MultiStepHandler(3);
        loggingHandler = new MultiStepHandler(4);
        onboardingHandler = new MultiStepHandler(5);
        visibilityHandler = new MultiStepHandler(6);
        workflowHandler = new MultiStepHandler(7);
    }

    public MultiStepHandler(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.material.tabs.c_2.b_2
    public final void b(TabLayout.Tab tab, int position) {
        KProperty<Object>[] properties = MainOnboardingFragment.delegatedProperties;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 4:
                CapturePresenter.o((Throwable) obj);
                break;
            case 5:
                CapturePresenter.Q((Throwable) obj);
                break;
            default:
                WorkflowFragment.a_2 companion = WorkflowFragment.m;
                // Every kind except 4 and 5 lands here, including kinds 0 to 3, 6 and 7, and the
                // throwable is logged at error level with a fixed message.
                Timber.Forest.e((Throwable) obj, "Failure in listening for one off events", new Object[0]);
                break;
        }
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Delegates both arguments to DocumentCapturePresenter.b on every instance, since kind is
        // not consulted.
        return DocumentCapturePresenter.b((DocumentCaptureState) obj, (DocumentCaptureResult) obj2);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) input;
                PayloadEncoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
                // An empty cursor yields 0L here, unlike the null returned by CursorIdMapper, so
                // callers always get a number. Otherwise the result is the first column of the
                // next row as a long.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 3:
                return CapturePresenter.d((Throwable) input);
            default:
                return CaptureValidationBubblePresenter.c((CaptureValidationBubble.VisibilityCommand) input);
        }
    }
}
