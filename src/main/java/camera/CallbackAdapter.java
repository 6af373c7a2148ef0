/*
 * Bundles several small callbacks into one class whose eleven static instances differ only by
 * kind. As an RxJava Consumer it routes an incoming Throwable by kind. As a one-argument Function
 * it also routes by kind, either delegating or logging and returning an empty Observable. The
 * two-argument Function, the tab callback, the installer-name lookup and the state predicate
 * ignore kind, so every instance behaves the same for them.
 */
package camera;

import android.content.Context;

import app.library.LibraryVersionComponents;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults;
import com.ixsafen.android.sdk.capture.component.document.internal.DocumentCaptureViewInternal;
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetector;
import com.ixsafen.android.sdk.capture.internal.util.ImageResult;
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class CallbackAdapter implements androidx.camera.core.impl.n_2.a_2, LibraryVersionComponents.VersionExtractor, Consumer, BiFunction, Function, com.google.android.material.tabs.c_2.b_2 {
    public static final CallbackAdapter CAMERA_HANDLER;
    public static final CallbackAdapter CAPTURE_HANDLER;
    public static final CallbackAdapter FACE_ERROR_HANDLER;
    public static final CallbackAdapter LAYOUT_HANDLER;
    public static final CallbackAdapter NFC_HANDLER;
    public static final CallbackAdapter PAIR_HANDLER;
    public static final CallbackAdapter POLLING_ERROR_HANDLER;
    public static final CallbackAdapter PREDICATE_HANDLER;
    public static final CallbackAdapter RECTANGLE_HANDLER;
    public static final CallbackAdapter RESULT_HANDLER;
    public static final CallbackAdapter TAB_HANDLER;
    /**
     * Only accept and the one-argument apply read this value; each static constant below gets a
     * distinct value from 0 to 10.
     */
    public final int kind;

    static {
        // Values follow position, so PAIR_HANDLER (5) reaches the RectangleDetector branch and
        // RECTANGLE_HANDLER (6) reaches the IxsafenApiService branch of the one-argument apply,
        // whatever their names suggest.
        POLLING_ERROR_HANDLER = new CallbackAdapter(0);
        FACE_ERROR_HANDLER = new CallbackAdapter(1);
        CAMERA_HANDLER = new CallbackAdapter(2);
        LAYOUT_HANDLER = new CallbackAdapter(3);
        RESULT_HANDLER = new CallbackAdapter(4);
        PAIR_HANDLER = new CallbackAdapter(5);
        RECTANGLE_HANDLER = new CallbackAdapter(6);
        CAPTURE_HANDLER = new CallbackAdapter(7);
        NFC_HANDLER = new CallbackAdapter(8);
        TAB_HANDLER = new CallbackAdapter(9);
        PREDICATE_HANDLER = new CallbackAdapter(10);
    }

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Kinds 3 and 7 hand the Throwable to other classes; every other kind,
        // POLLING_ERROR_HANDLER (0) included, only logs it. A non-Throwable argument fails with
        // ClassCastException.
        switch (this.kind) {
            case 3:
                DocumentCaptureViewInternal.c((Throwable) obj);
                return;
            case 7:
                CapturePresenter.C((Throwable) obj);
                return;
            default:
                Throwable error = (Throwable) obj;
                Timber.Forest.e(error, "Failed to listen for orchestrationState");
                return;
        }
    }

    @Override // com.google.android.material.tabs.c_2.b_2
    public final void b(TabLayout.Tab tab, int position) {
        NfcScanFragment.G0(tab, position);
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Ignores kind; the arguments must be a DocumentAnalysisResults and an ImageResult in that
        // order, or the casts throw ClassCastException.
        return new Pair((DocumentAnalysisResults) obj, (ImageResult) obj2);
    }

    @Override // app.library.LibraryVersionComponents.VersionExtractor
    public final String getInstallerName(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager records no installer, an empty string is returned without
        // calling FirebaseCommonRegistrar.b.
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    @Override // androidx.camera.core.impl.n_2.a_2
    public final boolean c(androidx.camera.core.impl.n_2.b_2 state) {
        // Ignores kind and returns the state's b flag alone, while NotificationHelper's version
        // also requires c.
        return state.b;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Kinds 5 and 6 delegate the Throwable. Any other kind logs it and returns
        // Observable.empty(), which completes without emitting, so a caller that uses this result
        // in place of a failed stream sees a plain completion instead of an error.
        switch (this.kind) {
            case 5:
                return RectangleDetector.a((Throwable) obj);
            case 6:
                return IxsafenApiService.m((Throwable) obj);
            default:
                Throwable error = (Throwable) obj;
                Timber.Forest.e(error, "Failure during polling");
                return Observable.empty();
        }
    }
}
