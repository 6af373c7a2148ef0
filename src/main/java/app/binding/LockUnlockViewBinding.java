package app.binding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The slider of LockUnlockView (widget_lock_unlock): the thumb, the end it is dragged onto and the
 * image at that end.
 */
public final class LockUnlockViewBinding {
  @NonNull
  public final ConstraintLayout thumb;

  @NonNull
  public final ConstraintLayout thumbFinal;

  @NonNull
  public final ImageView thumbFinalImage;

  public LockUnlockViewBinding(@NonNull ConstraintLayout thumb, @NonNull ConstraintLayout thumbFinal,
      @NonNull ImageView thumbFinalImage) {
    this.thumb = thumb;
    this.thumbFinal = thumbFinal;
    this.thumbFinalImage = thumbFinalImage;
  }
}
