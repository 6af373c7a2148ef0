package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import p1.a_2;

public final class ImageLayoutBinding implements a_2 {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root is the first argument even though imageView is declared first. Arguments follow this
   * order.
   */
  public ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }
}
