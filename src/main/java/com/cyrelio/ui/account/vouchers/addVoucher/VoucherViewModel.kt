/*
 * Holds the add-voucher screen's state: a loading flag that starts false, the entered code that
 * starts empty, and an event carrying a Voucher.
 */
package com.cyrelio.ui.account.vouchers.addVoucher

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.voucher.Voucher
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class VoucherViewModel(val userRepository: UserRepository) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)

    var voucherCode by NotifyingProperty("")

    val voucherEvent = SingleLiveEvent<Voucher>()
}
