/*
 * Holds a ScrollView root with a page header and three ContinueItem children. bind looks up each
 * child with ViewBindings.findChildViewById and stops at the first one missing, throwing
 * NullPointerException with its resource name. Otherwise it casts the root to ScrollView and
 * passes everything to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import android.widget.ScrollView;

import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.signupItem.ContinueItem;

/**
 * Fields are final and set once; header sits between secondItem and thirdItem in both the field
 * and parameter order.
 */
public final class ContinueItemsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ContinueItem firstItem;

  @NonNull
  public final ContinueItem secondItem;

  @NonNull
  public final CurvyPageHeader header;

  @NonNull
  public final ContinueItem thirdItem;

  public ContinueItemsBinding(@NonNull ScrollView rootView,
      @NonNull ContinueItem firstItem, @NonNull ContinueItem secondItem,
      @NonNull CurvyPageHeader header, @NonNull ContinueItem thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.header = header;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * findChildViewById is generic, so each result's type comes from the variable it is assigned to;
   * a view of the wrong type fails with ClassCastException at that assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public static ContinueItemsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.firstItem;
      ContinueItem firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      // Lookups run firstItem, header, secondItem, thirdItem, so with several views missing, the
      // earliest in this order is the one reported.
      id = R.id.header;
      CurvyPageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.secondItem;
      ContinueItem secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      ContinueItem thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups, so a missing child is reported before a
      // root that is not a ScrollView; header is the fourth argument, following the constructor,
      // not the lookup order.
      return new ContinueItemsBinding((ScrollView) rootView, firstItem, secondItem, header, thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
