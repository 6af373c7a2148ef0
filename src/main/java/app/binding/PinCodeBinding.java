/*
 * Binds a layout whose root is a ConstraintLayout holding a loading indicator, a notification bar,
 * a page header, a PIN code view layout and an included toolbar. bind finds each child by id in
 * order and records the current id, so the thrown NullPointerException names the first missing
 * view. The toolbar is found as a plain View and then handed to the imported
 * databinding.ToolbarBinding, which binds its children. On success bind casts the root and passes
 * every part to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.pinCode.PinCodeViewLayout;
import databinding.ToolbarBinding;

public final class PinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final PinCodeViewLayout pinCodeView;

  @NonNull
  public final ToolbarBinding toolbar;

  public PinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader,
      @NonNull PinCodeViewLayout pinCodeView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.pinCodeView = pinCodeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so the code after
    // the block reports the right name.
    missingId: {
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationBar;
      NotificationBar notificationBar = (NotificationBar) ViewBindings.findChildViewById(rootView, R.id.notificationBar);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = (CurvyPageHeader) ViewBindings.findChildViewById(rootView, R.id.pageHeader);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      PinCodeViewLayout pinCodeView = (PinCodeViewLayout) ViewBindings.findChildViewById(rootView, R.id.pinCodeView);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Anything thrown by this bind passes straight out of this method, before the root cast
      // below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Because the cast comes last, a wrong root type shows up only after every child lookup has
      // passed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new PinCodeBinding(rootView2, loadingIndicator, notificationBar, pageHeader, pinCodeView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
