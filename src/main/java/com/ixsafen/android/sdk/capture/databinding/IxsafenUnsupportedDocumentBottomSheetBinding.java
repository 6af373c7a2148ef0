/*
 * Gives typed access to the unsupported-document bottom sheet: two text views and two buttons, one
 * for dismissing and one for an alternative document. inflate inflates the layout and hands the
 * root to bind. bind looks up all four by id and builds the object only if each is found,
 * otherwise throwing with the first missing id's resource name. The root must be a RelativeLayout.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;

public final class IxsafenUnsupportedDocumentBottomSheetBinding implements ViewBinding {
    public final Button alternativeDocument;

    public final TextView description;

    public final Button dismiss;

    public final TextView title;

    private final RelativeLayout rootView;

    private IxsafenUnsupportedDocumentBottomSheetBinding(RelativeLayout rootView,
            Button alternativeDocument,
            TextView description,
            Button dismiss,
            TextView title) {
        this.rootView = rootView;
        this.alternativeDocument = alternativeDocument;
        this.description = description;
        this.dismiss = dismiss;
        this.title = title;
    }

    /**
     * Lookups go alternativeDocument, description, dismiss, title. The first null breaks out of
     * the labeled block with id still set to that view's id, so the views after it are never
     * checked.
     */
    public static IxsafenUnsupportedDocumentBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.alternativeDocument;
            Button alternativeDocument = ViewBindings.findChildViewById(rootView, id);
            if (alternativeDocument == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.dismiss;
            Button dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four views exist. The cast throws ClassCastException for a
            // root that is not a RelativeLayout.
            return new IxsafenUnsupportedDocumentBottomSheetBinding((RelativeLayout) rootView, alternativeDocument, description, dismiss, title);
        }
        // For example, if only dismiss is missing, the first two lookups succeed and the message
        // names dismiss's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IxsafenUnsupportedDocumentBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses the parent only for layout params and never attaches. addView then attaches
     * by hand, so parent must be non-null when attachToParent is true.
     */
    public static IxsafenUnsupportedDocumentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ixsafen_unsupported_document_bottom_sheet, parent, false);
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
