package com.cyrelio.ui.account.details

import android.os.Bundle
import android.view.View
import com.cyrelio.R
import com.cyrelio.components.CurvyPageHeader
import com.cyrelio.ui.BaseFragment
import databinding.ToolbarBinding

/**
 * Deleting the account: the app has no call for it, so the screen says how to have the account
 * deleted.
 */
class DeleteAccountFragment : BaseFragment(R.layout.fragment_delete_account) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            ToolbarBinding.bind(view.findViewById(R.id.toolbar)).appBarLayout,
            title = getLocalizedString("account_delete_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        with(view.findViewById<CurvyPageHeader>(R.id.pageHeader)) {
            title = getLocalizedString("account_delete_header_title")
            subtitle = getLocalizedString("account_delete_header_subtitle")
        }
    }
}
