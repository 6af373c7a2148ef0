/*
 * Turns a tap on a list row into a selected Option in a view model, for one of two screens chosen
 * by kind. Kind 0 writes the option to the document upload screen's view model as the document
 * type. Any other kind writes it to the cancel-subscription screen's view model as the selected
 * reason. The tapped position indexes straight into items, so items must match the adapter's row
 * order.
 */
package com.cyrelio.ui.account.customerSupport.documentUpload;

import android.view.View;
import android.widget.AdapterView;

import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.reflect.KProperty;

import com.cyrelio.sharedmodels.subscription.Option;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseFragment fragment;
    public final List items;
    /**
     * 0 selects the document upload branch; every other value selects the cancel-subscription
     * branch.
     */
    public final int kind;

    public SelectionItemClickListener(List list, BaseFragment baseFragment, int i) {
        this.kind = i;
        this.items = list;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = this.kind;
        if (i2 == 0) {
            List list = this.items;
            AccountDocumentUploadFragment accountDocumentUploadFragment = (AccountDocumentUploadFragment) this.fragment;
            KProperty<Object>[] kPropertyArr = AccountDocumentUploadFragment.bindingProperties;
            // List.get throws IndexOutOfBoundsException if the position is beyond items, for
            // example position 3 with only 3 options.
            Option option = (Option) list.get(i);
            AccountDocumentUploadViewModel viewModel = accountDocumentUploadFragment.getViewModel();
            // The chosen option goes into the view model's selected document type.
            viewModel.setSelectedDocumentType(option);
        } else {
            List list2 = this.items;
            // The fragment must really be a CancelSubscriptionReasonFragment here, or the cast
            // throws ClassCastException.
            CancelSubscriptionReasonFragment cancelSubscriptionReasonFragment = (CancelSubscriptionReasonFragment) this.fragment;
            KProperty<Object>[] kPropertyArr2 = CancelSubscriptionReasonFragment.delegatedProperties;
            Option option2 = (Option) list2.get(i);
            CancelSubscriptionReasonViewModel viewModel2 = cancelSubscriptionReasonFragment.getViewModel();
            Objects.requireNonNull(viewModel2);
            // The option is passed to selectedReason together with the view model's third property
            // descriptor, properties[2].
            viewModel2.selectedReason.a(viewModel2, CancelSubscriptionReasonViewModel.properties[2], option2);
        }
    }
}
