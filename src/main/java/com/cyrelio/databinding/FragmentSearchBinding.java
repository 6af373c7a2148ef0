package com.cyrelio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * Searching a place (fragment_search): the app bar, the search bar with its field and clear button, the list of
 * suggestions, the message when nothing is found, the loading indicator and the notification bar.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView noLocationFoundTextView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.searchResultsRecyclerView = (RecyclerView) views[1];
    this.searchBar = (LinearLayout) views[2];
    this.queryEditText = (EditText) views[3];
    this.clearButton = (ImageView) views[4];
    this.noLocationFoundTextView = (TextView) views[5];
    this.loadingIndicator = (CircularProgressIndicator) views[6];
  }

  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.searchResultsRecyclerView, R.id.searchBar, R.id.queryEditText, R.id.clearButton,
      R.id.noLocationFoundTextView, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentSearchBinding((LinearLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
