/*
 * Inflates the dialog_day_time_picker layout and holds its ConstraintLayout root together with a
 * DayTimePicker and a DayTimeHeader2 found inside it. inflate is the only entry point here. It
 * inflates the layout, optionally adds the result to the parent, and then looks up the two
 * children, throwing NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrelio.R;
import com.cyrelio.components.calendar.DayTimeHeader2;
import com.cyrelio.components.calendar.DayTimePicker;

public final class DayTimePickerBinding implements ViewBinding {
  @NonNull
  public final DayTimePicker dayTimePicker;

  @NonNull
  public final DayTimeHeader2 dayTimeHeader;

  /**
   * Unlike the other bindings, the root field is public, so callers can read it directly as well
   * as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public DayTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DayTimePicker dayTimePicker, @NonNull DayTimeHeader2 dayTimeHeader) {
    this.rootView = rootView;
    this.dayTimePicker = dayTimePicker;
    this.dayTimeHeader = dayTimeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The time picker's dialog (dialog_day_time_picker). */
  @NonNull
  public static DayTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned root is always the
    // inflated view and never the parent; a caller passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_day_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is reassigned before each lookup, so on failure it names the one that returned null; for
    // example, when the picker is found but the header is not, the message names dayTimeHeader.
    int id = R.id.dayTimePicker;
    DayTimePicker dayTimePicker = ViewBindings.findChildViewById(root, id);
    if (dayTimePicker != null) {
      id = R.id.dayTimeHeader;
      DayTimeHeader2 dayTimeHeader = ViewBindings.findChildViewById(root, id);
      if (dayTimeHeader != null) {
        // The root is cast to ConstraintLayout only after both children are found.
        return new DayTimePickerBinding((ConstraintLayout) root, dayTimePicker, dayTimeHeader);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
