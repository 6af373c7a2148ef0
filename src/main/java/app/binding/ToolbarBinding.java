/*
 * Holds the views of an app toolbar. appBar, toolbarText and toolbarView are typed as plain View
 * so that each constructor can store different widget classes in them. bind only builds the
 * AppBarLayout variant: it treats the root itself as the app bar, finds four children by id and
 * throws a NullPointerException naming the first missing one. Callers reading those three fields
 * must cast, and the right cast depends on which constructor built the binding.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.cyrelio.R;

// Shared by two layouts; each constructor fills the fields from one of them.
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout accountMenuButton;

  @NonNull
  public final View appBar;

  @NonNull
  public final View toolbarText;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView nameFirstLetterText;

  @NonNull
  public final TextView textMenuButton;

  /**
   * Here appBar and toolbarView receive MaterialButtons and toolbarText an ImageView. The first
   * two parameters are accountMenuButton and then rootView, the reverse of the other constructor.
   */
  public ToolbarBinding(@NonNull ConstraintLayout accountMenuButton,
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton appBar,
      @NonNull ImageView toolbarText, @NonNull MaterialButton toolbarView,
      @NonNull TextView nameFirstLetterText, @NonNull TextView textMenuButton) {
    this.accountMenuButton = accountMenuButton;
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarText = toolbarText;
    this.toolbarView = toolbarView;
    this.nameFirstLetterText = nameFirstLetterText;
    this.textMenuButton = textMenuButton;
  }

  /**
   * Here rootView and appBar are both AppBarLayouts, and bind passes the same object for both.
   */
  public ToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ConstraintLayout accountMenuButton, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbarView, @NonNull TextView nameFirstLetterText,
      @NonNull TextView textMenuButton, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.accountMenuButton = accountMenuButton;
    this.appBar = appBar;
    this.toolbarView = toolbarView;
    this.nameFirstLetterText = nameFirstLetterText;
    this.textMenuButton = textMenuButton;
    this.toolbarText = toolbarText;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_menu_button;
      ConstraintLayout accountMenuButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.account_menu_button);
      if (accountMenuButton == null) {
        break missingId;
      }

      // The root itself is the app bar. This cast runs after the account menu lookup, so a root
      // that has that child but is not an AppBarLayout throws ClassCastException. A root without
      // the child reports the missing id instead.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.app_toolbar;
      Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.app_toolbar);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.name_first_letter_text;
      TextView nameFirstLetterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_first_letter_text);
      if (nameFirstLetterText == null) {
        break missingId;
      }

      id = R.id.text_menu_button;
      TextView textMenuButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_menu_button);
      if (textMenuButton == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_text);
      if (toolbarText == null) {
        break missingId;
      }

      // The same AppBarLayout is passed as root and as appBar, so getRoot and appBar return one
      // object.
      return new ToolbarBinding(appBar, accountMenuButton, appBar, toolbarView,
          nameFirstLetterText, textMenuButton, toolbarText);
    }
    // For example, if toolbar_text is absent the message ends with :id/toolbar_text, since id was
    // set just before that last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
