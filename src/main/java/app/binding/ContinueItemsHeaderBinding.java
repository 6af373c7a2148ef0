package app.binding;

import androidx.annotation.NonNull;

import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.signupItem.ContinueItem;

import p1.a_2;

public final class ContinueItemsHeaderBinding implements a_2 {
  @NonNull
  public final ContinueItem firstItem;

  @NonNull
  public final CurvyPageHeader header;

  @NonNull
  public final ContinueItem secondItem;

  /**
   * The header is the last argument, though it is declared between the two items. Arguments follow
   * this order.
   */
  public ContinueItemsHeaderBinding(@NonNull ContinueItem firstItem,
      @NonNull ContinueItem secondItem, @NonNull CurvyPageHeader header) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.header = header;
  }
}
