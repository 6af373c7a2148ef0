/*
 * Routes one focus-change callback to one of three behaviours chosen by classId, and casts
 * recipientManager to the type that branch expects. The branches are: 0 for
 * CompletePaymentFragment, 1 for a (String) -> Unit callback, and any other value for
 * AddCommentFragment. A classId that doesn't match its recipientManager fails with a cast
 * exception only when focus changes, not at construction. Branch 0 acts only when focus is gained
 * and branch 1 only when it is lost, while the last branch restyles on both.
 */
package com.cyrelio.ui.signup.payment

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.mlkit_vision_barcode.ViewUtils
import com.google.android.gms.internal.mlkit_vision_text_common.InputLayoutColors
import com.google.android.material.textfield.TextInputEditText
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.instabug.library.ContextHolder
import app.comment.AddCommentFragment
import theme.AttrResolver

class FocusChangeListener(
    @JvmField val recipientManager: Any,
    @JvmField val classId: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (classId) {
            0 -> {
                val completePaymentFragment = recipientManager as CompletePaymentFragment
                if (hasFocus) {
                    // The event name depends on whether the fragment is in the sign-up flow. It is
                    // tracked before the picker is shown.
                    completePaymentFragment.analyticsTracker.track(
                        if (completePaymentFragment.isSignUpFlow()) TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_DATE_INT
                        else TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_DATE_INT
                    )
                    completePaymentFragment.showExpirationDatePicker()
                }
            }
            1 -> {
                // Generic types are erased, so this cast checks only that recipientManager is a
                // one-argument function; a lambda taking another argument type fails later, on
                // invoke.
                @Suppress("UNCHECKED_CAST")
                val validations = recipientManager as (String) -> Unit
                if (!hasFocus) {
                    // Validation runs on blur with the field's current text, so the view must be a
                    // TextInputEditText.
                    validations.invoke((view as TextInputEditText).text.toString())
                }
            }
            else -> {
                val addCommentFragment = recipientManager as AddCommentFragment
                val underline = addCommentFragment.emailUnderline
                // Nothing is restyled once the fragment has no context, for example after it is
                // detached, or when there is no underline view.
                if (addCommentFragment.context != null && underline != null) {
                    val emailLayout = addCommentFragment.emailLayout
                    if (emailLayout != null && addCommentFragment.nameLayout != null) {
                        if (hasFocus) {
                            underline.layoutParams.height = ViewUtils.dpToPx(addCommentFragment.context, 2.0f)
                            val color: Int
                            // When the email layout shows an error, error mode is also switched on
                            // for the name layout, and the stroke and underline use the error
                            // colour. Otherwise both use the primary colour.
                            if (addCommentFragment.emailLayout.isErrorEnabled) {
                                addCommentFragment.nameLayout.setErrorEnabled(true)
                                val context = addCommentFragment.context
                                InputLayoutColors.setStrokeColor(
                                    addCommentFragment.emailLayout,
                                    ContextCompat.getColor(context!!, R.color.ib_fr_add_comment_error),
                                )
                                color = ContextCompat.getColor(
                                    addCommentFragment.context!!,
                                    R.color.ib_fr_add_comment_error,
                                )
                            } else {
                                addCommentFragment.nameLayout.setErrorEnabled(false)
                                InputLayoutColors.setStrokeColor(
                                    addCommentFragment.emailLayout,
                                    ContextHolder.getPrimaryColor(),
                                )
                                color = ContextHolder.getPrimaryColor()
                            }
                            underline.setBackgroundColor(color)
                        } else {
                            // On blur the stroke returns to the primary colour even if an error is
                            // showing, and the underline takes the themed underline colour.
                            InputLayoutColors.setStrokeColor(emailLayout, ContextHolder.getPrimaryColor())
                            underline.setBackgroundColor(
                                AttrResolver.resolveColor(
                                    addCommentFragment.context,
                                    R.attr.ib_fr_add_comment_edit_text_underline_color,
                                )
                            )
                            underline.layoutParams.height = ViewUtils.dpToPx(addCommentFragment.context, 1.0f)
                        }
                        // The height was changed directly on layoutParams, so a layout pass must
                        // be requested for the new thickness to appear.
                        underline.requestLayout()
                        addCommentFragment.emailUnderline = underline
                    }
                }
            }
        }
    }
}
