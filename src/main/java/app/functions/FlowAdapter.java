/*
 * One class serves as four callback kinds: an RxJava Function, a ResultTask, a Consumer and a
 * success callback. Three untyped slots hold the captured objects. apply and run branch on type to
 * decide how to cast them, while accept and onSuccess ignore type and forward the slots to one
 * static handler. Callers must fill the slots in the order each branch casts them, or a
 * ClassCastException is thrown when the callback fires.
 */
package app.functions;

import android.app.Activity;

import callbacks.SuccessCallback;

import com.google.mlkit.vision.text.Text;
import com.instabug.library.Feature;
import com.instabug.library.g0_2;
import com.ixsafen.android.sdk.a1_2;
import com.ixsafen.android.sdk.c0;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetector;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractorImpl;
import com.ixsafen.android.sdk.capture.internal.nfc.PassportNfcExtractionState;
import com.ixsafen.android.sdk.capture.ui.CaptureType;
import com.ixsafen.android.sdk.capture.validation.DocumentCodeValidator;
import com.ixsafen.android.sdk.o0_2;
import com.ixsafen.android.sdk.p0_2;
import com.ixsafen.android.sdk.r_2;
import com.ixsafen.api.client.data.DocSide;

import crypto.Encryptor;

import eventfilter.EventTypeFilter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import prefs.PreferencesEditor;

import selectionfilter.SelectionTypeFilter;

// Shared callback implementation; the type value picks which callback body runs.
public final class FlowAdapter implements ResultTask, SuccessCallback, Consumer, Function {

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * apply handles 4 and falls back otherwise, run handles 0 and falls back otherwise; the Set
     * constructor sets 1.
     */
    public final int type;

    public FlowAdapter(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 4:
                p0_2 processor = (p0_2) this.first;
                Observable uiEventObservable = (Observable) this.second;
                r_2.c_2 documentUploadTask = (r_2.c_2) this.third;
                c0.e_2.b_2 selectionData = (c0.e_2.b_2) obj;
                // When country selection is needed, UI events pass EventTypeFilter and
                // SelectionTypeFilter and are cast before being chained after the completable
                // built around o0_2; switchMap drops the previous inner stream whenever a new
                // event arrives.
                if (processor.b.countrySelectionNeeded(selectionData.a)) {
                    DocumentType documentType = selectionData.a;
                    Observable filter = uiEventObservable.filter(new EventTypeFilter()).cast(c0.e_2.class);
                    Completable completable = new io.reactivex.rxjava3.internal.operators.completable.c_2(new o0_2(processor, documentType));
                    Observable filter2 = filter.filter(new SelectionTypeFilter()).cast(c0.e_2.a_2.class);
                    return completable.f(filter2).switchMap(new com.ixsafen.android.sdk.capture.internal.nfc.b_2(processor, uiEventObservable, documentUploadTask));
                }
                // Otherwise capture starts directly on the front side of the selected document
                // type.
                return processor.a(uiEventObservable, new CaptureStepDataBundle(CaptureType.DOCUMENT, selectionData.a, null, null, null, DocSide.FRONT, 28, null), documentUploadTask);
            default:
                // Any other type delegates to a1_2.a with the three slots.
                return a1_2.a((a1_2) this.first, (Observable) this.second, (r_2.d_2) this.third);
        }
    }

    @Override
    public final Object run() {
        switch (this.type) {
            case 0:
                // Type 0 runs a task behind the built and enabled checks; third is the fallback
                // returned when anything fails.
                ResultTask task = (ResultTask) this.first;
                String apiName = (String) this.second;
                Object result = this.third;
                try {
                    // Both checks run before the task, so if either throws, the task never runs
                    // and the fallback is returned.
                    ApiChecker.checkBuilt();
                    ApiChecker.checkEnabled();
                    result = task.run();
                } catch (com.instabug.library.apichecker.a_2 e) {
                    ApiChecker.reportNotBuilt(apiName);
                } catch (com.instabug.library.apichecker.b_2 e) {
                    ApiChecker.reportDisabled(apiName);
                } catch (Exception e) {
                    ApiChecker.reportException(apiName, e);
                }
                return result;
            default:
                // The fallback branch stores a string set, encrypting each value when the feature
                // state from g0_2 is ENABLED.
                Set newValues = (Set) this.first;
                PreferencesEditor preferencesEditor = (PreferencesEditor) this.third;
                String key = (String) this.second;
                if (g0_2.k().g() == Feature.State.ENABLED) {
                    Set<String> set = new LinkedHashSet<>();
                    // A null input becomes an empty set when encryption applies; otherwise null is
                    // passed through unchanged.
                    if (newValues != null) {
                        Iterator<String> it = ((Set<String>) newValues).iterator();
                        while (it.hasNext()) {
                            String value = it.next();
                            String encrypted = Encryptor.encrypt(value, 1);
                            // If encryption yields null, the plain value is stored, so the set can
                            // mix encrypted and plain entries.
                            if (encrypted != null) {
                                set.add(encrypted);
                            } else {
                                set.add(value);
                            }
                        }
                    }
                    newValues = set;
                }
                preferencesEditor.editor.putStringSet(key, newValues);
                return preferencesEditor;
        }
    }

    /**
     * Arguments arrive as set, editor, key, but the key goes into second and the editor into
     * third, matching the casts in run.
     */
    public FlowAdapter(Set set, PreferencesEditor preferencesEditor, String str) {
        this.type = 1;
        this.first = set;
        this.third = preferencesEditor;
        this.second = str;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Forwards to NfcInteractorImpl.g whatever the type; the slots must hold the interactor,
        // an Activity and an emitter.
        NfcInteractorImpl.g((NfcInteractorImpl) this.first, (Activity) this.second, (ObservableEmitter) this.third, (PassportNfcExtractionState) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Forwards to MRZDetector.a whatever the type; the slots must hold the detector, a
        // DocumentCodeValidator and an emitter.
        MRZDetector.a((MRZDetector) this.first, (DocumentCodeValidator) this.second, (SingleEmitter) this.third, (Text) obj);
    }
}
