/*
 * Holds a ScrollView root with a page header and two ContinueItem children. bind finds each child
 * in turn with ViewBindings.findChildViewById and throws NullPointerException naming the first
 * missing id. Otherwise it casts the root and builds the binding.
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
 * Each field is final and assigned once by the constructor, which does no checking itself.
 */
public final class ContinueItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ContinueItem firstItem;

  @NonNull
  public final CurvyPageHeader header;

  @NonNull
  public final ContinueItem secondItem;

  public ContinueItemsHeaderBinding(@NonNull ScrollView rootView,
      @NonNull ContinueItem firstItem,
      @NonNull ContinueItem secondItem, @NonNull CurvyPageHeader header) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.header = header;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The header is looked up between the two items, so if both header and secondItem are missing,
   * header is named in the error.
   */
  @NonNull
  public static ContinueItemsHeaderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.firstItem;
      ContinueItem firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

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

      // secondItem comes before header here to match the constructor's parameter order; a
      // ScrollView cast failure can occur only after all three lookups succeed.
      return new ContinueItemsHeaderBinding((ScrollView) rootView, firstItem, secondItem, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
