/*
 * Gives typed access to the views of the flow-progress layout so callers do not repeat id lookups.
 * Either inflate overload inflates that layout and hands its root to bind. bind looks up six child
 * views by id and builds the object only if every one is found; otherwise it throws, naming the
 * first id it could not find. The root must be a RelativeLayout, and getRoot returns it.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;

public final class IxsafenFragmentFlowProgressBinding implements ViewBinding {
    public final View accessibilityView;

    public final FrameLayout frameOverlayContainer;

    public final TextView mainText;

    public final View middle;

    public final RelativeLayout progressContainer;

    public final ProgressBar timerProgress;

    /**
     * Private and reached through getRoot; typed as RelativeLayout because bind casts the root to
     * that type.
     */
    private final RelativeLayout rootView;

    private IxsafenFragmentFlowProgressBinding(RelativeLayout rootView,
            View accessibilityView,
            FrameLayout frameOverlayContainer,
            TextView mainText,
            View middle,
            RelativeLayout progressContainer,
            ProgressBar timerProgress) {
        this.rootView = rootView;
        this.accessibilityView = accessibilityView;
        this.frameOverlayContainer = frameOverlayContainer;
        this.mainText = mainText;
        this.middle = middle;
        this.progressContainer = progressContainer;
        this.timerProgress = timerProgress;
    }

    /**
     * Each id is looked up in a fixed order, and the first null leaves the labeled block with id
     * still holding the id that failed. So the code after the block runs only when a view is
     * missing. When all six are found, the root is cast to RelativeLayout, which throws
     * ClassCastException for any other root type.
     */
    public static IxsafenFragmentFlowProgressBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.accessibilityView;
            View accessibilityView = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityView == null) {
                break missingId;
            }

            id = R.id.frameOverlayContainer;
            FrameLayout frameOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameOverlayContainer == null) {
                break missingId;
            }

            id = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.timerProgress;
            ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
            if (timerProgress == null) {
                break missingId;
            }

            return new IxsafenFragmentFlowProgressBinding((RelativeLayout) rootView, accessibilityView, frameOverlayContainer, mainText, middle, progressContainer, timerProgress);
        }
        // Turns the numeric id into its resource name for the message. For example, if
        // accessibilityView and frameOverlayContainer are found but mainText is not, the exception
        // names mainText's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IxsafenFragmentFlowProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the inflated root takes layout params from it; attachToRoot
     * stays false and attaching is done by hand. parent must therefore be non-null whenever
     * attachToParent is true.
     */
    public static IxsafenFragmentFlowProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ixsafen_fragment_flow_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
