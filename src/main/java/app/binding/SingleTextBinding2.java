/*
 * Holds one TextView, set once by the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SingleTextBinding2 {
  @NonNull
  public final TextView text;

  public SingleTextBinding2(@NonNull TextView text) {
    this.text = text;
  }
}
