/*
 * Restyles a form field's underline when the field gains or loses focus, on either the add-comment
 * screen or the feature-form screen, choosing the screen by kind and casting owner to match.
 * Gaining focus passes 2.0f to ha_2.m for the underline height and uses the d_2.d() colour. Losing
 * focus passes 1.0f and uses the themed underline colour. On the feature form, a focused field
 * also checks layout.n.k to choose between error colouring and the normal colour. Each branch ends
 * with requestLayout, because editing LayoutParams.height alone does not start a new layout pass.
 */
package app.comment;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode.ha_2;
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;
import com.instabug.featuresrequest.ui.custom.b_2;

import compat.ColorUtils;
import featureform.FeatureFormFragment;
import theme.ThemeAttributes;

public final class UnderlineFocusListener implements View.OnFocusChangeListener {

    // Selects the owner type: 0 for AddCommentFragment, anything else for FeatureFormFragment
    public final int kind;
    /**
     * Cast to the fragment type that kind selects, so kind must match the owner's actual class or
     * the cast throws ClassCastException.
     */
    public final b_2 owner;

    public UnderlineFocusListener(b_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z is Android's hasFocus flag and is true when the field gains focus.
        switch (kind) {
            case 0:
                AddCommentFragment addCommentFragment = (AddCommentFragment)owner;
                View view2 = addCommentFragment.nameUnderline;

                // Skipped when the fragment is detached or the name underline has not been found
                // yet.
                if (addCommentFragment.getContext() != null && view2 != null) {
                    if (z) {
                        view2.getLayoutParams().height = ha_2.m(addCommentFragment.getContext(), 2.0f);
                        view2.setBackgroundColor(com.instabug.library.d_2.d());
                    } else {
                        view2.setBackgroundColor(ThemeAttributes.resolveColor(addCommentFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        addCommentFragment.nameUnderline
                                .getLayoutParams().height = ha_2.m(addCommentFragment.getContext(), 1.0f);
                    }

                    view2.requestLayout();
                    addCommentFragment.nameUnderline = view2;
                }

                return;

            default:
                FeatureFormFragment featureFormFragment = (FeatureFormFragment)owner;

                if (featureFormFragment.getContext() != null) {
                    View view3 = featureFormFragment.underline;
                    if (view3 != null) {
                        if (z) {
                            view3.getLayoutParams().height = ha_2.m(featureFormFragment.getContext(), 2.0f);
                            int color;

                            TextInputLayout textInputLayout = featureFormFragment.layout;
                            // When layout.n.k is true, the focused field keeps its error look:
                            // secondaryLayout gets its error enabled, and both the layout and the
                            // underline take ib_fr_add_comment_error.
                            if (textInputLayout != null && textInputLayout.n.k) {
                                TextInputLayout textInputLayout2 = featureFormFragment.secondaryLayout;
                                if (textInputLayout2 != null) {
                                    textInputLayout2.setErrorEnabled(true);
                                }

                                TextInputLayout textInputLayout3 = featureFormFragment.layout;
                                Context context = featureFormFragment.getContext();
                                z9_2.e(textInputLayout3,
                                        ColorUtils.Lookup.getColor(context, R.color.ib_fr_add_comment_error));

                                color = ColorUtils.Lookup.getColor(featureFormFragment.getContext(), R.color.ib_fr_add_comment_error);
                            } else {
                                // Otherwise the error on secondaryLayout is disabled, and the
                                // layout and underline go back to the d_2.d() colour.
                                TextInputLayout textInputLayout4 = featureFormFragment.secondaryLayout;
                                if (textInputLayout4 != null) {
                                    textInputLayout4.setErrorEnabled(false);
                                }

                                z9_2.e(featureFormFragment.layout, com.instabug.library.d_2.d());
                                color = com.instabug.library.d_2.d();
                            }

                            view3.setBackgroundColor(color);
                        } else {
                            z9_2.e(featureFormFragment.layout, com.instabug.library.d_2.d());

                            view3.setBackgroundColor(
                                    ThemeAttributes.resolveColor(featureFormFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));

                            view3.getLayoutParams().height = ha_2.m(featureFormFragment.getContext(), 1.0f);
                        }

                        // Needed because only the LayoutParams object was edited, which on its own
                        // does not trigger a new layout pass.
                        view3.requestLayout();
                        featureFormFragment.underline = view3;
                    }
                }

                return;
        }
    }
}
