package app.binding;

import androidx.annotation.NonNull;

/**
 * Pairs a nested ProgressBinding with a ToolbarBinding, both built by the caller beforehand.
 */
public final class ToolbarContentBinding implements p1.a_2 {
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
