/*
 * A labelled form row that inflates layout_signup_item into itself, hides its optional parts, and
 * fills the name and hint from XML attributes. The name turns secondary-coloured while the view is
 * disabled, and setName and setHint reveal their text only for non-empty strings.
 */
package app.ui.signup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cyrelio.R;

import app.binding.LayoutSignupItemBinding;

import util.AppUtils;

public abstract class SignupItemView extends ConstraintLayout {

  @Override
  public final void drawableStateChanged() {
    super.drawableStateChanged();
    TextView textView = this.binding.nameView;
    Context context = getContext();
    // Re-run on every drawable state change, so toggling enabled recolours the name with no
    // further calls.
    int i = isEnabled() ? R.color.tBlack : R.color.tBodySecondary;
    textView.setTextColor(ContextCompat.getColor(context, i));
  }

  public final LayoutSignupItemBinding getBinding() {
    return this.binding;
  }

  public final void setName(String name) {
    // An empty string changes nothing, leaving the name hidden or its earlier text in place; a
    // null string throws.
    if (name.length() > 0) {
      TextView textView = this.binding.nameView;
      textView.setVisibility(0);
      TextView textView2 = this.binding.nameView;
      textView2.setText(name);
    }
  }

  public final void setHint(String hint) {
    if (hint.length() > 0) {
      TextView textView = this.binding.hintView;
      textView.setVisibility(0);
      TextView textView2 = this.binding.hintView;
      textView2.setText(hint);
    }
  }

  public final void setBinding(LayoutSignupItemBinding layoutSignupItemBinding) {
    this.binding = layoutSignupItemBinding;
  }

  public LayoutSignupItemBinding binding;

  public SignupItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
    // child of this view.
    View inflate = AppUtils.getLayoutInflater(this).inflate(R.layout.layout_signup_item, this, false);
    addView(inflate);
    LayoutSignupItemBinding itemBinding = LayoutSignupItemBinding.bind(inflate);
    this.binding = itemBinding;
    LayoutSignupItemBinding layoutSignupItemBinding = this.binding;
    // 8 is View.GONE for these parts; the hint below uses 4, View.INVISIBLE, so it keeps its space
    // while empty.
    layoutSignupItemBinding.errorView.setVisibility(8);
    layoutSignupItemBinding.infoView.setVisibility(8);
    layoutSignupItemBinding.helpIcon.setVisibility(8);
    layoutSignupItemBinding.nameView.setVisibility(8);
    layoutSignupItemBinding.divider.setVisibility(8);
    layoutSignupItemBinding.hintView.setVisibility(4);
    layoutSignupItemBinding.icon.setVisibility(8);
    layoutSignupItemBinding.nameView.setCompoundDrawables(null, null, null, null);
    TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SignupItemView, 0, 0);
    try {
      // A missing attribute becomes "", which setName ignores, so the name stays hidden.
      String string = obtainStyledAttributes.getString(1);
      if (string == null) {
        string = "";
      }
      setName(string);
      String string2 = obtainStyledAttributes.getString(0);
      if (string2 == null) {
        string2 = "";
      }
      setHint(string2);
    } finally {
      // Recycled in finally so the TypedArray is released even if a setter throws.
      obtainStyledAttributes.recycle();
    }
  }
}
