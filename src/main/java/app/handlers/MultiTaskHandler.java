/*
 * Carries two captured objects and a kind, and runs one of several operations on them when apply
 * or accept is called. Kind 0 answers whether any event is stored for a transport context. Kinds 2
 * and 3 pass a captured validation type array to DocumentAutoCaptureHelper.i and
 * PostCaptureDocumentValidationsManager.a. Other kinds call d2's a with the captured event stream
 * and a new face-type CaptureStepDataBundle. accept ignores kind and passes both captured objects
 * and the input pair to CapturePresenter.a0.
 */
package app.handlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.checks.NullChecks;
import app.transport.TransportContext;

import com.ixsafen.android.sdk.a1_2;
import com.ixsafen.android.sdk.c0;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.ui.CaptureType;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType;
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager;
import com.ixsafen.android.sdk.d2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

public final class MultiTaskHandler implements SQLiteEventStore.Operation, Consumer, Function {

    public final int kind;

    public final Object first;

    public final Object second;

    public MultiTaskHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                SQLiteEventStore store = (SQLiteEventStore) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                // The context id is looked up in the database passed as input. A context that was
                // never stored can have no events, so the answer is false without a second query.
                Long contextId = store.getTransportContextId((SQLiteDatabase) input, transportContext);
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                // LIMIT 1 is enough because only existence matters. The cursor is closed in
                // finally even if moveToNext throws.
                Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                try {
                    return cursor.moveToNext();
                } finally {
                    cursor.close();
                }
            case 2:
                return DocumentAutoCaptureHelper.i((DocumentAutoCaptureHelper) this.first, (OnDeviceValidationType[]) this.second, (List) input);
            case 3:
                return PostCaptureDocumentValidationsManager.a((PostCaptureDocumentValidationsManager) this.first, (OnDeviceValidationType[]) this.second, (Object[]) input);
            default:
                a1_2 owner = (a1_2) this.first;
                Observable uiEvents = (Observable) this.second;
                c0.e_2.e_3 event = (c0.e_2.e_3) input;
                // Fails fast with a named message if the captured owner or event stream is null.
                NullChecks.checkParameterNotNull(owner, "this$0");
                d2 processor = owner.c;
                NullChecks.checkValueNotNull(uiEvents, "uiEvents");
                // Only the capture type is set on the new bundle; its other listed fields are
                // passed as null.
                return processor.a(uiEvents, new CaptureStepDataBundle(CaptureType.FACE, null, null, null, null, null, 62, null));
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        CapturePresenter.a0((CapturePresenter) this.first, (LivenessChallengesViewModel) this.second, (Pair) obj);
    }
}
