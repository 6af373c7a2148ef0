/*
 * Holds an EasyRecyclerView, a NotificationBar, a CurvyPageHeader and a ToolbarBinding, each set
 * once by the constructor. It has no root or bind method, so the caller must build the toolbar
 * binding and find the views itself.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;

public final class RecyclerPageBinding {
  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow the field declaration order; nothing is checked for null at runtime.
   */
  public RecyclerPageBinding(@NonNull EasyRecyclerView recyclerView,
      @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader,
      @NonNull ToolbarBinding toolbar) {
    this.recyclerView = recyclerView;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.toolbar = toolbar;
  }
}
