/*
 * Bundles a kind code with two captured objects so one instance can act as a future resolver, an
 * Rx single source, an Rx mapper, an error consumer or a ResultTask. Each method casts f and e to
 * the types it needs and forwards them, mostly to a static helper. The constructor stores its
 * first argument in f and its second in e. Only accept and run branch on d; the other methods
 * ignore it, so the kind only matters to callers of those two.
 */
package androidx.camera.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.util5.AppUtils;
import app.functions.ResultTask;
import prefs.PreferenceStore;

import com.ixsafen.android.sdk.capture.component.document.autocapture.AutoCaptureOptions;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.detector.face.FaceDetector;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalyticsImpl;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent;
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanPresenter;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

// Shared callback holder: d selects which captured call a method performs on f and e.
public final class k0_2 implements CallbackToFutureAdapter.Resolver, ResultTask, Function, SingleOnSubscribe, Consumer {
    public final int d;
    public final Object f;
    public final Object e;

    public k0_2(Object arg, Object arg2, int kind) {
        this.d = kind;
        this.f = arg;
        this.e = arg2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Puts the completer into the shared reference before returning, so whoever holds that
        // reference can complete the future later; the returned text is only a label, e.g. name
        // "cam" gives "cam-cancellation".
        AtomicReference reference = (AtomicReference) this.f;
        String name = (String) this.e;
        reference.set(completer);
        return name + "-cancellation";
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        FaceDetector.e((FaceDetectionFrame) this.f, (FaceDetector) this.e, singleEmitter);
    }

    @Override
    public final Object apply(Object obj) {
        DocumentCaptureComponentAutoCaptureHelper helper = (DocumentCaptureComponentAutoCaptureHelper) this.f;
        AutoCaptureOptions options = (AutoCaptureOptions) this.e;
        Pair pair = (Pair) obj;
        return DocumentCaptureComponentAutoCaptureHelper.j(helper, options, pair);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 5 sends the throwable to the analytics helper with the captured event; every other
        // kind sends it to the NFC presenter with the captured activity.
        switch (this.d) {
            case 5:
                IxsafenAnalyticsImpl.c((IxsafenAnalyticsImpl) this.f, (AnalyticsEvent) this.e, (Throwable) obj);
                break;
            default:
                NfcScanPresenter.c((NfcScanPresenter) this.f, (Activity) this.e, (Throwable) obj);
                break;
        }
    }

    @Override
    public final Object run() {
        switch (this.d) {
            case 1:
                Context context = (Context) this.f;
                String name = (String) this.e;
                AppUtils.checkParameterIsNotNull(context, "$context");
                AppUtils.checkParameterIsNotNull(name, "$name");
                // Mode 0 is Context.MODE_PRIVATE; a null preferences result is not wrapped, so the
                // task then yields null instead of a store.
                SharedPreferences preferences = context.getSharedPreferences(name, 0);
                PreferenceStore it;
                if (preferences == null) {
                    it = null;
                } else {
                    it = new PreferenceStore(preferences);
                }
                return it;
            default:
                // Every kind other than 1 reads f as a store and e as a key and returns a boxed
                // Boolean, e.g. a key never written yields false.
                PreferenceStore store = (PreferenceStore) this.f;
                String key = (String) this.e;
                AppUtils.checkParameterIsNotNull(store, "this$0");
                return store.preferences.contains(key);
        }
    }
}
