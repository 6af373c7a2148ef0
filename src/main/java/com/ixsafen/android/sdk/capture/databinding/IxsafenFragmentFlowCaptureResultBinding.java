/*
 * Binds the capture result layout to typed fields under a LinearLayout root: two action buttons, a
 * video container and a scalable video preview. bind looks up these four children by id in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id's resource. The inflate overloads inflate the
 * layout and then delegate to bind.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import views.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.Button;
import com.ixsafen.android.sdk.capture.ui.widget.ScalableVideoPlayerView;

import p1.a_2;

public final class IxsafenFragmentFlowCaptureResultBinding
        implements a_2 {
    private final LinearLayout rootView;
    public final Button btnFirstAction;
    public final Button btnSecondAction;
    public final FrameLayout videoContainer;
    public final ScalableVideoPlayerView videoPreview;

    private IxsafenFragmentFlowCaptureResultBinding(LinearLayout linearLayout, Button button, Button button2, FrameLayout frameLayout, ScalableVideoPlayerView scalableVideoPlayerView) {
        this.rootView = linearLayout;
        this.btnFirstAction = button;
        this.btnSecondAction = button2;
        this.videoContainer = frameLayout;
        this.videoPreview = scalableVideoPlayerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static IxsafenFragmentFlowCaptureResultBinding bind(View view) {
        // id is updated before each lookup, so it names the view that failed. For example, if both
        // buttons are found but videoContainer is absent, the message reports videoContainer and
        // videoPreview is never searched for.
        int id = R.id.btnFirstAction;
        Button button = (Button) AppUtils.findViewByIdRecursive(view, id);
        if (button != null) {
            id = R.id.btnSecondAction;
            Button button2 = (Button) AppUtils.findViewByIdRecursive(view, id);
            if (button2 != null) {
                id = R.id.videoContainer;
                FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
                if (frameLayout != null) {
                    id = R.id.videoPreview;
                    ScalableVideoPlayerView scalableVideoPlayerView = (ScalableVideoPlayerView) AppUtils.findViewByIdRecursive(view, id);
                    if (scalableVideoPlayerView != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        // A root of another type throws ClassCastException.
                        return new IxsafenFragmentFlowCaptureResultBinding((LinearLayout) view, button, button2, frameLayout, scalableVideoPlayerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentFlowCaptureResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentFlowCaptureResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters. Adding to it is done explicitly
        // below, which requires a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_flow_capture_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
