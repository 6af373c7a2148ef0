/*
 * Holds the views of a lock and unlock instruction screen whose root is a ConstraintLayout. Two
 * text containers each hold a title and a subtitle, next to a LockUnlockView, a skip button and a
 * toolbar. bind finds the children in a fixed order and throws NullPointerException naming the
 * first id missing. When all are present, it binds the toolbar, casts the root and passes every
 * child to the constructor. No lookup here is made only as a presence check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.components.LockUnlockView;

import androidx.viewbinding.ViewBinding;
import databinding.ToolbarBinding;
import util.AppUtils;

/**
 * Fields are final and set once; the constructor's parameter order matches the field declaration
 * order.
 */
public final class LockUnlockInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionSubtitle;

  @NonNull
  public final ConstraintLayout instructionTextsContainer;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final MaterialTextView lockUnlockSubtitle;

  @NonNull
  public final MaterialTextView lockUnlockTitle;

  @NonNull
  public final ConstraintLayout lockUnlockTextsContainer;

  @NonNull
  public final LockUnlockView lockUnlockView;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final ToolbarBinding toolbar;

  public LockUnlockInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView instructionSubtitle,
      @NonNull ConstraintLayout instructionTextsContainer,
      @NonNull TextView instructionTitle, @NonNull MaterialTextView lockUnlockSubtitle,
      @NonNull MaterialTextView lockUnlockTitle,
      @NonNull ConstraintLayout lockUnlockTextsContainer,
      @NonNull LockUnlockView lockUnlockView, @NonNull MaterialButton skipButton,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.instructionSubtitle = instructionSubtitle;
    this.instructionTextsContainer = instructionTextsContainer;
    this.instructionTitle = instructionTitle;
    this.lockUnlockSubtitle = lockUnlockSubtitle;
    this.lockUnlockTitle = lockUnlockTitle;
    this.lockUnlockTextsContainer = lockUnlockTextsContainer;
    this.lockUnlockView = lockUnlockView;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the fixed order below, so when several views are missing, the error names the
   * earliest one; for example, instruction_subtitle_text is named before skip_button.
   */
  @NonNull
  public static LockUnlockInstructionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Shares the instruction_subtitle_text and instruction_title_text ids with the car lock
      // layout.
      id = R.id.instruction_subtitle_text;
      TextView instructionSubtitle =
          (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.instruction_subtitle_text);
      if (instructionSubtitle == null) {
        break missingId;
      }

      id = R.id.instruction_texts_container;
      ConstraintLayout instructionTextsContainer =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.instruction_texts_container);
      if (instructionTextsContainer == null) {
        break missingId;
      }

      id = R.id.instruction_title_text;
      TextView instructionTitle =
          (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.instruction_title_text);
      if (instructionTitle == null) {
        break missingId;
      }

      // The subtitle and title ids take the singular form lock_unlock_text_*, while their
      // container uses the plural lock_unlock_texts_container.
      id = R.id.lock_unlock_text_subtitle;
      MaterialTextView lockUnlockSubtitle =
          (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, R.id.lock_unlock_text_subtitle);
      if (lockUnlockSubtitle == null) {
        break missingId;
      }

      id = R.id.lock_unlock_text_title;
      MaterialTextView lockUnlockTitle =
          (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, R.id.lock_unlock_text_title);
      if (lockUnlockTitle == null) {
        break missingId;
      }

      id = R.id.lock_unlock_texts_container;
      ConstraintLayout lockUnlockTextsContainer =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.lock_unlock_texts_container);
      if (lockUnlockTextsContainer == null) {
        break missingId;
      }

      // The result is cast to LockUnlockView, so the layout must use that class or a subclass of
      // it for this id.
      id = R.id.lock_unlock_view;
      LockUnlockView lockUnlockView =
          (LockUnlockView) AppUtils.findViewByIdRecursive(rootView, R.id.lock_unlock_view);
      if (lockUnlockView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton =
          (MaterialButton) AppUtils.findViewByIdRecursive(rootView, R.id.skip_button);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = AppUtils.findViewByIdRecursive(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar comes before the root cast, so any exception from ToolbarBinding.bind
      // surfaces first.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      // The root must be a ConstraintLayout; it is kept as the binding's root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Every looked-up child is stored, beside the root; the toolbar view is held only through its
      // binding.
      return new LockUnlockInstructionBinding(root, instructionSubtitle,
          instructionTextsContainer, instructionTitle, lockUnlockSubtitle, lockUnlockTitle,
          lockUnlockTextsContainer, lockUnlockView, skipButton, binding_toolbar);
    }
    // Reached only through a break; id holds the id of the failed lookup, rendered by
    // getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
