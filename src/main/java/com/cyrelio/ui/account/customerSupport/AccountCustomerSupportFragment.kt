/*
 * Builds the customer support screen: it sets up the green toolbar and localized texts, then wires
 * two buttons to navigation. The document upload button is always active and goes to the upload
 * screen through navigateSafely. The feature flag button is shown, and given a click handler, only
 * when the view model's featureFlagsEnabled is true, and it opens the activated features screen.
 * All of this runs in onViewCreated, after the base fragment's own setup.
 */
package com.cyrelio.ui.account.customerSupport

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.databinding.FragmentAccountCustomerSupportBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountCustomerSupportFragment :
    BaseFragment(R.layout.fragment_account_customer_support) {

    private val binding: FragmentAccountCustomerSupportBinding by viewBinding(FragmentAccountCustomerSupportBinding::bind)
    private val viewModel: CustomerSupportViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("account_customer_support_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null)

        binding.headerLayout.titleView.text = getLocalizedString("account_customer_support_header_title")
        binding.documentUploadButton.text = getLocalizedString("account_customer_support_upload_document_button")
        binding.activatedFeatureButton.text = getLocalizedString("account_customer_support_feature_flags_button")

        // As the click handler that the first commit also holds for this button (CustomerSupportClickListener) does.
        binding.documentUploadButton.setOnClickListener {
            // Navigates by destination id alone, because ActionOnlyNavDirections carries no
            // arguments.
            navigateSafely(ActionOnlyNavDirections(R.id.toAccountDocumentUpload))
        }

        // The feature flag screen is only reachable when the view model allows it
        binding.activatedFeatureButton.isVisible = viewModel.featureFlagsEnabled
        // The flag is read a second time here. When it is false, no listener is attached, so the
        // hidden button does nothing even if it is made visible elsewhere.
        if (viewModel.featureFlagsEnabled) {
            binding.activatedFeatureButton.setOnClickListener {
                findNavController().navigate(R.id.accountCustomerSupportFragment_to_activatedFeaturesFragment)
            }
        }
    }

}
