/*
 * Inflates the day-and-time header layout and binds its nine named views in one pass. inflate
 * creates the view tree, looks up each id of BIND_IDS in order and stores the results in an array.
 * It then hands the root and the array to the private constructor, which casts each slot to the
 * type of its field. Ids, array slots and casts are matched only by position, so all three must
 * stay aligned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * A booking window's header (layout_day_time_header): the start and end sections with their label, date and time,
 * and the length between them.
 */
public final class DayTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fromSection;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout untilSection;

  @NonNull
  public final TextView untilText;

  @NonNull
  public final TextView untilDate;

  @NonNull
  public final TextView untilTime;

  private DayTimeHeaderBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.fromSection = (LinearLayout) views[0];
    this.fromText = (TextView) views[1];
    this.fromDate = (TextView) views[2];
    this.fromTime = (TextView) views[3];
    this.durationTime = (TextView) views[4];
    this.untilSection = (LinearLayout) views[5];
    this.untilText = (TextView) views[6];
    this.untilDate = (TextView) views[7];
    this.untilTime = (TextView) views[8];
  }

  /**
   * Order matters here: index i is read back as views[i] in the constructor, so a new id must go
   * in at the same position in both places.
   */
  private static final int[] BIND_IDS = {
      R.id.fromSection, R.id.fromText, R.id.fromDate, R.id.fromTime, R.id.durationTime,
      R.id.untilSection, R.id.untilText, R.id.untilDate, R.id.untilTime
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayTimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding root afterwards keeps root as the layout's own
    // top view, which is then cast to LinearLayout; parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_day_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    View[] views = new View[BIND_IDS.length];
    for (int i = 0; i < BIND_IDS.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, BIND_IDS[i]);
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(BIND_IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new DayTimeHeaderBinding((LinearLayout) root, views);
  }
}
