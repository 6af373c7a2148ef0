/*
 * Gives typed access to the nine views of the verification-code layout. bind looks up each id in
 * turn, each into a local of its own type, and passes the nine views and the root to the private
 * constructor in a fixed positional order. The first lookup that comes back null ends the run and
 * is turned into a NullPointerException that carries that id's resource name. getRoot returns the
 * ConstraintLayout root.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.VerificationCodeEditText;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The verification code screen (fragment_verification).
 */
public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTextView;

  /**
   * This is a plain MaterialToolbar view found by id, not the binding of an included toolbar
   * layout.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarOptionsButton;

  @NonNull
  public final TextView verificationCallSupportTextView;

  @NonNull
  public final VerificationCodeEditText verificationCodeEditText;

  @NonNull
  public final TextView verificationErrorTextView;

  @NonNull
  public final TextView verificationPhoneNumberErrorTextView;

  @NonNull
  public final TextView verificationResendTextView;

  @NonNull
  public final TextView verificationSubtitleTextView;

  /**
   * Arguments are matched only by position, and six of them are TextViews. Two of those passed in
   * swapped order would compile and bind each field to the other's view, so the call in bind must
   * follow this parameter order.
   */
  private FragmentVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTextView, @NonNull MaterialToolbar toolbar, @NonNull ImageView toolbarOptionsButton, @NonNull TextView verificationCallSupportTextView, @NonNull VerificationCodeEditText verificationCodeEditText, @NonNull TextView verificationErrorTextView, @NonNull TextView verificationPhoneNumberErrorTextView, @NonNull TextView verificationResendTextView, @NonNull TextView verificationSubtitleTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.toolbar = toolbar;
    this.toolbarOptionsButton = toolbarOptionsButton;
    this.verificationCallSupportTextView = verificationCallSupportTextView;
    this.verificationCodeEditText = verificationCodeEditText;
    this.verificationErrorTextView = verificationErrorTextView;
    this.verificationPhoneNumberErrorTextView = verificationPhoneNumberErrorTextView;
    this.verificationResendTextView = verificationResendTextView;
    this.verificationSubtitleTextView = verificationSubtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The block can only be left by break, because the success path returns inside it. After the
    // block, id therefore always holds the id whose lookup failed.
    missingId: {
      id = R.id.headerTextView;
      // The generic result is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException rather than giving null.
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // Each step sets id before its lookup runs. The order of these steps therefore decides which
      // id is reported when several views are missing: here the header is named before the
      // toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarOptionsButton;
      ImageView toolbarOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOptionsButton == null) {
        break missingId;
      }

      id = R.id.verificationCallSupportTextView;
      TextView verificationCallSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCallSupportTextView == null) {
        break missingId;
      }

      id = R.id.verificationCodeEditText;
      VerificationCodeEditText verificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.verificationErrorTextView;
      TextView verificationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationErrorTextView == null) {
        break missingId;
      }

      id = R.id.verificationPhoneNumberErrorTextView;
      TextView verificationPhoneNumberErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationPhoneNumberErrorTextView == null) {
        break missingId;
      }

      id = R.id.verificationResendTextView;
      TextView verificationResendTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationResendTextView == null) {
        break missingId;
      }

      id = R.id.verificationSubtitleTextView;
      TextView verificationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationSubtitleTextView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new FragmentVerificationBinding((ConstraintLayout) rootView, headerTextView, toolbar, toolbarOptionsButton, verificationCallSupportTextView, verificationCodeEditText, verificationErrorTextView, verificationPhoneNumberErrorTextView, verificationResendTextView, verificationSubtitleTextView);
    }
    // The message is the fixed prefix followed by the failed id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
