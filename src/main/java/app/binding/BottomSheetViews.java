package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A bottom sheet and the placeholder under the content that BottomSheetPeekListener sizes to the
 * sheet's peek; nothing here checks them for null.
 */
public final class BottomSheetViews {
  @NonNull
  public final View bottomSheet;

  @NonNull
  public final View peekView;

  public BottomSheetViews(@NonNull View bottomSheet, @NonNull View peekView) {
    this.bottomSheet = bottomSheet;
    this.peekView = peekView;
  }
}
