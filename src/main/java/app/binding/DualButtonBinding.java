/*
 * Combines two Material buttons with two nested bindings: a TitleSubtitleBinding for the content
 * and a ToolbarBinding for the top bar. Callers build the nested bindings first and pass them in;
 * nothing is checked or looked up here.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TitleSubtitleBinding contentBinding;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public DualButtonBinding(@NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull TitleSubtitleBinding contentBinding, @NonNull ToolbarBinding toolbarBinding) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentBinding = contentBinding;
    this.toolbarBinding = toolbarBinding;
  }
}
