/*
 * One class serves as a state predicate, an RxJava error logger, an Integer-to-layout-result
 * mapper and a notification launch-intent provider. Its four static instances hold no state, so
 * each behaves the same whichever interface is called; their names only tell callers which role to
 * use.
 */
package camera;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import checks.NullChecks;

import com.cyrelio.CyrelioApp;
import com.cyrelio.MainActivity;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OverlayViewLayoutIdResult;
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Random;

public final class NotificationHelper implements androidx.camera.core.impl.n_2.a_2, NotificationManager.NotificationLaunchIntentProvider, Function, Consumer {
    public static final NotificationHelper FACE_CAPTURE_PREDICATE;
    public static final NotificationHelper FACE_ERROR_LOGGER;
    public static final NotificationHelper OVERLAY_LAYOUT_MAPPER;
    public static final NotificationHelper PENDING_INTENT_PROVIDER;

    static {
        PENDING_INTENT_PROVIDER = new NotificationHelper();
        FACE_ERROR_LOGGER = new NotificationHelper();
        OVERLAY_LAYOUT_MAPPER = new NotificationHelper();
        FACE_CAPTURE_PREDICATE = new NotificationHelper();
    }

    @Override // androidx.camera.core.impl.n_2.a_2
    public final boolean c(androidx.camera.core.impl.n_2.b_2 state) {
        // True only when both the c and b flags are set, unlike CallbackAdapter, which checks b
        // alone.
        return state.c && state.b;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Timber.Forest.e("Error happened during handling face capturing processor outcome", error);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The Integer is wrapped unchanged; any other input throws ClassCastException.
        return new OverlayViewLayoutIdResult((Integer) obj);
    }

    @Override // com.salesforce.marketingcloud.notifications.NotificationManager.NotificationLaunchIntentProvider
    public final PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage) {
        int stable = CyrelioApp.$stable;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(notificationMessage, "notificationMessage");
        Random random = new Random();
        // A new random request code on each call keeps each notification's PendingIntent separate.
        // PendingIntent matching ignores extras, so two notifications with the same code would
        // share one PendingIntent.
        int nextInt = random.nextInt();
        String url = notificationMessage.url();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(268468224);
        // The message URL is passed to MainActivity as the sfmc_notification_url extra.
        intent.putExtra("sfmc_notification_url", url);
        return PendingIntent.getActivity(context, nextInt, intent, 201326592);
    }
}
