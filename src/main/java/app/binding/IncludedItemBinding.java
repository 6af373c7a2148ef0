/*
 * Binds one subscription-type row: a check box, title, package title and description texts, a
 * price text, per-hour and per-km prices, day, two-day and week prices and deals, and two
 * LinearLayouts. inflate() creates the row from its layout, adds it to a parent if one is given,
 * and then passes the root to bind(). bind() looks up all fifteen views by id and throws naming
 * the first absent one. bind() is public, so it also works on a root inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * A subscription type in its sign-up row (layout_included_item): name, description, monthly price, its check box and, while selected, its prices.
 */
public final class IncludedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayPrice;

  @NonNull
  public final TextView description;

  /**
   * expandLayout and groupDiscountPrices are held as LinearLayout, so the layout must use that
   * class, or a subclass, under these ids.
   */
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final LinearLayout groupDiscountPrices;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView pricePerHour;

  @NonNull
  public final TextView pricePerKm;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView twoDayDeal;

  @NonNull
  public final TextView twoDayPrice;

  @NonNull
  public final TextView weekDeal;

  @NonNull
  public final TextView weekPrice;

  /**
   * Takes the fifteen views in alphabetical order of their ids, most of them TextView. The call in
   * bind() relies on this same order, and swapping two TextView arguments compiles but puts text
   * in the wrong view.
   */
  private IncludedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView dayName, @NonNull TextView dayPrice, @NonNull TextView description, @NonNull LinearLayout expandLayout, @NonNull LinearLayout groupDiscountPrices, @NonNull TextView packageTitle, @NonNull TextView pricePerHour, @NonNull TextView pricePerKm, @NonNull TextView priceText, @NonNull TextView title, @NonNull TextView twoDayDeal, @NonNull TextView twoDayPrice, @NonNull TextView weekDeal, @NonNull TextView weekPrice) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dayName = dayName;
    this.dayPrice = dayPrice;
    this.description = description;
    this.expandLayout = expandLayout;
    this.groupDiscountPrices = groupDiscountPrices;
    this.packageTitle = packageTitle;
    this.pricePerHour = pricePerHour;
    this.pricePerKm = pricePerKm;
    this.priceText = priceText;
    this.title = title;
    this.twoDayDeal = twoDayDeal;
    this.twoDayPrice = twoDayPrice;
    this.weekDeal = weekDeal;
    this.weekPrice = weekPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a parent, the root is inflated against it and takes the parent's layout params, but
   * inflate does not attach it. With a null parent, the root stays detached and gets no parent
   * layout params.
   */
  @NonNull
  public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.layout_included_item, parent, false);
    // Attaching with addView rather than attachToRoot keeps the row's own root as the value
    // inflate returns, which bind() needs. With attachToRoot set to true, inflate would return the
    // parent.
    if (parent != null) {
      parent.addView(root);
    }
    // bind() runs after addView, so if a view is missing, the row has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Fifteen lookups, from checkBox to weekPrice. If weekDeal is absent, the thirteen views before
   * it were found, weekPrice is never checked, and the message ends in id/weekDeal.
   */
  @NonNull
  public static IncludedItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.dayPrice;
      TextView dayPrice = ViewBindings.findChildViewById(rootView, id);
      if (dayPrice == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.groupDiscountPrices;
      LinearLayout groupDiscountPrices = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscountPrices == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.pricePerHour;
      TextView pricePerHour = ViewBindings.findChildViewById(rootView, id);
      if (pricePerHour == null) {
        break missingId;
      }

      id = R.id.pricePerKm;
      TextView pricePerKm = ViewBindings.findChildViewById(rootView, id);
      if (pricePerKm == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twoDayDeal;
      TextView twoDayDeal = ViewBindings.findChildViewById(rootView, id);
      if (twoDayDeal == null) {
        break missingId;
      }

      id = R.id.twoDayPrice;
      TextView twoDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (twoDayPrice == null) {
        break missingId;
      }

      id = R.id.weekDeal;
      TextView weekDeal = ViewBindings.findChildViewById(rootView, id);
      if (weekDeal == null) {
        break missingId;
      }

      id = R.id.weekPrice;
      TextView weekPrice = ViewBindings.findChildViewById(rootView, id);
      if (weekPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen views exist. The cast requires the row's root to be a
      // ConstraintLayout.
      return new IncludedItemBinding((ConstraintLayout) rootView, checkBox, dayName, dayPrice, description, expandLayout, groupDiscountPrices, packageTitle, pricePerHour, pricePerKm, priceText, title, twoDayDeal, twoDayPrice, weekDeal, weekPrice);
    }
    // id still holds the failed lookup's id here, because each break leaves it at the value just
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
