/*
 * Keeps a claimed-voucher list (starting empty) and a loading flag (starting false) as
 * NotifyingProperty-backed state beside the injected user repository.
 */
package com.cyrelio.ui.account.vouchers

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.voucher.ClaimedVoucher
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class VouchersViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {

    var vouchers by NotifyingProperty(emptyList<ClaimedVoucher>())

    var isLoading by NotifyingProperty(false)

}
