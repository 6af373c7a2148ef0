/*
 * Binds a scrolling screen with a continue button, a curved page header and the document and
 * selfie text views. bind resolves six ids in turn. The start and end guidelines are among them:
 * they must exist, but they are not kept in the binding, so the layout fails to bind if either is
 * removed. The root must be a ScrollView, and getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;


public final class DocumentSelfieBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialTextView documentText;

    @NonNull
    public final CurvyPageHeader pageHeader;

    @NonNull
    public final MaterialTextView selfieText;

    public DocumentSelfieBinding(@NonNull ScrollView rootView, 
            @NonNull MaterialButton continueButton,
            @NonNull MaterialTextView documentText,
            @NonNull CurvyPageHeader pageHeader,
            @NonNull MaterialTextView selfieText
    ) {
      this.rootView = rootView;
        this.continueButton = continueButton;
        this.documentText = documentText;
        this.pageHeader = pageHeader;
        this.selfieText = selfieText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static DocumentSelfieBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the code after the block can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.documentTextView;
            MaterialTextView documentText = ViewBindings.findChildViewById(rootView, id);
            if (documentText == null) {
                break missingId;
            }

            // The guideline is checked only for presence. A missing guideline throws like any
            // other required view, although no field keeps it.
            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.pageHeader;
            CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
            if (pageHeader == null) {
                break missingId;
            }

            id = R.id.selfieTextView;
            MaterialTextView selfieText = ViewBindings.findChildViewById(rootView, id);
            if (selfieText == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            // The root view is expected to be a ScrollView.
            ScrollView scrollView = (ScrollView) rootView;
            // The guidelines are left out here, because the constructor takes only the root and
            // the four stored views.
            return new DocumentSelfieBinding(scrollView, continueButton, documentText, pageHeader, selfieText);
        }
        // Runs only after a break, with id set to the first failed lookup. Later ids are never
        // checked, so restoring one missing view can reveal the next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
