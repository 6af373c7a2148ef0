/*
 * Gives the notification bar's root and its four child views typed fields, so callers reach each
 * child without a lookup. Nothing here finds or checks the views: the constructor stores whatever
 * it is given, and getRoot returns the root to meet the ViewBinding contract.
 */
package app.binding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The content of NotificationBar (layout_notification), built in its constructor.
 */
public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationIconImageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView subtitleTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * The constructor is public and does no lookup, so the caller must pass children that really sit
   * inside rootView; nothing here checks that.
   */
  public LayoutNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationIconImageView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView subtitleTextView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.navigationIconImageView = navigationIconImageView;
    this.progressIndicator = progressIndicator;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
