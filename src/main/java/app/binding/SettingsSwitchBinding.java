/*
 * Binds a settings row whose root is a ConstraintLayout holding a title, a subtitle and a Material
 * switch. bind finds the three children by id in order and names the first missing one in a
 * NullPointerException. Only after that does it cast the root and build the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cyrelio.R;

public final class SettingsSwitchBinding implements ViewBinding {
  /**
   * The root field is public, so callers can read it directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchMaterial settingsSwitch;

  @NonNull
  public final TextView titleText;

  public SettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText, @NonNull SwitchMaterial settingsSwitch,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.settingsSwitch = settingsSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_subtitle_text_view;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_subtitle_text_view);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      SwitchMaterial settingsSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.settings_switch);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_title_text_view;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_title_text_view);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. The subtitle
      // comes before the switch in the constructor's parameters.
      return new SettingsSwitchBinding((ConstraintLayout) rootView, subtitleText, settingsSwitch,
          titleText);
    }
    // For example, a row without settings_switch fails with a message ending in
    // :id/settings_switch, after the subtitle lookup has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
