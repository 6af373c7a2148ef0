/*
 * Holds the no-show picker's root and its number picker, set once by the public constructor; with
 * no bind method, the caller passes in both views.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The no-show dialog's wheel (widget_no_show); NoShowPickerDialogFragment looks its picker up itself.
 */
public final class WidgetNoShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NumberPicker picker;

  public WidgetNoShowBinding(@NonNull FrameLayout root, @NonNull NumberPicker picker) {
    this.root = root;
    this.picker = picker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
