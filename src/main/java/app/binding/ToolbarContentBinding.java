/*
 * Pairs a ProgressBinding for the content with a ToolbarBinding for the top bar; the caller builds
 * both and they are stored as passed.
 */
package app.binding;

import androidx.annotation.NonNull;

public final class ToolbarContentBinding {
  @NonNull
  public final ProgressBinding contentBinding;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ToolbarContentBinding(@NonNull ProgressBinding contentBinding,
      @NonNull ToolbarBinding toolbarBinding) {
    this.contentBinding = contentBinding;
    this.toolbarBinding = toolbarBinding;
  }
}
