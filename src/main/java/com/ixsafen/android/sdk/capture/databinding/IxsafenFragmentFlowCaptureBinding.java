/*
 * Binds the capture screen layout to typed fields under a RelativeLayout root: a bottom info
 * container, a capture button, an edge detection frame, a steps indicator, an overlay container, a
 * validation bubble and two text views. The inflate overloads inflate the layout and hand it to
 * bind. bind looks up the eight children by id in declaration order and constructs the binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id
 * that was not found.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectorFrame;
import com.ixsafen.android.sdk.capture.ui.widget.Button;
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;

import p1.a_2;

public final class IxsafenFragmentFlowCaptureBinding
        implements a_2 {
    /**
     * Private root, returned by getRoot typed as RelativeLayout so callers need no cast.
     */
    private final RelativeLayout rootView;
    public final LinearLayout bottomInfoContainer;
    public final Button btnCaptureAction;
    public final EdgeDetectorFrame edgeDetectionFrame;
    public final FlowStepsIndicatorView flowStepsIndicator;
    public final FrameLayout frameOverlayContainer;
    public final CaptureValidationBubble infoMessageBubble;
    public final TextView mainText;
    public final TextView secondaryText;

    private IxsafenFragmentFlowCaptureBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, Button button, EdgeDetectorFrame edgeDetectorFrame, FlowStepsIndicatorView flowStepsIndicatorView, FrameLayout frameLayout, CaptureValidationBubble captureValidationBubble, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.bottomInfoContainer = linearLayout;
        this.btnCaptureAction = button;
        this.edgeDetectionFrame = edgeDetectorFrame;
        this.flowStepsIndicator = flowStepsIndicatorView;
        this.frameOverlayContainer = frameLayout;
        this.infoMessageBubble = captureValidationBubble;
        this.mainText = textView;
        this.secondaryText = textView2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IxsafenFragmentFlowCaptureBinding bind(View view) {
        // Lookups run one at a time and stop at the first null, and id always holds the id being
        // checked. For example, if the bottom container and the button are found but
        // edgeDetectionFrame is absent, the message names edgeDetectionFrame. Later views that are
        // also missing are not reported.
        int id = R.id.bottomInfoContainer;
        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(view, id);
        if (linearLayout != null) {
            id = R.id.btnCaptureAction;
            // The cast is to the SDK's own widget Button, not android.widget.Button. A view of
            // another class under this id fails with ClassCastException rather than the
            // missing-view exception.
            Button button = (Button) AppUtils.findViewByIdRecursive(view, id);
            if (button != null) {
                id = R.id.edgeDetectionFrame;
                EdgeDetectorFrame edgeDetectorFrame = (EdgeDetectorFrame) AppUtils.findViewByIdRecursive(view, id);
                if (edgeDetectorFrame != null) {
                    id = R.id.flowStepsIndicator;
                    FlowStepsIndicatorView flowStepsIndicatorView = (FlowStepsIndicatorView) AppUtils.findViewByIdRecursive(view, id);
                    if (flowStepsIndicatorView != null) {
                        id = R.id.frameOverlayContainer;
                        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
                        if (frameLayout != null) {
                            id = R.id.infoMessageBubble;
                            CaptureValidationBubble captureValidationBubble = (CaptureValidationBubble) AppUtils.findViewByIdRecursive(view, id);
                            if (captureValidationBubble != null) {
                                id = R.id.mainText;
                                TextView textView = (TextView) AppUtils.findViewByIdRecursive(view, id);
                                if (textView != null) {
                                    id = R.id.secondaryText;
                                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(view, id);
                                    if (textView2 != null) {
                                        // The root is cast to RelativeLayout only after every
                                        // child is found. A root of another type throws
                                        // ClassCastException here.
                                        return new IxsafenFragmentFlowCaptureBinding((RelativeLayout) view, linearLayout, button, edgeDetectorFrame, flowStepsIndicatorView, frameLayout, captureValidationBubble, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentFlowCaptureBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters and is
        // never attached.
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentFlowCaptureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout parameters. Attachment
        // happens through addView, which requires a non-null viewGroup when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_flow_capture, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
