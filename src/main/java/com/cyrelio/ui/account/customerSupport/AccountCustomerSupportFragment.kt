package com.cyrelio.ui.account.customerSupport

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.databinding.FragmentAccountCustomerSupportBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountCustomerSupportFragment :
    BaseFragment(R.layout.fragment_account_customer_support) {

    /**
     * Binds to the view inflated from the layout passed to BaseFragment, so this binding class
     * must match fragment_account_customer_support.
     */
    private val binding: FragmentAccountCustomerSupportBinding by viewBinding(FragmentAccountCustomerSupportBinding::bind)
    private val viewModel: CustomerSupportViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(binding.toolbar.appBarLayout as AppBarLayout,
            getLocalizedString("account_customer_support_title"),
            navigationIcon = R.drawable.ic_arrow_back_white,
            isNavigationBack = true)

        binding.headerLayout.titleView.text = getLocalizedString("account_customer_support_header_title")
        binding.documentUploadButton.text = getLocalizedString("account_customer_support_upload_document_button")
        binding.activatedFeatureButton.text = getLocalizedString("account_customer_support_feature_flags_button")

        binding.documentUploadButton.setOnClickListener {
            shortToast("Not Implemented")
        }

        // The feature flag screen is only reachable when the view model allows it
        binding.activatedFeatureButton.isVisible = viewModel.featureFlagsEnabled
        // The flag is read only here, so a change while the view exists neither shows the button
        // nor attaches the listener until the view is recreated.
        if (viewModel.featureFlagsEnabled) {
            binding.activatedFeatureButton.setOnClickListener {
                navController.navigate(R.id.accountCustomerSupportFragment_to_activatedFeaturesFragment)
            }
        }
    }

}
