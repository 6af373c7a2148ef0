/*
 * Holds a RecyclerView, a MaterialButton, a TextView and a NotificationBar, each set once by the
 * constructor. It has no root or bind method, so the caller finds the views and passes them in.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cyrelio.components.NotificationBar;

public final class RecyclerButtonBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The recycler view comes first in the parameter list, although it is declared last among the
   * fields; assignment is by name.
   */
  public RecyclerButtonBinding(@NonNull RecyclerView recyclerView, @NonNull MaterialButton button,
      @NonNull TextView textView, @NonNull NotificationBar notificationBar) {
    this.recyclerView = recyclerView;
    this.button = button;
    this.textView = textView;
    this.notificationBar = notificationBar;
  }
}
