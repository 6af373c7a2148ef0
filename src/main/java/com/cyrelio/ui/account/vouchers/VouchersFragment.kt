/*
 * Shows the signed-in user's vouchers as a list, with a loading indicator, an error notification
 * and a button leading to the add-voucher screen. Each time the fragment resumes, it asks the view
 * model to fetch the vouchers from the user repository, raising the loading flag for the length of
 * the call. The view model's change notifications drive updateUI, and its errors drive
 * handleError. The fragment is both data source and delegate of the recycler view, so row count,
 * layout and binding all read viewModel.vouchers.
 */
package com.cyrelio.ui.account.vouchers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.ui.BaseFragment
import app.binding.FragmentVouchersBinding
import extensions.navigateSafely
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

class VouchersFragment : BaseFragment(R.layout.fragment_vouchers),
    EasyRecyclerView.c_2,
    EasyRecyclerView.b_2 {
    private val binding: FragmentVouchersBinding
        by FragmentBindings.viewBinding(this, FragmentVouchersBinding::bind)

    private val viewModel by viewModel<VouchersViewModel>()
    /**
     * Records the error shown most recently, so that a delayed clear started by an older error can
     * see it has been replaced.
     */
    private var lastError: Exception? = null

    override fun onResume() {
        super.onResume()
        // The loading flag is reset after both success and failure, because the catch block posts
        // the exception to the view model and does not rethrow it.
        viewModel.runAsync {
            viewModel.runAsync {
                viewModel.isLoading = true
                try {
                    viewModel.vouchers = viewModel.userRepository.getVouchers()
                } catch (e: Exception) {
                    viewModel.postException(e)
                }
                viewModel.isLoading = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setUpToolbar(
            binding.toolbar.appBarLayout,
            title = this.getLocalizedString("account_vouchers_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.pageHeader.setTitle(this.getLocalizedString("account_vouchers_header_title"))
        binding.pageHeader.setSubtitle(this.getLocalizedString("account_vouchers_header_subtitle"))
        binding.addVoucherButton.setText(this.getLocalizedString("account_vouchers_add_voucher_button"))
        binding.vouchersRecyclerView.setDataSource(this)
        binding.vouchersRecyclerView.setDelegate(this)
        binding.addVoucherButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toAddVoucher)) }
        ViewModelObservers.observeValue(this, viewModel, this::updateUI, this::handleError)
        // Renders once straight away so the loading indicator matches the current state before any
        // change arrives.
        updateUI()
    }

    override fun A0() {}
    override fun Z(easyRecyclerView: EasyRecyclerView): Int = viewModel.vouchers.size
    override fun q0(easyRecyclerView: EasyRecyclerView, position: b_2): Int =
        R.layout.row_voucher
    override fun t0(easyRecyclerView: EasyRecyclerView, view: View): EasyRecyclerView.d_2 =
        VoucherViewHolder(view)

    override fun T(easyRecyclerView: EasyRecyclerView) {}
    /**
     * Returns a distinct negative value for each type, for example type 0 gives -2 and type 3
     * gives -5.
     */
    override fun e0(easyRecyclerView: EasyRecyclerView, type: Int): Long = -2L - type

    override fun y0(easyRecyclerView: EasyRecyclerView, holder: EasyRecyclerView.d_2, position: b_2) {
        // t0 returns only VoucherViewHolder, and this cast depends on that.
        val viewHolder = holder as VoucherViewHolder
        val strings = this.stringResources
        // position.a is expected to stay below the count reported by Z, which is
        // viewModel.vouchers.size.
        val item = viewModel.vouchers[position.a]
        viewHolder.binding.run {
            // Each date line is a translated label, a space, then the raw date value.
            firstText.setText("${strings.translate("account_vouchers_date_claim")} ${item.claimedDate}")
            secondText.setText("${strings.translate("account_vouchers_date_expire")} ${item.expiresDate}")
            thirdText.setText(item.value)
            fourthText.setText(item.name)
        }
    }

    private fun updateUI() {
        val isLoading = viewModel.isLoading
        binding.loadingIndicator.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        binding.vouchersRecyclerView.q0()

    }
    private fun handleError(exception: Exception) {
        this.showErrorNotification(binding.notificationBar, exception)
        lastError = exception
        updateUI()
        // If error A is followed by error B within NotificationBar.DURATION, A's coroutine finds
        // lastError equal to B and leaves it alone. Only B's coroutine clears it.
        this.viewLifecycleOwner.lifecycleScope.launch {
            delay(NotificationBar.DURATION)
            if (lastError == exception) {
                lastError = null
                updateUI()
            }
        }
    }

}
