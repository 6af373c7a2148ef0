/*
 * Gives typed access to the image and text views of one NFC pager item layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes the root to bind. bind finds both
 * children by id and throws, naming the missing id, if either is absent.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;

public final class IxsafenNfcPagerItemLayoutBinding implements ViewBinding {
    public final ImageView nfcPagerItemImageView;

    public final TextView nfcPagerItemText;

    private final ConstraintLayout rootView;

    private IxsafenNfcPagerItemLayoutBinding(ConstraintLayout rootView,
            ImageView nfcPagerItemImageView,
            TextView nfcPagerItemText) {
        this.rootView = rootView;
        this.nfcPagerItemImageView = nfcPagerItemImageView;
        this.nfcPagerItemText = nfcPagerItemText;
    }

    /**
     * Checks the image view first, then the text, so when both are missing the message names the
     * image view's id. The labeled break leaves id set to the one that failed.
     */
    public static IxsafenNfcPagerItemLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.nfcPagerItemImageView;
            ImageView nfcPagerItemImageView = ViewBindings.findChildViewById(rootView, id);
            if (nfcPagerItemImageView == null) {
                break missingId;
            }

            id = R.id.nfcPagerItemText;
            TextView nfcPagerItemText = ViewBindings.findChildViewById(rootView, id);
            if (nfcPagerItemText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new IxsafenNfcPagerItemLayoutBinding((ConstraintLayout) rootView, nfcPagerItemImageView, nfcPagerItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IxsafenNfcPagerItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params. If attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    public static IxsafenNfcPagerItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ixsafen_nfc_pager_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
