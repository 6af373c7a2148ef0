/*
 * Shows the feature flags as a list of switches. The adapter is attached when the view is created.
 * The observer then resubmits the view model's current featureFlags list instead of using a value
 * passed to the callback. Each onResume rebuilds that list in runAsync from the configuration
 * repository, so the data is reloaded every time the screen comes back to the foreground.
 */
package com.cyrelio.ui.account.customerSupport.activatedFeatures

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.databinding.FragmentActivatedFeaturesBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding
import app.features.activation.ActivatedFeature
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivatedFeaturesFragment :
    BaseFragment(R.layout.fragment_activated_features) {

    private val viewModel: ActivatedFeaturesViewModel by viewModel()
    private val binding: FragmentActivatedFeaturesBinding by viewBinding(FragmentActivatedFeaturesBinding::bind)
    /**
     * Because of lazy, the adapter is created once per fragment instance on first use, so the same
     * adapter is reused when the view is recreated.
     */
    private val adapter: FeatureSwitchAdapter by lazy { FeatureSwitchAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("feature_flags_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null)

        binding.curvyHeader.titleView.text = getLocalizedString("feature_flags_header_title")
        binding.infoTitle.text = getLocalizedString("feature_flags_info_title")
        binding.infoSubtitle.text = getLocalizedString("feature_flags_info_subtitle")

        binding.activatedFeaturesRecyclerView.adapter = adapter

        viewModel.observe(viewLifecycleOwner) {
            adapter.submitList(viewModel.featureFlags)
        }
    }


    override fun onResume() {
        super.onResume()

        viewModel.runAsync {
            // Each (key, flag) pair becomes ActivatedFeature(key.value, flag). For example, an
            // entry whose key value is "x" and flag is true becomes ActivatedFeature("x", true),
            // and an empty source gives an empty list.
            viewModel.featureFlags = viewModel.configurationRepository.featureFlags
                .toList()
                .map { ActivatedFeature(it.first.value, it.second) }
        }
    }

}
