/*
 * Wraps the orchestration layout, whose root is itself a FragmentContainerView. No children are
 * looked up, so binding reduces to a null check and a cast.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.android.sdk.capture.R;

import java.util.Objects;

public final class IxsafenOrchestrationFragmentBinding implements ViewBinding {

    /**
     * Always the same object as rootView, because bind passes one view for both.
     */
    public final FragmentContainerView fragmentContainer;

    private final FragmentContainerView rootView;

    private IxsafenOrchestrationFragmentBinding(FragmentContainerView rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Throws NullPointerException with the message "rootView" for a null root. It throws
     * ClassCastException if the root is not a FragmentContainerView.
     */
    public static IxsafenOrchestrationFragmentBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
        return new IxsafenOrchestrationFragmentBinding(fragmentContainerView, fragmentContainerView);
    }

    public static IxsafenOrchestrationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout params only. It must be non-null when attachToParent is true.
     */
    public static IxsafenOrchestrationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ixsafen_orchestration_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.rootView;
    }
}
