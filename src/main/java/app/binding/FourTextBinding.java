/*
 * Binds a ConstraintLayout holding four Material text views and exposes that layout as its root.
 * bind walks a table of ids and finds each view under the root. It stops with a
 * NullPointerException at the first view that is absent. The four found views then go to the
 * constructor in table order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

public final class FourTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView noteTextView;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  public FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView firstText, @NonNull MaterialTextView noteTextView,
      @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.noteTextView = noteTextView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** A row of the trip-cost estimate (row_trip_cost_estimate_component): amount, note, subtitle and title. */
  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    // The order of ids must match the constructor's parameter order, since texts[0] to texts[3]
    // are passed by position.
    int[] ids = {R.id.firstText, R.id.noteTextView, R.id.thirdText, R.id.fourthText};
    MaterialTextView[] texts = new MaterialTextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      texts[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (texts[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The ConstraintLayout cast runs after the lookups, so a missing child is reported before a
    // wrong root type.
    return new FourTextBinding((ConstraintLayout) rootView, texts[0], texts[1], texts[2], texts[3]);
  }
}
