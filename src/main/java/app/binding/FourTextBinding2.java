/*
 * Holds four MaterialTextViews, each set once by the constructor. Unlike the ViewBinding classes,
 * it has no root and no bind method, so the caller supplies the views.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class FourTextBinding2 {
  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  /**
   * Arguments are stored in their parameter order; nothing is checked for null at runtime.
   */
  public FourTextBinding2(@NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView fourthText) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
