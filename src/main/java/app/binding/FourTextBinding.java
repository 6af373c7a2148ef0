package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Four texts of the same type; any order compiles, so the caller must pass them in field order.
 */
public final class FourTextBinding implements p1.a_2 {
  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  public FourTextBinding(@NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
