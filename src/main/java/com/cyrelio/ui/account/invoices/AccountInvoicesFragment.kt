/*
 * Shows the user's invoices in an EasyRecyclerView and lets each row download its document and
 * open it in another app. The fragment serves as the list's data source and delegate, and reads
 * row count and row data straight from viewModel.invoices. The first callback given to
 * observeValue calls updateUI(true), which sets the loading indicator from viewModel.isLoading.
 * The second callback sends errors to the notification bar. A row's button calls download,
 * downloadInvoice writes the file to downloadedFile, and the observer here turns that file into a
 * chooser for an ACTION_VIEW intent.
 */
package com.cyrelio.ui.account.invoices

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import app.binding.ButtonTextsTripleBinding
import app.binding.FragmentAccountInvoicesBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.DefaultIntBase

import extensions.animateConstraints
import extensions.observe

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.divider.b_2

class AccountInvoicesFragment : BaseFragment(R.layout.fragment_account_invoices), EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {

    private val binding by FragmentBindings.viewBinding(this, FragmentAccountInvoicesBinding::bind)

    private val viewModel: AccountInvoicesViewModel by viewModel()

    /**
     * The isLoading argument only decides whether the recycler view's constraint change is
     * animated. The indicator's visibility always follows viewModel.isLoading, so the two values
     * can differ.
     */
    fun updateUI(isLoading: Boolean) {

        if (isLoading) {
            val transition = DefaultIntBase()
            transition.addTarget(binding.invoicesRecyclerView)
            animateConstraints(transition)
        }

        binding.loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
        binding.invoicesRecyclerView.q0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.toolbar.appBarLayout as AppBarLayout).apply {
            setUpToolbar(
                this,
                title = getLocalizedString("account_invoices_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )
        }

        binding.pageHeader.setTitle(getLocalizedString("account_invoices_header_title"))

        binding.invoicesRecyclerView.apply {
            setDataSource(this@AccountInvoicesFragment)
            setDelegate(this@AccountInvoicesFragment)
        }

        // A NoDocumentDataException gets a fixed localized title with no message, and every other
        // exception goes to showErrorNotification.
        ViewModelObservers.observeValue(this, viewModel, { updateUI(true) }, { ex ->
            binding.notificationBar.apply {
                when (ex) {
                    is UserException.NoDocumentDataException -> {
                        showError(getLocalizedString("alert_invoices_unable_to_download_title"), null)
                    }
                    else -> showErrorNotification(this, ex)
                }
            }
        })

        // The file is shared through FileProvider with the package name as authority, so a
        // provider with that authority must cover the file's directory, or getUriForFile throws.
        observe(viewModel.downloadedFile) { file ->
            val shareIntent = Intent()
            shareIntent.apply {
                action = Intent.ACTION_VIEW
                setDataAndType(
                    FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName, file),
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                )
                // This assignment replaces any other flags. The read grant lets the chosen app
                // open the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }

        // Sets the first indicator state without the constraint animation.
        updateUI(false)
    }

    override fun A0() {}

    override fun T(recyclerView: EasyRecyclerView) {}

    override fun Z(recyclerView: EasyRecyclerView): Int {
        // The size is read on every call, so it reflects whatever list loadInvoices last stored.
        return viewModel.invoices.size
    }

    override fun e0(recyclerView: EasyRecyclerView, i: Int): Long {
        // Gives each position its own value below -1, for example position 0 gives -2 and position
        // 3 gives -5.
        return -2L - i
    }

    override fun q0(recyclerView: EasyRecyclerView, itemRequest: b_2): Int {
        return R.layout.row_invoice
    }

    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2 {
        return InvoiceRowViewModel(itemView)
    }

    override fun y0(recyclerView: EasyRecyclerView, viewHolder: EasyRecyclerView.d_2, itemRequest: b_2) {
        viewHolder as InvoiceRowViewModel
        // The index a selects the invoice, so it must stay within viewModel.invoices as counted by
        // Z.
        val invoice = viewModel.invoices[itemRequest.a]
        with(viewHolder.binding) {
            with (value as ButtonTextsTripleBinding) {
                firstText.text = ca_2.n(invoice.totalIncVat, null)
                secondText.text = DateFormatter.Companion.formatIsoDate(invoice.invoiceDate)
                thirdText.text = viewHolder.itemView.context.getString(R.string.invoice_number, invoice.invoiceNr)
                // The listener reads onDownloadButtonClicked only at tap time, so the assignment
                // on the next line still applies. Each bind sets both again for a reused holder.
                actionButton.setOnClickListener { viewHolder.onDownloadButtonClicked(invoice) }
                viewHolder.onDownloadButtonClicked = { download(it.documentId) }
            }
        }
    }

    private fun download(documentId: String) {
        // The suspend call runs inside runAsync, and its result reaches the screen only through
        // the downloadedFile observer.
        viewModel.runAsync{
            viewModel.downloadInvoice(documentId)
        }
    }
}
