/*
 * Bundles four Material text views that the caller looks up and passes in. The class keeps them in
 * final fields, has no root view and offers no way to bind from a layout.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class DetailTextBinding {
  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  public DetailTextBinding(@NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
