/*
 * Dialog button handler that, whichever button is pressed, asks the manage-cards screen's view
 * model to run the chosen card action as an asynchronous job. The fragment and action are fixed at
 * construction and read again on every click; the button index is not consulted.
 */
package com.cyrelio.ui.account.cards;

import android.content.DialogInterface;

import app.util5.AppUtils;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class CardActionClickListener implements DialogInterface.OnClickListener {
    public final ManageCardsFragment fragment;
    public final CardAction action;

    public CardActionClickListener(ManageCardsFragment baseFragment, CardAction baseAction) {
        this.fragment = baseFragment;
        this.action = baseAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ManageCardsFragment fragment1 = this.fragment;
        final CardAction action1 = this.action;
        KProperty<?>[] kPropertyArr = ManageCardsFragment.delegatedProperties;
        AppUtils.checkParameterIsNotNull(fragment1, "this$0");
        AppUtils.checkParameterIsNotNull(action1, "$action");
        ManageCardsViewModel viewModel = fragment1.getViewModel();
        // Fails here with a NullPointerException if the fragment returns no view model, before any
        // job is created.
        Objects.requireNonNull(viewModel);
        viewModel.runAsync(new ManageCardsViewModel$onActionSelected$1(viewModel, action1, null));
    }
}
