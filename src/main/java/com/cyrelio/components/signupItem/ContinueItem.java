package com.cyrelio.components.signupItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyrelio.R;

import app.ui.signup.SignupItemView;

/**
 * A sign-up row that goes on to the next step when tapped: its name, its hint and an arrow.
 */
public final class ContinueItem extends SignupItemView {

  public ContinueItem(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    getBinding().icon.setImageResource(R.drawable.ic_chevron_right);
    getBinding().icon.setVisibility(View.VISIBLE);
    getBinding().divider.setVisibility(View.VISIBLE);
  }
}
