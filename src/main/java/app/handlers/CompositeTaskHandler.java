/*
 * Routes several unrelated callback interfaces through one class, where the integer kind and two
 * captured objects are fixed at construction, so each instance acts as one particular lambda. The
 * single-argument apply chooses among three jobs: an upload follow-up chain, a hand-off of
 * rectangle detection to the capture presenter, and a database read. The database read loads a
 * batch of stored events for one transport context and merges their metadata. accept switches on
 * kind as apply does, while onSuccess and onActivityResult ignore kind and just cast the captured
 * pair for their target. Each kind must be paired with matching first and second objects, or the
 * casts throw ClassCastException.
 */
package app.handlers;

import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.internal.f1_2;

import com.ixsafen.android.sdk.a1_2;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.HeadTurnGuidanceView;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentBulletedMessageBinding;
import com.ixsafen.android.sdk.capture.detector.barcode.BarcodeDetector;
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;
import com.ixsafen.android.sdk.capture.internal.model.UploadedArtifact;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomePresenter;
import com.ixsafen.android.sdk.e0;
import com.ixsafen.android.sdk.z0;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import runtime.EventInternal;
import runtime.TransportContext;

import tasks.OnSuccessListener;

/**
 * Shared callback implementation holding two captured values; {@link #kind} selects the behaviour.
 */
public final class CompositeTaskHandler implements SQLiteEventStore.Function, Consumer, OnSuccessListener, ActivityResultCallback, Function {
    /**
     * No type checks happen here, so a mismatch between kind and the captured objects only shows
     * up when a callback casts them.
     */
    public CompositeTaskHandler(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object writeKey) {
        final int i = kind;
        final int n = 0;
        // Kind 0 reads the event store and kind 4 delegates rectangle results. Every other kind,
        // including any unrecognised value, runs the upload chain.
        switch (i) {
            default: {
                // Here the incoming value is an upload result, and its artifact id plus the
                // captured task feed the processor's completable chain. The chain ends in an
                // Observable that emits one fixed value.
                final a1_2 processor = (a1_2) this.first;
                final com.ixsafen.android.sdk.r_2.d_2 task = (com.ixsafen.android.sdk.r_2.d_2) this.second;
                final e0.d_2 uploadResult = (e0.d_2) writeKey;
                final UploadedArtifact artifact = uploadResult.a;
                final Completable uploadCompletable = processor.e_4.a(task, artifact.getId());
                final z0 taskConsumer = new z0(task, 0);
                final Completable completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(uploadCompletable, taskConsumer);
                final com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.b_2 action = new com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.b_2(processor, 3);
                return completable.f(new io.reactivex.rxjava3.internal.operators.completable.c_2(action)
                        .f(Observable.just(a1_2.a_2.a_3.a)));
            }
            case 4: {
                return CapturePresenter.E((DocumentType) this.first, (CapturePresenter) this.second, (RectDetectionResult) writeKey);
            }
            case 0: {
                final SQLiteEventStore sqLiteEventStore = (SQLiteEventStore) this.first;
                final TransportContext transportContext = (TransportContext) this.second;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) writeKey;
                Objects.requireNonNull(sqLiteEventStore);
                final ArrayList list = new ArrayList();
                // A null id leaves the list empty and skips the events query entirely.
                final Long contextId = sqLiteEventStore.getTransportContextId(sqLiteDatabase, transportContext);

                if (contextId != null) {
                    // The configured load batch size is passed as the query limit, so at most that
                    // many events are read per call. The list is later read as PersistedEvent
                    // entries, which means the mapper fills it from the cursor.
                    SQLiteEventStore.tryWithCursor(sqLiteDatabase.query("events",
                            new String[] { "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline" },
                            "context_id = ?", new String[] { contextId.toString() }, null, null, null,
                            String.valueOf(sqLiteEventStore.config.getLoadBatchSize())), new CursorMapper(sqLiteEventStore, list, transportContext, n));
                }

                final HashMap hashMap = new HashMap();

                // Builds the id filter inline, with commas only between ids. For example, ids 7, 8
                // and 9 give event_id IN (7,8,9). With no events the clause becomes event_id IN
                // (), which SQLite accepts and which matches nothing.
                final StringBuilder sb = new StringBuilder("event_id IN (");
                for (int j = 0; j < list.size(); ++j) {
                    sb.append(((PersistedEvent) list.get(j)).getId());
                    if (j < list.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');

                // Collect the metadata of the loaded events, keyed by event id
                SQLiteEventStore.tryWithCursor(sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" },
                        sb.toString(), (String[]) null, (String) null, (String) null, (String) null), new f1_2(hashMap, 3));

                // The iterator's set replaces each enriched event in place, so the order from the
                // events query is kept.
                final ListIterator listIterator = list.listIterator();
                while (listIterator.hasNext()) {
                    final PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
                    // Events with no metadata rows are left unchanged.
                    if (!hashMap.containsKey(persistedEvent.getId())) {
                        continue;
                    }
                    EventInternal.Builder eventBuilder = persistedEvent.getEvent().toBuilder();
                    // Each map value is a set of Metadata, and every name/value pair is added to a
                    // builder copy of the event.
                    for (final SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) hashMap.get(persistedEvent.getId())) {
                        eventBuilder.addMetadata(metadata.key, metadata.value);
                    }
                    // The rebuilt event keeps the same id and transport context; only its metadata
                    // differs.
                    listIterator.set(new AutoValue_PersistedEvent(persistedEvent.getId(), persistedEvent.getTransportContext(), eventBuilder.build()));
                }
                return list;
            }
        }
    }
    @Override
    public final void accept(final Object o) {

        // Kind 1 updates the head-turn guidance view from a track state. Every other kind renders
        // a welcome view state into the bulleted message binding.
        switch (this.kind) {
            default: {
                WelcomeFragment.C0((WelcomeFragment) this.first, (IxsafenFragmentBulletedMessageBinding) this.second, (WelcomePresenter.ViewState) o);
                return;
            }
            case 1: {
                HeadTurnGuidanceView.b((HeadTurnGuidanceView) this.first, (HeadTurnGuidanceViewModel) this.second, (HeadTurnGuidanceViewModel.TrackState) o);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // Ignores kind and forwards the detection list together with the captured detector and
        // single emitter.
        BarcodeDetector.b((BarcodeDetector) this.first, (SingleEmitter) this.second, (List) o);
    }

    @Override
    public final void onActivityResult(final Object o) {
        // Ignores kind and hands the activity result to the captured activity along with the
        // captured flow activities value.
        IxsafenActivity.A0((IxsafenActivity) this.first, (IxsafenActivity.Companion.FlowActivities) this.second, (ActivityResult) o);
    }
    /**
     * Fixed at construction; only apply and accept read it.
     */
    public final int kind;
    /**
     * The expected type depends on kind; for example, kind 0 expects the event store here and the
     * transport context in second.
     */
    public final Object first;
    public final Object second;
}
