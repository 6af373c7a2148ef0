/*
 * Chooses the flow to run for a capture screen from its launch Intent. It reads the step data
 * bundle through IntentHelper, checks that a capture variant is present, and builds a
 * DocumentLivenessFlow that shares the injected CaptureFlow, liveness service and end-of-flow
 * callback.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import android.content.Intent;

import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowFinderImpl implements FlowFinder {
    private final CaptureFlow captureFlow;
    private final DocumentLivenessService livenessService;
    /**
     * Takes an Integer and an Intent. It is stored unchanged, and the same callback is handed to
     * every flow that findFlow creates.
     */
    private final Function2<Integer, Intent, Unit> onFlowEndAction;

    public FlowFinderImpl(CaptureFlow captureFlow, DocumentLivenessService documentLivenessService, Function2<? super Integer, ? super Intent, Unit> onFlowEndAction) {
        this.captureFlow = captureFlow;
        this.livenessService = documentLivenessService;
        this.onFlowEndAction = (Function2<Integer, Intent, Unit>) onFlowEndAction;
    }

    @Override // com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinder
    public BaseFlow findFlow(Intent intent) {
        CaptureStepDataBundle documentDataBundle = IntentHelper.INSTANCE.getDocumentDataBundle(intent);
        // Any non-null variant yields the same flow type. A bundle without a variant throws
        // IllegalStateException rather than returning null.
        if (documentDataBundle.getCaptureVariant() != null) {
            return new DocumentLivenessFlow(this.captureFlow, documentDataBundle, this.livenessService, this.onFlowEndAction);
        }
        throw new IllegalStateException("capture variant must passed to FlowFinder");
    }
}
