/*
 * Bundles deferred actions behind one Runnable. The constructor stores two untyped operands and a
 * kind code, and run() switches on the kind and casts the operands to the types that kind expects.
 * Kind 0 refreshes a camera use case, 1 hands a loaded typeface to a callback, 2 adds a provider
 * to a lazily resolved set, and 3 copies stored report drafts into the database. Any other kind
 * signals a module-ready handler. A wrong operand type for the chosen kind fails with
 * ClassCastException only when run() executes.
 */
package androidx.camera.camera2.internal;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.camera.core.UseCase;

import app.valralin.ValraLinStore;
import app.reports.ReportAttachment;
import app.reports.ReportDraft;
import app.ui.callbacks.CallbackDispatcher;

import color.cam16.FontResources;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler;

import components.LazyProviderSet;

import inject.ValueProvider;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AnalyticsTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.first;
                UseCase useCase = (UseCase) this.second;
                Objects.requireNonNull(camera2CameraImpl);
                camera2CameraImpl.debugLog("Use case " + useCase + " UPDATED", null);
                // The attach-state key is the use case name followed by its hash code, so name
                // "Preview" with hash 12345 gives "Preview12345". CameraTaskRunnable builds the
                // same key when it marks a use case active.
                camera2CameraImpl.mUseCaseAttachState.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.mAttachedSessionConfig);
                camera2CameraImpl.updateCaptureSessionConfig();
                return;
            }
            case 1: {
                FontResources.FontCallback fontCallback = (FontResources.FontCallback) this.first;
                Typeface typeface = (Typeface) this.second;
                fontCallback.onFontRetrieved(typeface);
                return;
            }
            case 2: {
                LazyProviderSet lazySet = (LazyProviderSet) this.first;
                ValueProvider value = (ValueProvider) this.second;
                Object obj = value;
                // Locking the set makes the check of values and the add one step, as seen by any
                // other code that locks the same object.
                synchronized (lazySet) {
                    Set set;
                    // While values is still null, the provider itself is queued unresolved. Once
                    // values exists, the provider is resolved at once with get() and its result is
                    // added instead.
                    if (lazySet.values == null) {
                        set = lazySet.providers;
                    } else {
                        set = lazySet.values;
                        obj = value.get();
                    }
                    set.add(obj);
                }
                return;
            }
            case 3: {
                ValraLinStore valraLinStore = (ValraLinStore) this.first;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.second;
                List<ReportDraft> list = valraLinStore.loadReportDrafts();
                if (!list.isEmpty()) {
                    // insertReports returns one id per inserted draft. Id i is paired with draft
                    // i, and the i < list.size() check skips any surplus ids.
                    List<Long> perSize = valraLinStore.database.insertReports(list);
                    for (int i = 0; i < perSize.size(); i++) {
                        if (i < list.size()) {
                            Iterator<ReportAttachment> iterator = list.get(i).attachments.iterator();
                            while (iterator.hasNext()) {
                                ReportAttachment attachment = iterator.next();
                                // Each attachment gets its parent report's id before insertion, so
                                // it links to that row.
                                attachment.reportId = perSize.get(i).longValue();
                                valraLinStore.database.insertAttachment(attachment);
                            }
                        }
                    }
                }
                // The flag is written even when there were no drafts, and a null editor stores
                // nothing. apply() queues the write asynchronously instead of committing it before
                // return.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) callbackDispatcher.target;
                if (editor != null) {
                    editor.putBoolean("non-fatals", true).apply();
                    return;
                }
                return;
            }
            default: {
                // Every kind other than 0 through 3 lands here.
                ModuleReadyHandler.notifyModuleReady((ModuleReadyHandler) this.first, (ModuleInterface) this.second);
                return;
            }
        }
    }

    public AnalyticsTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
