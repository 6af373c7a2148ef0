/*
 * Groups a Material button with two text views that the caller has already found; the constructor
 * only stores them in final fields and checks nothing.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ButtonTextBinding(@NonNull MaterialButton button, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
