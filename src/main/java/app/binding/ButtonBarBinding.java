/*
 * Holds four views of a button bar that the caller has already found: a main Material button, a
 * circular progress indicator and left and right image buttons. There is no bind method and no
 * root view. The constructor only stores the views in final fields and checks none of them for
 * null.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrelio.components.buttons.ImageButton;

public final class ButtonBarBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  public ButtonBarBinding(@NonNull MaterialButton button,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageButton leftButton,
      @NonNull ImageButton rightButton) {
    this.button = button;
    this.progressIndicator = progressIndicator;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
