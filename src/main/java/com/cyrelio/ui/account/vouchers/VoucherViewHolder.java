/*
 * Holds a voucher list row and binds its text views once, when the holder is created. The
 * constructor searches below itemView for five child views by id. It builds a DetailTextBinding
 * from the four text views; the card type image only has to exist and is not kept. If a lookup
 * fails, it throws NullPointerException naming the first id that was not found. For example, a
 * layout without expires_text_view fails with that resource name, even if later views are also
 * absent.
 */
package com.cyrelio.ui.account.vouchers;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DetailTextBinding;
import app.util5.AppUtils;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

public final class VoucherViewHolder extends EasyRecyclerView.d_2 {
    public final DetailTextBinding binding;

    public VoucherViewHolder(View itemView) {
        super(itemView);
        AppUtils.checkParameterIsNotNull(itemView, "itemView");
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.card_type_image_view;
        if ((ImageView) util.AppUtils.findViewByIdRecursive(itemView, R.id.card_type_image_view) != null) {
            id = R.id.claimed_text_view;
            MaterialTextView claimedTextView = (MaterialTextView) util.AppUtils.findViewByIdRecursive(itemView, R.id.claimed_text_view);
            if (claimedTextView != null) {
                id = R.id.expires_text_view;
                MaterialTextView expiresTextView = (MaterialTextView) util.AppUtils.findViewByIdRecursive(itemView, R.id.expires_text_view);
                if (expiresTextView != null) {
                    id = R.id.value_text_view;
                    MaterialTextView valueTextView = (MaterialTextView) util.AppUtils.findViewByIdRecursive(itemView, R.id.value_text_view);
                    if (valueTextView != null) {
                        id = R.id.voucher_name_text_view;
                        MaterialTextView voucherNameTextView = (MaterialTextView) util.AppUtils.findViewByIdRecursive(itemView, R.id.voucher_name_text_view);
                        if (voucherNameTextView != null) {
                            ConstraintLayout root = (ConstraintLayout) itemView;
                            this.binding = new DetailTextBinding(claimedTextView, expiresTextView, valueTextView, voucherNameTextView);
                            return;
                        }
                    }
                }
            }
        }
        // id is reassigned just before each lookup, so it holds the id of the lookup that returned
        // null.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
