/*
 * Bundles several deferred actions behind one Runnable chosen by a kind code. They mark a camera
 * use case active, shut down CameraX's executor and scheduler thread, forward a surface request,
 * and bind a back-camera preview for a photo fragment. They also run a network job, unregister a
 * preference listener, and forward to two SDK ready callbacks. run() casts the two stored operands
 * to the types its kind needs. The whole switch sits in a try whose catch rethrows any Throwable
 * unchanged, so checked exceptions such as those from Future.get() leave run() unwrapped.
 */
package androidx.camera.camera2.internal;

import android.content.SharedPreferences;

import androidx.camera.core.CameraExecutor;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.util5.AppUtils;

import com.google.common.util.concurrent.ListenableFuture;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.instabug.library.ContextHolder;
import com.instabug.library.networkv2.NetworkManager;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.WhenReadyHandler;

import instabug.core.InstabugCore;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import preferences.PreferenceStore;

public final class CameraTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.first;
                    UseCase useCase = (UseCase) this.second;
                    Objects.requireNonNull(camera2CameraImpl);
                    camera2CameraImpl.debugLog("Use case " + useCase + " ACTIVE", null);
                    try {
                        // The entry is marked active first. updateUseCase then refreshes the
                        // stored session config under the same name-plus-hash key before the
                        // capture session is rebuilt.
                        camera2CameraImpl.mUseCaseAttachState.getOrCreateUseCaseAttachInfo(useCase.getName() + useCase.hashCode(), useCase.mAttachedSessionConfig).mActive = true;
                        camera2CameraImpl.mUseCaseAttachState.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.mAttachedSessionConfig);
                        camera2CameraImpl.updateCaptureSessionConfig();
                        return;
                    } catch (NullPointerException detached) {
                        camera2CameraImpl.debugLog("Failed to set already detached use case active", null);
                        return;
                    }
                }
                case 1: {
                    CameraX cameraX = (CameraX) this.first;
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                    // With no scheduler thread the whole shutdown is skipped.
                    if (cameraX.mSchedulerHandlerThread != null) {
                        Executor executor = cameraX.mCameraExecutor;
                        if (executor instanceof CameraExecutor) {
                            CameraExecutor thread = (CameraExecutor) executor;
                            // The shutdown check runs under the executor's own lock. shutdown()
                            // lets already queued tasks finish but rejects new ones.
                            synchronized (thread.mExecutorLock) {
                                if (!thread.mThreadPoolExecutor.isShutdown()) {
                                    thread.mThreadPoolExecutor.shutdown();
                                }
                            }
                        }
                        cameraX.mSchedulerHandlerThread.quit();
                        // The completer is set only after the pool is shut down and the handler
                        // thread has been told to quit.
                        completer.set(null);
                        return;
                    }
                    return;
                }
                case 2: {
                    PreviewView.SurfaceProviderImpl surfaceProvider = (PreviewView.SurfaceProviderImpl) this.first;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                    surfaceProvider.this$0.mSurfaceProvider.onSurfaceRequested(surfaceRequest);
                    return;
                }
                case 3: {
                    ListenableFuture provider = (ListenableFuture) this.first;
                    CarDamageTakePhotoFragment fragment = (CarDamageTakePhotoFragment) this.second;
                    KProperty<Object>[] delegatedProperties = CarDamageTakePhotoFragment.$$delegatedProperties;
                    AppUtils.checkParameterIsNotNull(provider, "$cameraProviderFuture");
                    AppUtils.checkParameterIsNotNull(fragment, "this$0");
                    // get() blocks until the provider future completes. It may throw checked
                    // exceptions, which the outer catch rethrows.
                    ProcessCameraProvider provider2 = (ProcessCameraProvider) provider.get();
                    Preview preview = new Preview.Builder().build();
                    // The preview is bound to the back camera for the fragment's view lifecycle,
                    // so the camera follows that lifecycle. The surface provider is attached only
                    // after binding and after updateUI(true).
                    fragment.camera = provider2.bindToLifecycle(fragment.getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, preview);
                    fragment.updateUI(true);
                    preview.setSurfaceProvider(fragment.getBinding46().previewView.getSurfaceProvider());
                    return;
                }
                case 4: {
                    String str = (String) this.first;
                    Runnable command = (Runnable) this.second;
                    // The job runs only when a context exists and the device is online. With no
                    // context it logs and skips; when offline it skips without logging.
                    if (ContextHolder.getContext() == null) {
                        InstabugCore.logDebug("IBG-Core", "Context was null while trying to start job: " + str);
                    } else if (NetworkManager.isOnline(ContextHolder.getContext())) {
                        InstabugCore.logVerbose("IBG-Core", str + " Started");
                        command.run();
                    }
                    return;
                }
                case 5: {
                    PreferenceStore preferenceStore = (PreferenceStore) this.first;
                    SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) this.second;
                    AppUtils.checkParameterIsNotNull(preferenceStore, "this$0");
                    // Removes the listener from the store's SharedPreferences, so it receives no
                    // further change callbacks.
                    preferenceStore.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
                    return;
                }
                case 6: {
                    OverlayView.invokeAction((Function0) this.first, (OverlayView) this.second);
                    return;
                }
                default: {
                    // Every kind other than 0 through 6 comes here.
                    WhenReadyHandler.notifyReady((WhenReadyHandler) this.first, (SFMCSdk) this.second);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CameraTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
