/*
 * Binds the capture info layout to typed fields: an action button, a document overlay image, an
 * overlay container and an overlay text view, plus content and the root. bind looks up four
 * children by id and throws a NullPointerException naming the first one it cannot find. content is
 * not looked up but taken from the root itself. The inflate overloads inflate the layout,
 * optionally attach it, and then call bind.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import views.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayTextView;
import com.ixsafen.android.sdk.capture.ui.widget.Button;

import p1.a_2;

public final class IxsafenFragmentFlowCaptureInfoBinding
        implements a_2 {
    private final RelativeLayout rootView;
    public final Button btnAction;
    /**
     * Refers to the same RelativeLayout that getRoot returns, because bind passes the root for
     * both.
     */
    public final RelativeLayout content;
    public final ImageView documentOverlay;
    public final FrameLayout frameOverlayContainer;
    public final OverlayTextView overlayTextContainer;

    private IxsafenFragmentFlowCaptureInfoBinding(RelativeLayout relativeLayout, Button button, RelativeLayout relativeLayout2, ImageView imageView, FrameLayout frameLayout, OverlayTextView overlayTextView) {
        this.rootView = relativeLayout;
        this.btnAction = button;
        this.content = relativeLayout2;
        this.documentOverlay = imageView;
        this.frameOverlayContainer = frameLayout;
        this.overlayTextContainer = overlayTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IxsafenFragmentFlowCaptureInfoBinding bind(View view) {
        int id = R.id.btnAction;
        Button button = (Button) AppUtils.findViewByIdRecursive(view, id);
        if (button != null) {
            // The root is cast after the btnAction lookup. A missing button therefore throws
            // NullPointerException before the root's type is checked. Past this point, a root that
            // is not a RelativeLayout throws ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.documentOverlay;
            ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(view, id);
            if (imageView != null) {
                id = R.id.frameOverlayContainer;
                FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
                if (frameLayout != null) {
                    id = R.id.overlayTextContainer;
                    OverlayTextView overlayTextView = (OverlayTextView) AppUtils.findViewByIdRecursive(view, id);
                    if (overlayTextView != null) {
                        // relativeLayout is passed twice, filling both the private root and the
                        // public content field.
                        return new IxsafenFragmentFlowCaptureInfoBinding(relativeLayout, button, relativeLayout, imageView, frameLayout, overlayTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentFlowCaptureInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentFlowCaptureInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done
        // with addView, which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_flow_capture_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
