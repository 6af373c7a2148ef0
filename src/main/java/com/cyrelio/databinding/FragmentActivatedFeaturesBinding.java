/*
 * Binds fragment_activated_features, rooted at a ConstraintLayout, to a toolbar sub-binding, a
 * TitleSubtitleBinding, two text views and a RecyclerView. bind resolves the toolbar, then the
 * four ids of BIND_IDS in order, and throws a NullPointerException naming the first that finds
 * nothing. Otherwise the constructor builds the binding from the views array.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import databinding.ToolbarBinding;
import app.binding.TitleSubtitleBinding;

/**
 * The activated features (fragment_activated_features).
 */
public final class FragmentActivatedFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TitleSubtitleBinding curvyHeader;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoSubtitle;

  @NonNull
  public final RecyclerView activatedFeaturesRecyclerView;

  private FragmentActivatedFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    // curvyHeader is views[0] from BIND_IDS and is wrapped only here, once all four ids have been
    // found.
    this.curvyHeader = TitleSubtitleBinding.bind(views[0]);
    this.infoTitle = (TextView) views[1];
    this.infoSubtitle = (TextView) views[2];
    // Only the view is bound; this class sets no adapter or layout manager on it.
    this.activatedFeaturesRecyclerView = (RecyclerView) views[3];
  }

  /**
   * curvyHeader leads the list, so after the toolbar it is the first view whose absence is
   * reported.
   */
  private static final int[] BIND_IDS = {
      R.id.curvyHeader, R.id.infoTitle, R.id.infoSubtitle, R.id.activatedFeaturesRecyclerView
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivatedFeaturesBinding bind(@NonNull View rootView) {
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

      // Reached once the toolbar and all four ids have resolved.
      return new FragmentActivatedFeaturesBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // id holds the failed lookup's id, turned here into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
