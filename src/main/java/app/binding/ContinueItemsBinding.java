package app.binding;

import androidx.annotation.NonNull;

import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.signupItem.ContinueItem;

import p1.a_2;

public final class ContinueItemsBinding implements a_2 {
  @NonNull
  public final ContinueItem firstItem;

  @NonNull
  public final ContinueItem secondItem;

  @NonNull
  public final CurvyPageHeader header;

  @NonNull
  public final ContinueItem thirdItem;

  /**
   * The header is the third argument, between the second and third item. Callers must follow this
   * argument order, not the field order.
   */
  public ContinueItemsBinding(@NonNull ContinueItem firstItem, @NonNull ContinueItem secondItem,
      @NonNull CurvyPageHeader header, @NonNull ContinueItem thirdItem) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.header = header;
    this.thirdItem = thirdItem;
  }
}
