/*
 * Gives the eleven child views of a sign-up row typed fields. bind looks the children up in a
 * fixed order with ViewBindings.findChildViewById and stops at the first one that is missing,
 * throwing with that view's resource name. Only when every lookup succeeds does it build the
 * binding through the private constructor. A caller therefore gets either a binding with every
 * field set or an exception, and bind never returns null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * A sign-up row (layout_signup_item): icon, name, hint, error and info texts, help icon, price with its indicator, radio button, a container for more content and a divider.
 */
public final class LayoutSignupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final View itemPriceIndicator;

  @NonNull
  public final RadioButton itemRadio;

  @NonNull
  public final TextView nameView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutSignupItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull View divider, @NonNull TextView errorView, @NonNull ImageView helpIcon, @NonNull TextView hintView, @NonNull ImageView icon, @NonNull TextView infoView, @NonNull TextView itemPrice, @NonNull View itemPriceIndicator, @NonNull RadioButton itemRadio, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.errorView = errorView;
    this.helpIcon = helpIcon;
    this.hintView = hintView;
    this.icon = icon;
    this.infoView = infoView;
    this.itemPrice = itemPrice;
    this.itemPriceIndicator = itemPriceIndicator;
    this.itemRadio = itemRadio;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path below. The block ends in a return, so control reaches the lines after it only
    // through a break.
    missingId: {
      // Lookups run in this order, so when several views are missing, the message names the first
      // of them in this sequence. For example, with both divider and icon absent, the message
      // names divider.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemPriceIndicator;
      View itemPriceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceIndicator == null) {
        break missingId;
      }

      id = R.id.itemRadio;
      RadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A root of any other type throws ClassCastException
      // here, even when all eleven children were found.
      return new LayoutSignupItemBinding((ConstraintLayout) rootView, container, divider, errorView, helpIcon, hintView, icon, infoView, itemPrice, itemPriceIndicator, itemRadio, nameView);
    }
    // id still holds the value from the lookup that failed, because each break leaves the block
    // right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure becomes a NullPointerException rather than a null return, which keeps the
    // fields' @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
