/*
 * Binds the capture check layout to typed fields: a check mark background, its RelativeLayout
 * container, a steps indicator and an overlay container, under a RelativeLayout root. bind finds
 * the four children by id in a fixed order and builds the binding only when all four are present.
 * If one is missing, it throws a NullPointerException naming the first missing id's resource. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then call bind.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import views.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView;

import p1.a_2;

public final class IxsafenFragmentFlowCaptureCheckBinding
        implements a_2 {
    private final RelativeLayout rootView;
    public final View checkMarkBg;
    public final RelativeLayout checkMarkContainer;
    public final FlowStepsIndicatorView flowStepsIndicator;
    public final FrameLayout frameOverlayContainer;

    private IxsafenFragmentFlowCaptureCheckBinding(RelativeLayout relativeLayout, View view, RelativeLayout relativeLayout2, FlowStepsIndicatorView flowStepsIndicatorView, FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.checkMarkBg = view;
        this.checkMarkContainer = relativeLayout2;
        this.flowStepsIndicator = flowStepsIndicatorView;
        this.frameOverlayContainer = frameLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IxsafenFragmentFlowCaptureCheckBinding bind(View view) {
        int id = R.id.checkMarkBg;
        // checkMarkBg is kept as a plain View with no cast, so any view class is accepted under
        // this id and only its presence is checked.
        View findViewByIdRecursive = AppUtils.findViewByIdRecursive(view, id);
        if (findViewByIdRecursive != null) {
            id = R.id.checkMarkContainer;
            RelativeLayout relativeLayout = (RelativeLayout) AppUtils.findViewByIdRecursive(view, id);
            if (relativeLayout != null) {
                id = R.id.flowStepsIndicator;
                FlowStepsIndicatorView flowStepsIndicatorView = (FlowStepsIndicatorView) AppUtils.findViewByIdRecursive(view, id);
                if (flowStepsIndicatorView != null) {
                    id = R.id.frameOverlayContainer;
                    FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
                    if (frameLayout != null) {
                        // The root is cast to RelativeLayout after all four lookups succeed. A
                        // root of another type throws ClassCastException here.
                        return new IxsafenFragmentFlowCaptureCheckBinding((RelativeLayout) view, findViewByIdRecursive, relativeLayout, flowStepsIndicatorView, frameLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentFlowCaptureCheckBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentFlowCaptureCheckBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters because attachToRoot is false. When
        // attachToParent is true, the view is added to the parent explicitly, so viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_flow_capture_check, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
