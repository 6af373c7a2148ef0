package com.cyrelio.ui.account.invoices

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.databinding.RowInvoiceBinding
import com.cyrelio.model.Invoice
import com.cyrelio.utils.viewHolderBinding

/**
 * Default no-op, so a click before a handler is assigned does nothing.
 */
class InvoiceRowViewModel(itemView: View) : EasyRecyclerView.d_2(itemView) {
    val binding by viewHolderBinding(RowInvoiceBinding::bind)
    var onDownloadButtonClicked: (Invoice) -> Unit = {}
}
