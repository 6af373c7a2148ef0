/*
 * Clears focus from the date-of-birth field when the date picker dialog is dismissed. The type
 * picks which form owns the field: 0 for the invited-driver details fragment, any other value for
 * personal details.
 */
package com.cyrelio.ui.invitedDriver.details;

import android.content.DialogInterface;

import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.signup.personalDetails.PersonalDetailsFragment;

import kotlin.reflect.KProperty;

import app.util5.AppUtils;

public final class DetailsDismissListener implements DialogInterface.OnDismissListener {
    public final BaseFragment fragment;
    public final int type;

    public DetailsDismissListener(BaseFragment fragment, int group) {
        this.type=group;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        switch (type) {
            case 0: {
                InvitedDriverDetailsFragment fragment = (InvitedDriverDetailsFragment) this.fragment;
                KProperty<Object>[] kPropertyArr = InvitedDriverDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(fragment, "this$0");
                // Without this the field keeps focus after the dialog closes, so tapping it again
                // would bring no new focus gain for a focus listener to react to.
                fragment.getBinding().dateOfBirthEditText.clearFocus();
            }
            break;
            default: {
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.fragment;
                KProperty<Object>[] kPropertyArr = PersonalDetailsFragment.bindingProperties;
                AppUtils.checkParameterIsNotNull(personalDetailsFragment, "this$0");
                personalDetailsFragment.getBinding().dateOfBirthEditText.clearFocus();
            }
            break;
        }
    }
}
