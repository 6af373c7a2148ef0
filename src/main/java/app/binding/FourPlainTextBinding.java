/*
 * Holds four TextViews, each set once by the constructor. It has no root, getRoot or bind method,
 * so the caller must find the views and pass them in.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FourPlainTextBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameters run first to fourth, while the fields are declared in the order first, fourth,
   * second, third; assignment is by name, so the order mismatch does not matter.
   */
  public FourPlainTextBinding(@NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
