/*
 * Wraps a single ProgressBar passed in by the caller, with no root view or lookup of its own.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ProgressBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding(@NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
  }
}
