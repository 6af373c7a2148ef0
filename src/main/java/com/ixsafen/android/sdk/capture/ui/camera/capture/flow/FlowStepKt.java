/*
 * Turns a FlowStep description into the fragment that shows it. getStepInstance checks the step's
 * concrete subtype and hands its tag, screen config and listeners to one private builder per
 * screen type. Each builder creates the fragment through its companion's factory method and then
 * attaches the listeners with setters, so the fragment is wired before the caller gets it. Check
 * steps carry no listener.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import com.ixsafen.android.sdk.capture.ui.camera.OverlayView;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureCheckFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoStepActionListener;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureProgressFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureStepActionListener;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoStepActionListener;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ProgressStepActionListener;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ResultStepActionListener;

import kotlin.NoWhenBranchMatchedException;

public final class FlowStepKt {
    /**
     * Value -1; no method in this class reads it.
     */
    public static final int RES_NA = -1;

    /**
     * Checks the subtypes in a fixed order and builds the first match. A step of any other subtype
     * throws NoWhenBranchMatchedException, so a new FlowStep subtype needs its own branch here.
     */
    public static final FlowFragment getStepInstance(FlowStep step) {
        FlowFragment fragment;
        if (step instanceof FlowStep.CaptureInfo) {
            String stepTag = step.getStepTag();
            FlowStep.CaptureInfo captureInfo = (FlowStep.CaptureInfo) step;
            fragment = newCaptureInfoScreen(stepTag, captureInfo.getConfig(), captureInfo.getActionListener());
        } else if (step instanceof FlowStep.Capture) {
            String stepTag2 = step.getStepTag();
            FlowStep.Capture capture = (FlowStep.Capture) step;
            fragment = newCaptureScreen(stepTag2, capture.getConfig(), capture.getActionListener(), capture.getOverlayDrawnListener());
        } else if (step instanceof FlowStep.Check) {
            fragment = newCheckScreen(step.getStepTag(), ((FlowStep.Check) step).getConfig());
        } else if (step instanceof FlowStep.Info) {
            String stepTag3 = step.getStepTag();
            FlowStep.Info info = (FlowStep.Info) step;
            fragment = newInfoScreen(stepTag3, info.getConfig(), info.getActionListener());
        } else if (step instanceof FlowStep.Progress) {
            String stepTag4 = step.getStepTag();
            FlowStep.Progress progress = (FlowStep.Progress) step;
            fragment = newProgressScreen(stepTag4, progress.getConfig(), progress.getActionListener());
        } else if (step instanceof FlowStep.Result) {
            String stepTag5 = step.getStepTag();
            FlowStep.Result result = (FlowStep.Result) step;
            fragment = newResultScreen(stepTag5, result.getConfig(), result.getActionListener());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }

    /**
     * Capture screens are the only ones given two listeners, the capture action listener and the
     * overlay drawn listener. Both are set after newInstance and before the fragment is returned.
     */
    private static final CaptureFragment newCaptureScreen(String str, ScreenConfig.Capture capture, CaptureStepActionListener captureStepActionListener, OverlayView.Listener listener) {
        CaptureFragment fragment = CaptureFragment.Companion.newInstance(str, capture);
        fragment.setCaptureActionListener$ixsafen_capture_sdk_core_release(captureStepActionListener);
        fragment.setOverlayDrawnLayoutListener$ixsafen_capture_sdk_core_release(listener);
        return fragment;
    }

    /**
     * Check screens get only the tag and config; no listener is attached here.
     */
    private static final CaptureCheckFragment newCheckScreen(String str, ScreenConfig.Check check) {
        return CaptureCheckFragment.Companion.newInstance(str, check);
    }

    /**
     * Builds an InfoFragment from the tag and config and sets its info action listener before
     * returning it.
     */
    private static final InfoFragment newInfoScreen(String str, ScreenConfig.Info info, InfoStepActionListener infoStepActionListener) {
        InfoFragment fragment = InfoFragment.Companion.newInstance(str, info);
        fragment.setInfoActionListener(infoStepActionListener);
        return fragment;
    }

    /**
     * Follows the same pattern for progress screens: it creates the fragment from the tag and
     * config, then sets the progress step listener.
     */
    private static final CaptureProgressFragment newProgressScreen(String str, ScreenConfig.Progress progress, ProgressStepActionListener progressStepActionListener) {
        CaptureProgressFragment fragment = CaptureProgressFragment.Companion.newInstance(str, progress);
        fragment.setProgressStepActionListener(progressStepActionListener);
        return fragment;
    }

    /**
     * For result screens, the result listener is set on the new fragment before it is returned.
     */
    private static final CaptureResultFragment newResultScreen(String str, ScreenConfig.Result result, ResultStepActionListener resultStepActionListener) {
        CaptureResultFragment fragment = CaptureResultFragment.Companion.newInstance(str, result);
        fragment.setResultActionListener(resultStepActionListener);
        return fragment;
    }

    /**
     * Capture-info screens reuse setInfoActionListener but take a CaptureInfoStepActionListener,
     * and their factory is newInstance$ixsafen_capture_sdk_core_release rather than newInstance.
     */
    private static final CaptureInfoFragment newCaptureInfoScreen(String str, ScreenConfig.CaptureInfo captureInfo, CaptureInfoStepActionListener captureInfoStepActionListener) {
        CaptureInfoFragment fragment = CaptureInfoFragment.Companion.newInstance$ixsafen_capture_sdk_core_release(str, captureInfo);
        fragment.setInfoActionListener(captureInfoStepActionListener);
        return fragment;
    }
}
