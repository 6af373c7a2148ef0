/*
 * Binds the content_select_card tree, whose root must be a LinearLayout, to its toolbar and title
 * view. inflate builds the tree and passes it to bind. bind looks up each id in BIND_IDS in order
 * and either returns a binding whose two view fields are non-null or throws, naming the first id
 * it could not find.
 */
package com.cyrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/** SelectCardActivity (content_select_card): its toolbar and title over the card picker. */
public final class ContentSelectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Index 0 is cast to Toolbar and index 1 to TextView. A view of another type under either id
   * fails here with ClassCastException.
   */
  private ContentSelectCardBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = (Toolbar) views[0];
    this.toolbarTitleTextView = (TextView) views[1];
  }

  private static final int[] BIND_IDS = {
      R.id.toolbar, R.id.toolbarTitleTextView
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false leaves the new tree detached. The caller must put
    // getRoot() into a window or parent itself.
    return bind(inflater.inflate(R.layout.content_select_card, null, false));
  }

  @NonNull
  public static ContentSelectCardBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups returned non-null. The root passed in must be a
      // LinearLayout, or this cast throws.
      return new ContentSelectCardBinding((LinearLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
