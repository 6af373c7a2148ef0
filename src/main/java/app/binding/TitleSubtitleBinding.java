/*
 * Holds a ConstraintLayout and its two MaterialTextViews, one for a title and one for a subtitle.
 * bind casts the given root first, then looks up the subtitle and the title in turn, and throws
 * NullPointerException naming the first one missing. SignupFormBinding keeps an instance of this
 * class as its subheader.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once; the root is stored in the public field layout rather than in a
 * field named rootView.
 */
public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView titleView;

  public TitleSubtitleBinding(@NonNull ConstraintLayout layout,
      @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView titleView) {
    this.layout = layout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout field, the same object that bind received as its root.
    return layout;
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, the root is cast before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException even when both children are missing.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The subtitle is looked up first, so when both texts are absent the error names
      // subtitle_text_view.
      id = R.id.subtitle_text_view;
      MaterialTextView subtitleTextView =
          ViewBindings.findChildViewById(rootView, R.id.subtitle_text_view);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView =
          ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      // The subtitle comes before the title, matching the constructor's parameter order.
      return new TitleSubtitleBinding(root, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
