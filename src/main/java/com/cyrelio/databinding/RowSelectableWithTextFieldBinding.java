/*
 * Gives typed access to the five views of a selectable row with a text field. bind looks up the
 * ids of BIND_IDS in order, stops at the first missing one, and throws a NullPointerException
 * naming it. Otherwise the private constructor casts the collected views by index. getRoot returns
 * the ConstraintLayout root.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.KeyboardEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A choice with a radio button (row_selectable_with_text_field), and the text field that some choices show.
 */
public final class RowSelectableWithTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The text field views are required by bind like every other view, so the layout must contain
   * them even for rows that do not show them.
   */
  @NonNull
  public final TextInputLayout textFieldTextInputLayout;

  @NonNull
  public final KeyboardEditText textFieldEditText;

  /**
   * Index order follows BIND_IDS: radioButton is 0 and textFieldEditText is 4. Changing the order
   * on only one side throws ClassCastException or swaps the two text views.
   */
  private RowSelectableWithTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.radioButton = (RadioButton) views[0];
    this.titleText = (TextView) views[1];
    this.subtitleText = (TextView) views[2];
    this.textFieldTextInputLayout = (TextInputLayout) views[3];
    this.textFieldEditText = (KeyboardEditText) views[4];
  }

  private static final int[] BIND_IDS = {
      R.id.radioButton, R.id.titleText, R.id.subtitleText, R.id.textFieldTextInputLayout, R.id.textFieldEditText
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectableWithTextFieldBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        // A null here, meaning no view with this id was found, triggers the break, and id still
        // holds this slot's id for the message.
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowSelectableWithTextFieldBinding((ConstraintLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
