/*
 * Another kind-switched bundle of callbacks. Kind 0 reads transport contexts from a cursor, and
 * getDeviceType, which ignores kind, classifies the device behind a Context by its system
 * features. The other apply kinds hand their input to FaceOnDocumentDetector,
 * IxsafenPresenterInitializer, LivenessOverlayPresenter or UserConsentRepository. accept sends
 * throwables to one of two CapturePresenter methods. The eight static instances cover kinds 0 to
 * 7.
 */
package app.handlers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;

import app.encoding.PayloadEncoding;
import app.priority.PriorityMapping;
import app.transport.DefaultTransportContext;
import app.transport.TransportContext;

import com.google.android.datatransport.Priority;
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetector;
import com.ixsafen.android.sdk.capture.ui.IxsafenPresenterInitializer;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentRepository;

import app.library.LibraryVersionComponents;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class MultiStepMapper implements SQLiteEventStore.Operation, LibraryVersionComponents.VersionExtractor, Function, Consumer {
    public static final MultiStepMapper deviceTypeMapper;
    public static final MultiStepMapper errorLogger;
    public static final MultiStepMapper errorLogger2;
    public static final MultiStepMapper eventMapper;
    public static final MultiStepMapper listErrorLogger;
    public static final MultiStepMapper presenterErrorLogger;
    public static final MultiStepMapper tabLogger;
    public static final MultiStepMapper visibilityLogger;

    public final int kind;

    @Override // app.library.LibraryVersionComponents.VersionExtractor
    public String getDeviceType(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        PackageManager pm = context.getPackageManager();
        // Features are checked in a fixed order, so a device reporting several types gets the
        // first match: tv, then watch, then auto. The embedded check only runs on API level 26 or
        // higher. On older devices, or when nothing matches, the result is an empty string, not
        // null.
        return pm.hasSystemFeature("android.hardware.type.television") ? "tv" : pm.hasSystemFeature("android.hardware.type.watch") ? "watch" : pm.hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !pm.hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    static {
        eventMapper = new MultiStepMapper(0);
        errorLogger = new MultiStepMapper(1);
        deviceTypeMapper = new MultiStepMapper(2);
        presenterErrorLogger = new MultiStepMapper(3);
        tabLogger = new MultiStepMapper(4);
        listErrorLogger = new MultiStepMapper(5);
        visibilityLogger = new MultiStepMapper(6);
        errorLogger2 = new MultiStepMapper(7);
    }

    public MultiStepMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) input;
                PayloadEncoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                // Each row gives one TransportContext. Column 1 is the backend name, column 2 the
                // stored priority number mapped back through PriorityMapping, and column 3 the
                // optional extras.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
                    // The cast lets priority and extras be set as fields directly; a builder of
                    // any other type would fail here with ClassCastException.
                    DefaultTransportContext.Builder contextBuilder = (DefaultTransportContext.Builder) builder;
                    contextBuilder.priority = priority;
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text decoded with default flags; a null column
                    // gives null extras rather than an empty array.
                    contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            case 2:
                return FaceOnDocumentDetector.c((Object[]) input);
            case 3:
                return IxsafenPresenterInitializer.a((Throwable) input);
            case 6:
                return LivenessOverlayPresenter.m((Pair) input);
            // Kinds 1, 4, 5 and 7 all reach this branch, so any of them passes its input to
            // UserConsentRepository.c as a List.
            default:
                return UserConsentRepository.c((List) input);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 4:
                CapturePresenter.D((Throwable) obj);
                break;
            default:
                // Every kind but 4 ends here, so kinds 0 to 3 and 5 to 7 all go to
                // CapturePresenter.W.
                CapturePresenter.W((Throwable) obj);
                break;
        }
    }
}
