/*
 * Holds a primary and a secondary text view with an image view between them in the constructor's
 * order. The caller finds all three views; nothing is looked up or checked here.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextImageItemBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondaryText;

  public TextImageItemBinding(@NonNull TextView primaryText, @NonNull ImageView image,
      @NonNull TextView secondaryText) {
    this.primaryText = primaryText;
    this.image = image;
    this.secondaryText = secondaryText;
  }
}
