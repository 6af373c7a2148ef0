/*
 * Defers one of eight small tasks as a Runnable. The constructor stores a task index and one
 * argument, and run() switches on the index, casts the argument to the type that case needs and
 * acts on it. Tasks include reopening a camera that is waiting to open, showing the soft keyboard,
 * building emoji font metadata for a load callback, and starting announcement sync. Both fields
 * are final, so an instance always runs the same task, and an argument of the wrong type fails
 * with a ClassCastException only when run() executes.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util6.AppHelpers;

import com.instabug.library.networkv2.NetworkManager;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;

import disposal.DisposeListener;

import fontfetch.FetchedFont;

import java.nio.ByteBuffer;
import java.util.Objects;

import syncing.AnnouncementSync;

import triggers.AnnouncementTrigger;

import typefaces.FontBuffers;
import typefaces.TypefaceCreator;

/**
 * Runs one of several small tasks on the captured object, chosen by {@link #d}.
 */
public final class g1 implements Runnable {

    /**
     * Task index: 0 through 6 pick a case, and any other value, negatives included, falls to the
     * dispose task.
     */
    public final int d;

    public final Object e;

    @Override
    public final void run() {
        switch (this.d) {
            case 0:
                i1.q((i1) e);
                return;
            case 1:
                Camera2CameraImpl.c_2 availabilityCallback = (Camera2CameraImpl.c_2) e;
                Camera2CameraImpl camera2CameraImpl = availabilityCallback.this$0;
                // Only a camera still in PENDING_OPEN gets s() called; in any other state this
                // task does nothing.
                if (camera2CameraImpl.g == Camera2CameraImpl.InternalState.PENDING_OPEN) {
                    camera2CameraImpl.s();
                    return;
                }
                return;

            case 2:

                View view = (View) e;
                final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, 0);
                break;
            case 3:
                androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) e;
                // With no load callback registered there is nobody to receive a result, so the
                // font is not fetched at all; the check holds the same lock on loader.d that
                // guards the callback reads below.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FetchedFont font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {


                        }
                    }
                    // A non-zero result code becomes a RuntimeException that the outer catch hands
                    // to the failure callback, e.g. code 1 reports "fetchFonts result is not OK.
                    // (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.n_2 metadataRepo;
                    try {
                        int traceState = androidx.core.os.k_2.a;
                        // Every a_2.a call is matched by one a_2.b on each path: after the try
                        // blocks on success, or in the catch blocks before rethrowing on failure.
                        androidx.core.os.k_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Objects.requireNonNull(loader.c);
                        Typeface typeface = TypefaceCreator.impl.create(loader.a, new FetchedFont[]{font}, 0);
                        ByteBuffer buffer = FontBuffers.map(loader.a, font.source);
                        // Building the metadata needs both the typeface and the mapped buffer, so
                        // either one being null is reported as "Unable to open file."
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            androidx.core.os.k_2.a_2.a("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                        } catch (Throwable th) {
                            int innerTraceState = androidx.core.os.k_2.a;
                            androidx.core.os.k_2.a_2.b();

                            throw th;
                        }
                        androidx.core.os.k_2.a_2.b();
                    } catch (Throwable buildError) {
                        int outerTraceState = androidx.core.os.k_2.a;
                        androidx.core.os.k_2.a_2.b();
                        throw buildError;
                    }
                    androidx.core.os.k_2.a_2.b();
                    // The callback is read again under the lock; if it has become null by now, the
                    // built metadata is dropped.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.b(metadataRepo);
                        }
                    }
                    // loader.b() runs after the callback on the success path and on the failure
                    // path alike.
                    loader.b();
                    return;
                } catch (Throwable th2) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 failedCallback = loader.h;
                        if (failedCallback != null) {
                            failedCallback.a(th2);
                        }
                    }
                    loader.b();
                    return;
                }
            case 4:
                AnnouncementTrigger trigger = (AnnouncementTrigger) e;
                Objects.requireNonNull(trigger);
                // Sync starts only if there are ready announcements and the trigger's context is
                // online; otherwise the task returns without effect.
                if (AppHelpers.loadReadyAnnouncements().isEmpty()) {
                    return;
                }
                if (NetworkManager.isOnline(trigger.context)) {
                    AnnouncementSync.getInstance().start();
                }
                return;
            case 5:
                IxsafenActivity.B0((IxsafenActivity) e);
                return;
            case 6:
                CaptureActivity.v0((CaptureValidationBubble) e);
                return;
            default:
                ((DisposeListener) e).onDispose();
                return;
        }
    }

    /**
     * The argument comes first and the task index second, which is the reverse of the field order.
     */
    public g1(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }
}
