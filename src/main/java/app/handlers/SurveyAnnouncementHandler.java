/*
 * Groups stateless shared callbacks, one per kind, for announcement storage, database reads,
 * capture results and error logging. onResult ignores kind; it passes the stored announcements and
 * the given string to ha_2.d, calls O on each item, and saves the list back. apply maps values,
 * concatenates blobs or throws on a lock timeout. accept routes throwables to capture, liveness,
 * auto-capture or toolbar error handling. Both switches send any unlisted kind to their default
 * branch.
 */
package app.handlers;

import android.database.Cursor;

import announcements.AnnouncementStore;

import callbacks.ResultCallback;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCase;
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.api.client.data.DocumentCreateResponse;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour of each instance.
 */
public final class SurveyAnnouncementHandler implements SQLiteEventStore.Function, com.google.common.collect.x_2.c_2.a_2, ResultCallback, Function, Consumer {
    public static final SurveyAnnouncementHandler LOCK_TIMEOUT;
    public static final SurveyAnnouncementHandler CONCATENATE_BLOBS;
    public static final SurveyAnnouncementHandler COLLECTION_CALLBACK;
    public static final SurveyAnnouncementHandler SHOW_ANNOUNCEMENTS;
    public static final SurveyAnnouncementHandler ACCESSIBLE_CAPTURE_RESULT;
    public static final SurveyAnnouncementHandler CAPTURE_ERROR;
    public static final SurveyAnnouncementHandler LIVENESS_CONFIRMATION_ERROR;
    public static final SurveyAnnouncementHandler IMAGE_OBSERVABLE_RESULT;
    public static final SurveyAnnouncementHandler AUTO_CAPTURE_ERROR;
    public static final SurveyAnnouncementHandler TOOLBAR_STATE_ERROR;
    public static final SurveyAnnouncementHandler DOCUMENT_UUID;

    public final int kind;
    static {
        // Each constant gets a distinct kind from 0 to 10, matching the case labels in apply and
        // accept.
        LOCK_TIMEOUT = new SurveyAnnouncementHandler(0);
        CONCATENATE_BLOBS = new SurveyAnnouncementHandler(1);
        COLLECTION_CALLBACK = new SurveyAnnouncementHandler(2);
        SHOW_ANNOUNCEMENTS = new SurveyAnnouncementHandler(3);
        ACCESSIBLE_CAPTURE_RESULT = new SurveyAnnouncementHandler(4);
        CAPTURE_ERROR = new SurveyAnnouncementHandler(5);
        LIVENESS_CONFIRMATION_ERROR = new SurveyAnnouncementHandler(6);
        IMAGE_OBSERVABLE_RESULT = new SurveyAnnouncementHandler(7);
        AUTO_CAPTURE_ERROR = new SurveyAnnouncementHandler(8);
        TOOLBAR_STATE_ERROR = new SurveyAnnouncementHandler(9);
        DOCUMENT_UUID = new SurveyAnnouncementHandler(10);
    }

    public SurveyAnnouncementHandler(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(final Object o) {
        // The result must be a String, which is handed to ha_2.d together with the announcements.
        final String s = (String) o;
        final List announcements = AnnouncementStore.getAnnouncements();
        final ArrayList announcementList = (ArrayList) announcements;
        // With no stored announcements, nothing is called and nothing is saved.
        if (!announcementList.isEmpty()) {
            ha_2.d(announcements, s);
            for (com.instabug.survey.announcements.models.a_2 announcement : (ArrayList<com.instabug.survey.announcements.models.a_2>) announcementList) {
                announcement.O();
            }
            // Saving happens once, after every item has been visited, so one write covers the
            // whole list.
            AnnouncementStore.saveAnnouncements(announcements);
        }
    }

    @Override
    public final Object apply(final Object o) {
        // Kind 7 wraps processing results, kind 4 maps a pair, kind 1 joins blobs and kind 0
        // throws. The default branch, taken by DOCUMENT_UUID and any unlisted kind, reads the
        // created document's uuid.
        switch (this.kind) {
            default: {
                return ((DocumentCreateResponse) o).getUuid();
            }
            case 7: {
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) o);
            }
            case 4: {
                return AccessibleDocumentCaptureUseCase.f((Pair) o);
            }
            case 1: {
                // Reads column 0 of every remaining row as a blob and totals their lengths, so the
                // output array is allocated once. For example, blobs of 3 and 5 bytes give an
                // 8-byte array in which the second blob starts at offset 3.
                final Cursor cursor = (Cursor) o;
                final ArrayList list = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    final byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                // An empty cursor yields a zero-length array, not null.
                final byte[] dst = new byte[totalLength];
                int offset = 0;
                // Copies in row order, so the bytes follow the cursor's ordering.
                for (int i = 0; i < list.size(); ++i) {
                    final byte[] array = (byte[]) list.get(i);
                    System.arraycopy(array, 0, dst, offset, array.length);
                    offset += array.length;
                }
                return dst;
            }
            case 0: {
                // This branch never returns. The timeout cause is kept as the exception's cause.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) o);
            }
        }
    }

    @Override
    public final void accept(final Object o) {
        // Kind 8 goes to the auto-capture helper, 6 to the liveness presenter and 5 to the capture
        // presenter. Any other kind, TOOLBAR_STATE_ERROR included, is logged as a toolbar-state
        // failure.
        switch (this.kind) {
            default: {
                final Throwable t = (Throwable) o;
                Timber.Forest.e(t, "Failure during listening to toolbar state");
                return;
            }
            case 8: {
                DocumentAutoCaptureHelper.f((Throwable) o);
                return;
            }
            case 6: {
                LivenessConfirmationPresenter.c((Throwable) o);
                return;
            }
            case 5: {
                CapturePresenter.u((Throwable) o);
                return;
            }
        }
    }
}
