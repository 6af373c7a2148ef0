package com.cyrelio.ui.account.invoices

import android.view.View
import app.binding.ButtonTextsTripleBinding
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.R
import com.cyrelio.model.Invoice

/**
 * Default no-op, so a click before a handler is assigned does nothing.
 */
class InvoiceRowViewModel(itemView: View) : EasyRecyclerView.d_2(itemView) {
    // The row's download button and its three texts (row_invoice), looked up on first use.
    val binding = lazy {
        ButtonTextsTripleBinding(
            itemView.findViewById(R.id.downloadButton),
            itemView.findViewById(R.id.amountTextView),
            itemView.findViewById(R.id.dateTextView),
            itemView.findViewById(R.id.invoiceNumberTextView)
        )
    }
    var onDownloadButtonClicked: (Invoice) -> Unit = {}
}
