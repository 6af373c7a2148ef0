/*
 * Keeps three text views and a ContentLoadingProgressBar that the caller has already found. The
 * class has no root view and no bind method, so the caller must find these views before
 * constructing it.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

public final class LoadingTextBinding {
  @NonNull
  public final TextView calculateTextView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public LoadingTextBinding(@NonNull TextView calculateTextView,
      @NonNull TextView loadingTextView, @NonNull TextView priceTextView,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.calculateTextView = calculateTextView;
    this.loadingTextView = loadingTextView;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
  }
}
