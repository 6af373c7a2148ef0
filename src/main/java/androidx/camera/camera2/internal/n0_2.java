/*
 * Packs many callback bodies into one class. An int selector and a captured target are set in the
 * constructor, and each interface method casts the target and either acts on it or forwards its
 * argument to a static helper. attachCompleter either stores a release or termination completer on
 * a session or surface, or links a completer to an existing future. The Task continuation for a
 * remote-config activation clears the cached configs and their file, then pushes the activated ABT
 * experiments. It returns true whenever task.q() is true, even if the experiment update fails.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import checks.StateChecks;
import config.ConfigCache;
import config.ConfigFileStore;
import config.ConfigSnapshot;
import executors.ExecutorProvider;
import futures.FutureUtils;
import listeners.ListenerRegistry;
import remoteconfig.RemoteConfig;
import tasks.SuccessTaskContinuation;
import tasks.TaskContinuation;
import tasks.TaskImpl;
import tasks.TaskResults;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.abt.AbtException;
import com.instabug.library.annotation.AnnotationView;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentTimer;
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.CameraEvent;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentCaptureViewEventProcessor;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor;
import com.ixsafen.android.sdk.capture.internal.config.SDKConfigRepository;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionPresenter;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.UnsupportedSuggestedCountryException;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCase;
import com.ixsafen.android.sdk.capture.internal.usecase.DocumentPosition;
import com.ixsafen.android.sdk.capture.ui.NfcDataService;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragmentPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostFragment;
import com.ixsafen.api.client.data.DocumentCreateResponse;
import com.ixsafen.api.client.data.LiveVideoUpload;
import com.ixsafen.api.client.data.SdkConfiguration;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.events.Event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;

public final class n0_2 implements CallbackToFutureAdapter.Resolver, TaskContinuation, SuccessTaskContinuation,
        ListenerRegistry.ValueListener, AnnotationView.h_2, Consumer, Function, FragmentResultListener,
        ActivityResultCallback, MarketingCloudSdk.WhenReadyListener {

    /**
     * Selector for the branch taken. Only attachCompleter, apply and accept read it.
     */
    public final int d;
    /**
     * Captured target, cast to the type required by the selected branch.
     */
    public final Object e;

    public n0_2(Object o, int i) {
        d = i;
        e = o;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (d) {
            case 0:
                {
                    CaptureSession session = (CaptureSession) e;
                    // Checking and setting the completer under session.a keeps the pair atomic for
                    // other code holding the same lock, so two releases cannot both pass the null
                    // check.
                    synchronized (session.a) {
                        StateChecks.checkState(session.n == null, "Release completer expected to be null");
                        session.n = completer;
                        return "Release[session=" + session + "]";
                    }
                }
            case 1:
                {
                    DeferrableSurface surface = (DeferrableSurface) e;
                    synchronized (surface.a) {
                        // Set under surface.a with no null check, so a later resolver replaces the
                        // stored termination completer.
                        surface.d = completer;
                    }
                    return "DeferrableSurface-termination(" + surface + ")";
                }
            default:
                {
                    ListenableFuture future = (ListenableFuture) e;
                    // Ties the completer to the captured future's outcome through
                    // FutureUtils.propagate with flag false, running on the direct executor.
                    FutureUtils.propagate(false, future, completer, ExecutorProvider.directExecutor());
                    return "nonCancellationPropagating[" + future + "]";
                }
        }
    }

    @Override
    public final Object apply(Object o) throws UnsupportedSuggestedCountryException {
        switch (d) {
            case 9:
                return DocumentCaptureViewEventProcessor.b((DocumentCaptureViewEventProcessor) e, (Observable) o);
            case 10:
                return OnCameraFrameViewEventProcessor.m((DocumentCaptureRect) e, (DocumentAnalysisResults) o);
            case 11:
                return SDKConfigRepository.c((SDKConfigRepository) e, (SdkConfiguration) o);
            case 12:
                return CountrySelectionPresenter.c((List) e, (String) o);
            case 13:
                return AccessibleDocumentCaptureUseCase.m((AccessibleDocumentCaptureUseCase) e,
                        (DocumentPosition.DocumentNormal) o);
            case 16:
                return CapturePresenter.t((CapturePresenter.UploadBinaryResult) e, (DocumentCreateResponse) o);
            default:
                // Every selector not listed above lands here, with the emitted value treated as an
                // Object array.
                return DocumentLivenessService.g((DocumentLivenessService) e, (Object[]) o);
        }
    }

    @Override
    public final void b(Object o) {
        // Forwards the Boolean to PoaHostFragment.C0 without consulting the selector.
        PoaHostFragment.C0((PoaHostFragment) e, (Boolean) o);
    }

    @Override
    public final Task then(Object o) {
        // The input is ignored. The continuation returns an already-completed task whose result is
        // the captured fetch result.
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResult =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) e;
        int[] ignoredTable = com.google.firebase.remoteconfig.internal.a_2.j;
        return TaskResults.forResult(fetchResult);
    }

    @Override
    public final void accept(Object o) {
        // Checked as an if-chain. 7, 8, 14 and 17 match first; 19 fails every earlier test and
        // reaches the final else. Any other value, for example 18, goes to
        // LivenessOverlayPresenter.
        int kind = d;
        if (kind == 7) {
            FaceAlignmentTimer.a((FaceAlignmentTimer) e, (Long) o);
        } else if (kind == 8) {
            ((DocumentCapturePresenter) e).onViewEvent((CameraEvent) o);
        } else if (kind == 14) {
            NfcDataService.d((NfcDataService) e, (DocumentCreateResponse) o);
        } else if (kind == 17) {
            CaptureFragmentPresenter.b((CaptureFragmentPresenter) e, (Long) o);
        } else if (kind != 19) {
            LivenessOverlayPresenter.j((LivenessOverlayPresenter) e, (Pair) o);
        } else {
            LivenessConfirmationPresenter.b((LivenessConfirmationPresenter) e, (LiveVideoUpload) o);
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Forwards to IxsafenActivity.M0 regardless of the selector.
        IxsafenActivity.M0((IxsafenActivity) e, requestKey, bundle);
    }

    @Override
    public final Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) e;
        boolean activated;
        // When task.q() is false, nothing is cleared and false is returned.
        if (task.q()) {
            // Clears the cached configs and their file, then updates the ABT experiments.
            ConfigCache configCache = remoteConfig.configCache;
            // Swapping in a completed task whose result is null means later reads of cachedTask no
            // longer see the previous cached config.
            synchronized (configCache) {
                configCache.cachedTask = (TaskImpl) TaskResults.forResult(null);
            }
            ConfigFileStore storage = configCache.storage;
            synchronized (storage) {
                // Deleting under the storage lock keeps this from overlapping other code
                // synchronized on the same store.
                storage.context.deleteFile(storage.fileName);
            }
            // When task.m() is null, there are no experiments to apply. The branch only logs an
            // error, and the method still reports true.
            if (task.m() != null) {
                JSONArray experiments = ((ConfigSnapshot) task.m()).abtExperiments;
                // With no ABT component present, experiment handling is skipped without logging.
                if (remoteConfig.abTesting != null) {
                    try {
                        // A parse failure is logged as an error and an ABT update failure as a
                        // warning. Neither changes the returned value.
                        List<Map<String, String>> experimentMaps = RemoteConfig.parseExperiments(experiments);
                        remoteConfig.abTesting.c(experimentMaps);
                    } catch (JSONException ex) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex);
                    } catch (AbtException ex) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        // The captured target must be the Event passed with the ready SDK to the i_2 helper.
        com.salesforce.marketingcloud.events.i_2.c((Event) e, marketingCloudSdk);
    }
}
