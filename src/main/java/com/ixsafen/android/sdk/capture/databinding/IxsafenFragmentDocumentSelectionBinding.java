/*
 * Binds the views of the document selection layout to typed fields: four document selection
 * buttons, a title and the scrolling root. Both inflate overloads inflate the layout and pass the
 * result to bind, which looks up each required child by id in a fixed order. The binding is built
 * only when all five children are found. The first missing child ends the chain with a
 * NullPointerException naming that id's resource, so a caller gets either a fully populated
 * binding or an exception.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import views.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.document.selection.DocumentSelectionButton;
import com.ixsafen.android.sdk.capture.ui.widget.ShadowedScrollView;

import p1.a_2;

public final class IxsafenFragmentDocumentSelectionBinding
        implements a_2 {
    /**
     * Private, and exposed through getRoot, whose covariant return type gives callers the
     * ShadowedScrollView without a cast.
     */
    private final ShadowedScrollView rootView;
    public final DocumentSelectionButton drivingLicence;
    public final DocumentSelectionButton identityCard;
    public final DocumentSelectionButton passport;
    public final DocumentSelectionButton residencePermit;
    public final TextView title;

    private IxsafenFragmentDocumentSelectionBinding(ShadowedScrollView shadowedScrollView, DocumentSelectionButton documentSelectionButton, DocumentSelectionButton documentSelectionButton2, DocumentSelectionButton documentSelectionButton3, DocumentSelectionButton documentSelectionButton4, TextView textView) {
        this.rootView = shadowedScrollView;
        this.drivingLicence = documentSelectionButton;
        this.identityCard = documentSelectionButton2;
        this.passport = documentSelectionButton3;
        this.residencePermit = documentSelectionButton4;
        this.title = textView;
    }

    @Override
    public ShadowedScrollView getRoot() {
        return this.rootView;
    }

    public static IxsafenFragmentDocumentSelectionBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id for the exception message. For example, if the drivingLicence button is found
        // and identityCard is absent, the message names the identityCard resource.
        int id = R.id.drivingLicence;
        DocumentSelectionButton documentSelectionButton = (DocumentSelectionButton) AppUtils.findViewByIdRecursive(view, id);
        if (documentSelectionButton != null) {
            id = R.id.identityCard;
            DocumentSelectionButton documentSelectionButton2 = (DocumentSelectionButton) AppUtils.findViewByIdRecursive(view, id);
            if (documentSelectionButton2 != null) {
                id = R.id.passport;
                DocumentSelectionButton documentSelectionButton3 = (DocumentSelectionButton) AppUtils.findViewByIdRecursive(view, id);
                if (documentSelectionButton3 != null) {
                    id = R.id.residencePermit;
                    DocumentSelectionButton documentSelectionButton4 = (DocumentSelectionButton) AppUtils.findViewByIdRecursive(view, id);
                    if (documentSelectionButton4 != null) {
                        id = R.id.title;
                        TextView textView = (TextView) AppUtils.findViewByIdRecursive(view, id);
                        if (textView != null) {
                            // The root itself is cast to ShadowedScrollView, so a root of any
                            // other type throws ClassCastException even when every child is
                            // present.
                            return new IxsafenFragmentDocumentSelectionBinding((ShadowedScrollView) view, documentSelectionButton, documentSelectionButton2, documentSelectionButton3, documentSelectionButton4, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentDocumentSelectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentDocumentSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it, and
        // attachToRoot is always false. Attaching is done by addView below, which needs a non-null
        // viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_document_selection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
