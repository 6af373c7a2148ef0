/*
 * Binds the app bar. bind looks up its five child views one by one under the given root and passes
 * them to the private constructor. The root is passed twice, as rootView and as appBarLayout, so
 * both fields hold the same object. Some field names differ from their ids: toolbarView is
 * app_toolbar. A missing child ends bind with a NullPointerException that names the first absent
 * id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of BaseFragment.setUpToolbar (layout_toolbar): the AppBarLayout root, its toolbar with the title
 * text and the text-menu and account buttons.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ConstraintLayout accountMenuButton;

  /**
   * The same object as rootView, the view passed to bind, not a child found by id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView nameFirstLetterText;

  @NonNull
  public final TextView textMenuButton;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView toolbarText;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ConstraintLayout accountMenuButton, @NonNull AppBarLayout appBarLayout, @NonNull TextView nameFirstLetterText, @NonNull TextView textMenuButton, @NonNull Toolbar toolbarView, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.accountMenuButton = accountMenuButton;
    this.appBarLayout = appBarLayout;
    this.nameFirstLetterText = nameFirstLetterText;
    this.textMenuButton = textMenuButton;
    this.toolbarView = toolbarView;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in the order account_menu_button, name_first_letter_text, text_menu_button,
      // app_toolbar, toolbar_text; the first one that fails is the one reported.
      id = R.id.account_menu_button;
      ConstraintLayout accountMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuButton == null) {
        break missingId;
      }

      id = R.id.name_first_letter_text;
      TextView nameFirstLetterText = ViewBindings.findChildViewById(rootView, id);
      if (nameFirstLetterText == null) {
        break missingId;
      }

      id = R.id.text_menu_button;
      TextView textMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (textMenuButton == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The root must itself be an AppBarLayout; any other root fails the casts with a
      // ClassCastException after all five lookups have succeeded.
      return new ToolbarBinding((AppBarLayout) rootView, accountMenuButton, (AppBarLayout) rootView, nameFirstLetterText, textMenuButton, toolbarView, toolbarText);
    }
    // id still holds the lookup that broke out: with the toolbar_text view absent, the message
    // names R.id.toolbar_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
