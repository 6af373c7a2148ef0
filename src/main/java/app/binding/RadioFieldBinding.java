/*
 * Binds a row that pairs a radio button with a title, a subtitle and a text field inside a
 * TextInputLayout. bind checks eight child ids in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Only five of the found views reach the constructor; the
 * background view, the barrier and the space must exist but are dropped. The class exposes no root
 * and does not implement ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.components.KeyboardEditText;

public final class RadioFieldBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final KeyboardEditText textFieldEditText;

  @NonNull
  public final TextInputLayout textFieldLayout;

  @NonNull
  public final MaterialTextView titleText;

  public RadioFieldBinding(@NonNull AppCompatRadioButton radioButton,
      @NonNull MaterialTextView subtitleText, @NonNull KeyboardEditText textFieldEditText,
      @NonNull TextInputLayout textFieldLayout, @NonNull MaterialTextView titleText) {
    this.radioButton = radioButton;
    this.subtitleText = subtitleText;
    this.textFieldEditText = textFieldEditText;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static RadioFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it names the view whose
    // lookup returned null. Ids after that one are never searched.
    missingId: {
      id = R.id.radioButton;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
      if (subtitleText == null) {
        break missingId;
      }

      // The background view is required here but is not stored in the binding.
      id = R.id.textFieldBackgroundView;
      View textFieldBackgroundView = ViewBindings.findChildViewById(rootView, R.id.textFieldBackgroundView);
      if (textFieldBackgroundView == null) {
        break missingId;
      }

      id = R.id.textFieldEditText;
      KeyboardEditText textFieldEditText = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.textFieldEditText);
      if (textFieldEditText == null) {
        break missingId;
      }

      id = R.id.textFieldTextInputLayout;
      TextInputLayout textFieldLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.textFieldTextInputLayout);
      if (textFieldLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleText == null) {
        break missingId;
      }

      // The barrier and the space below are checked the same way. A layout without them fails to
      // bind, even though neither ends up in a field.
      id = R.id.topSectionContentBarrier;
      Barrier topSectionContentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.topSectionContentBarrier);
      if (topSectionContentBarrier == null) {
        break missingId;
      }

      id = R.id.topSectionContentBottomSpace;
      Space topSectionContentBottomSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.topSectionContentBottomSpace);
      if (topSectionContentBottomSpace == null) {
        break missingId;
      }

      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new RadioFieldBinding(radioButton, subtitleText, textFieldEditText, textFieldLayout,
          titleText);
    }
    // For example, if textFieldEditText is absent, id still equals R.id.textFieldEditText and the
    // message ends with :id/textFieldEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
