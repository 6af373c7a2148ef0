/*
 * Runs one of several unrelated deferred tasks: detaching a camera from a CameraRepository and
 * finishing its init state, binding a camera preview for a photo fragment, storing experiments for
 * a session, delegating to BugPlugin, showing an announcement after a delay, or forwarding an
 * Intent to IxsafenActivity. The tasks share no state; each reads only target and argument. Kinds
 * 1 and 4 block the running thread, one by waiting on a future and one by sleeping.
 */
package camera;

import android.content.Context;
import android.content.Intent;

import androidx.camera.core.impl.CameraInternal;

import announcements.AnnouncementScheduler;
import announcementui.AnnouncementPresenter;
import announcementui.ShowAnnouncementRunnable;
import apm.TraceEnablement;
import checks.NullChecks;

import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.instabug.bug.BugPlugin;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;

import app.experiments.ApmExperiments;
import logging.SdkLogger;
import valralin.ValraLin;
import prefs.PreferenceStore;
import registry.ProviderRegistry;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import kotlin.reflect.KProperty;

/**
 * One runnable type covers several tasks. kind selects the task, and target and argument are cast
 * to that task's types. Any kind other than 0 to 4 runs the IxsafenActivity branch.
 */
public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        boolean isEmpty;
        int i = this.kind;
        switch (i) {
            case 0: {
                CameraRepository repository = (CameraRepository) this.target;
                CameraInternal camera = (CameraInternal) this.argument;
                // attachedCameras is changed while holding the repository's own lock, the same
                // lock CameraRepository uses for its collections.
                synchronized (repository.lock) {
                    repository.attachedCameras.remove(camera);
                    // Only the removal that empties the set runs this block: it calls b(null) on
                    // the completer, then clears both the completer and the future. If another
                    // removal comes while the set is already empty and initCompleter has not been
                    // set again, requireNonNull throws NullPointerException.
                    if (repository.attachedCameras.isEmpty()) {
                        Objects.requireNonNull(repository.initCompleter);
                        repository.initCompleter.b(null);
                        repository.initCompleter = null;
                        repository.initFuture = null;
                    }
                    return;
                }
            }
            case 1: {
                Future cameraProviderFuture = (com.google.common.util.concurrent.j_2) this.target;
                DirtyCarTakePhotoFragment dirtyCarTakePhotoFragment = (DirtyCarTakePhotoFragment) this.argument;
                KProperty<Object>[] delegatedProperties = DirtyCarTakePhotoFragment.$$delegatedProperties;
                NullChecks.checkParameterNotNull(cameraProviderFuture, "$cameraProviderFuture");
                NullChecks.checkParameterNotNull(dirtyCarTakePhotoFragment, "this$0");
                androidx.camera.lifecycle.c_2 cameraProvider;
                try {
                    // get() blocks until the provider future is done; a checked ExecutionException
                    // or InterruptedException is rethrown unchecked through sneakyThrow.
                    cameraProvider = (androidx.camera.lifecycle.c_2) cameraProviderFuture.get();
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
                androidx.camera.core.f0_2 preview = new androidx.camera.core.f0_2.b_2().a();
                // The bound camera is stored on the fragment before updateUI(true) runs. The
                // preview is connected to the view's surface provider only after the bind call.
                dirtyCarTakePhotoFragment.camera = cameraProvider.a(dirtyCarTakePhotoFragment.getViewLifecycleOwner(), androidx.camera.core.l_2.c, preview);
                dirtyCarTakePhotoFragment.updateUI(true);
                preview.r(dirtyCarTakePhotoFragment.getBinding().previewView.getSurfaceProvider());
                return;
            }
            case 2: {
                ApmExperiments apmExperiments = (ApmExperiments) this.target;
                String sessionId = (String) this.argument;
                NullChecks.checkParameterNotNull(apmExperiments, "this$0");
                NullChecks.checkParameterNotNull(sessionId, "$sessionId");
                try {
                    List<String> experiments = ProviderRegistry.getInstance().getExperiments();
                    // These checks together let only a non-null, non-empty list go on; a null or
                    // empty list ends the task without logging.
                    if (experiments != null) {
                        if (!experiments.isEmpty()) {
                            isEmpty = false;
                        } else {
                            isEmpty = true;
                        }
                        if ((!isEmpty ? experiments : null) != null) {
                            PreferenceStore preferenceStore = ((TraceEnablement) apmExperiments.apmPrefs).preferences;
                            // A missing preference store or a missing flag counts as disabled,
                            // which logs a notice and stores nothing.
                            if (preferenceStore != null ? preferenceStore.getBoolean("EXPERIMENTS_ENABLED", false) : false) {
                                int size = experiments.size();
                                PreferenceStore preferenceStore2 = ((TraceEnablement) apmExperiments.apmPrefs).preferences;
                                // The limit is 1000 when the store or the key is missing.
                                int limit = 1000;
                                if (preferenceStore2 != null) {
                                    limit = preferenceStore2.getInt("EXPERIMENTS_LIMIT_PER_REQUEST", 1000);
                                }
                                // Keeps only the last limit entries: 1200 experiments with a limit
                                // of 1000 become subList(200, 1200). size was read before
                                // trimming, so the count reported is still 1200.
                                if (experiments.size() > limit) {
                                    experiments = experiments.subList(experiments.size() - limit, experiments.size());
                                }
                                apmExperiments.apmController.storeExperiments(experiments, sessionId);
                                apmExperiments.apmHandler.reportExperimentsCount(sessionId, size);
                                return;
                            }
                            apmExperiments.apmLogger.log("experiments weren't synced as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.");
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    apmExperiments.apmLogger.logError("Failed to store experiments", exception);
                    ValraLin.reportNonFatal(exception, "Failed to store experiments", 0);
                    return;
                }
            }
            case 3:
                BugPlugin.a((BugPlugin) this.target, (Context) this.argument);
                return;
            case 4: {
                AnnouncementScheduler scheduler = (AnnouncementScheduler) this.target;
                com.instabug.survey.announcements.models.a_2 announcement = (com.instabug.survey.announcements.models.a_2) this.argument;
                Objects.requireNonNull(scheduler);
                try {
                    // The delay read from the announcement is multiplied by 1000, so it is treated
                    // as seconds; the thread sleeps for the whole delay.
                    Thread.sleep(announcement.H().o().a() * 1000L);
                    AnnouncementPresenter presenter = AnnouncementPresenter.getInstance();
                    Objects.requireNonNull(presenter);
                    presenter.pendingRunnable = new ShowAnnouncementRunnable(presenter, announcement);
                    com.instabug.library.m_2.a().c(presenter.pendingRunnable);
                    return;
                } catch (InterruptedException interruptedException) {
                    String message;
                    // Only J() values 101 and 100 log on interruption; any other value returns
                    // silently.
                    if (announcement.J() == 101) {
                        message = "Something went wrong while scheduling update msg announcement";
                    } else {
                        if (announcement.J() != 100) {
                            return;
                        }
                        message = "Something went wrong while scheduling what's new announcement";
                    }
                    SdkLogger.logError("IBG-Surveys", message, interruptedException);
                    return;
                }
            }
            default:
                // An unknown kind lands here too, so a target that is not an IxsafenActivity fails
                // with ClassCastException.
                IxsafenActivity.E0((IxsafenActivity) this.target, (Intent) this.argument);
                return;
        }
    }

    /**
     * Parameter order is target, argument, kind, which differs from the field order.
     */
    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
