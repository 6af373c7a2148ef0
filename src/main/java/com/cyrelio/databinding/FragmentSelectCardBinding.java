package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;

/** The access card for a booking (fragment_select_card): the notification bar, the header, the cards and the button. */
public final class FragmentSelectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final MaterialButton createBookingButton;

  private FragmentSelectCardBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.notificationBar = (NotificationBar) views[0];
    this.headerTextView = (TextView) views[1];
    this.cardsRecyclerView = (RecyclerView) views[2];
    this.createBookingButton = (MaterialButton) views[3];
  }

  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.headerTextView, R.id.cardsRecyclerView, R.id.createBookingButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentSelectCardBinding((LinearLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
