/*
 * Binds the flow info layout to typed fields under a LinearLayout root: confirm and discard
 * buttons, a check icon, an icon background and an info text. bind finds the five children by id
 * in a fixed order and builds the binding only when all five are present. If one is missing, it
 * throws a NullPointerException naming the first missing id's resource. The inflate overloads
 * inflate the layout, optionally attach it, and call bind.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.Button;

import p1.a_2;

public final class IxsafenFragmentFlowInfoBinding
        implements a_2 {
    private final LinearLayout rootView;
    public final Button btnConfirm;
    public final Button btnDiscard;
    public final ImageView checkIcon;
    /**
     * Held as a plain View, so bind accepts any view class under this id and checks only that it
     * exists.
     */
    public final View iconBackground;
    public final TextView infoText;

    private IxsafenFragmentFlowInfoBinding(LinearLayout linearLayout, Button button, Button button2, ImageView imageView, View view, TextView textView) {
        this.rootView = linearLayout;
        this.btnConfirm = button;
        this.btnDiscard = button2;
        this.checkIcon = imageView;
        this.iconBackground = view;
        this.infoText = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static IxsafenFragmentFlowInfoBinding bind(View view) {
        // Each lookup first stores its id, so the exception names the view that broke the chain.
        // For example, if both buttons and checkIcon are found but iconBackground is absent, the
        // message reports iconBackground.
        int id = R.id.btnConfirm;
        Button button = (Button) AppUtils.findViewByIdRecursive(view, id);
        if (button != null) {
            id = R.id.btnDiscard;
            Button button2 = (Button) AppUtils.findViewByIdRecursive(view, id);
            if (button2 != null) {
                id = R.id.checkIcon;
                ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(view, id);
                if (imageView != null) {
                    id = R.id.iconBackground;
                    View findViewByIdRecursive = AppUtils.findViewByIdRecursive(view, id);
                    if (findViewByIdRecursive != null) {
                        id = R.id.infoText;
                        TextView textView = (TextView) AppUtils.findViewByIdRecursive(view, id);
                        if (textView != null) {
                            // The root is cast to LinearLayout once every child is found. A root
                            // of another type throws ClassCastException.
                            return new IxsafenFragmentFlowInfoBinding((LinearLayout) view, button, button2, imageView, findViewByIdRecursive, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentFlowInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentFlowInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the parent only provides layout parameters. When attachToParent
        // is true, the view is attached explicitly with addView, so viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_flow_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
