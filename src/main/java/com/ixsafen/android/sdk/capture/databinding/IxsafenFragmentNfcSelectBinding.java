/*
 * Gives typed access to the ten views of the NFC selection layout: text, images, the two action
 * buttons, the scroll view and the step and description containers. Both inflate overloads inflate
 * that layout and pass the root to bind. bind finds each view by id under the root and builds the
 * object only when all ten are present; otherwise it throws, naming the first id it could not
 * find. The root is held as a RelativeLayout and returned by getRoot.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.Button;
import com.ixsafen.android.sdk.capture.ui.widget.ShadowedScrollView;

public final class IxsafenFragmentNfcSelectBinding implements ViewBinding {
    public final LinearLayout descriptionContainer;

    public final ImageView docTypeImage;

    /**
     * Typed with this module's own Button widget class, as is secondaryAction, so
     * findChildViewById's generic result is cast to that class.
     */
    public final Button primaryAction;

    public final ShadowedScrollView scrollView;

    public final Button secondaryAction;

    public final ImageView stepIcon;

    public final TextView stepTitle;

    public final RelativeLayout stepsContainer;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Private and exposed only through getRoot, which returns it with the RelativeLayout type that
     * bind casts to.
     */
    private final RelativeLayout rootView;

    private IxsafenFragmentNfcSelectBinding(RelativeLayout rootView,
            LinearLayout descriptionContainer,
            ImageView docTypeImage,
            Button primaryAction,
            ShadowedScrollView scrollView,
            Button secondaryAction,
            ImageView stepIcon,
            TextView stepTitle,
            RelativeLayout stepsContainer,
            TextView subtitle,
            TextView title) {
        this.rootView = rootView;
        this.descriptionContainer = descriptionContainer;
        this.docTypeImage = docTypeImage;
        this.primaryAction = primaryAction;
        this.scrollView = scrollView;
        this.secondaryAction = secondaryAction;
        this.stepIcon = stepIcon;
        this.stepTitle = stepTitle;
        this.stepsContainer = stepsContainer;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * The ten lookups run in the order listed, and the first one that returns null breaks out of
     * the labeled block. id still holds that failed id at that point, so later ids are never
     * checked. For example, if stepIcon is absent, the five ids before it pass, and the message
     * names stepIcon even if stepTitle is also missing.
     */
    public static IxsafenFragmentNfcSelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionContainer;
            LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (descriptionContainer == null) {
                break missingId;
            }

            id = R.id.docTypeImage;
            ImageView docTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (docTypeImage == null) {
                break missingId;
            }

            id = R.id.primaryAction;
            Button primaryAction = ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ShadowedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondaryAction;
            Button secondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAction == null) {
                break missingId;
            }

            id = R.id.stepIcon;
            ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepIcon == null) {
                break missingId;
            }

            id = R.id.stepTitle;
            TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
            if (stepTitle == null) {
                break missingId;
            }

            id = R.id.stepsContainer;
            RelativeLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepsContainer == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new IxsafenFragmentNfcSelectBinding((RelativeLayout) rootView, descriptionContainer, docTypeImage, primaryAction, scrollView, secondaryAction, stepIcon, stepTitle, stepsContainer, subtitle, title);
        }
        // Converts the id kept from the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * to anything.
     */
    public static IxsafenFragmentNfcSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation, with attachToRoot false. Attaching
     * is done afterwards with addView, which needs a non-null parent whenever attachToParent is
     * true.
     */
    public static IxsafenFragmentNfcSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ixsafen_fragment_nfc_select, parent, false);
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
