/*
 * Dialog button handler for the business details screen. Whichever button it is attached to, a
 * click is forwarded to the fragment's view model as onConfirm, and the dialog and the button
 * index are ignored.
 */
package com.cyrelio.ui.signup.businessDetails;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

import app.util5.AppUtils;

public final class BusinessDetailsClickListener implements DialogInterface.OnClickListener {

    public final BusinessDetailsFragment fragment;

    public BusinessDetailsClickListener(BusinessDetailsFragment businessDetailsFragment) {
        this.fragment = businessDetailsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BusinessDetailsFragment fragment = this.fragment;
        AppUtils.checkParameterIsNotNull(fragment, "this$0");
        KProperty<Object>[] delegatedProperties = BusinessDetailsFragment.delegatedProperties;
        fragment.getViewModel().onConfirm();
    }
}
