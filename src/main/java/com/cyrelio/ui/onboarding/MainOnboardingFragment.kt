/*
 * Shows a three-page onboarding pager with page dots, a skip control and a next control, and fills
 * the pages from localized strings. The binding supplies the views, the pager adapter holds the
 * page list, and a page-change callback is registered for as long as the view exists.
 * onViewCreated wires the views and then loads the pages in a coroutine tied to the view
 * lifecycle. onDestroyView unregisters the callback that onViewCreated stored, so onViewCreated
 * must run first.
 */
package com.cyrelio.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import kotlinx.coroutines.launch

class MainOnboardingFragment : BaseFragment(R.layout.content_onboarding) {

    /**
     * MainOnboardingFragmentBinding maps the root view to the binding, and its lookups throw if a
     * required view is absent.
     */
    private val binding by FragmentBindings.viewBinding(this, MainOnboardingFragmentBinding)

    /**
     * Created on first access and kept by the fragment, so it outlives each view, which is why the
     * page list is cleared before it is refilled.
     */
    val onboardingPagerAdapter by lazy {
        OnboardingPagerAdapter(requireActivity())
    }

    private lateinit var onPageChangeCallback: OnboardingPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyle(requireActivity(), StatusBarStyle.TRANSPARENT_LIGHT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            secondText.text = getLocalizedString("onboarding_skip_button_title")
            firstText.text = getLocalizedString("onboarding_next_button_title")
            // Skipping leaves the onboarding for the screen that opened it.
            secondText.setOnClickListener { findNavController().popBackStack() }

            viewPager.adapter = onboardingPagerAdapter

            // The tabs are only the page dots: they get no text or icon.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
                .attach()

            // Kept in a field so the same instance can be unregistered when the view is destroyed.
            onPageChangeCallback = OnboardingPageChangeCallback(this@MainOnboardingFragment, this)
            viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        }

        // Launched in the view's lifecycle scope, so the work is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = ArrayList<OnboardingPagerAdapter.ItemViewModel>()

            // Pages appear in the order they are added, 1 to 3, and each has an image, a localized
            // title and a localized subtitle.
            items.add(
                OnboardingPagerAdapter.ItemViewModel(
                    R.drawable.img_onboarding_page_1,
                    getLocalizedString("onboarding_page_1_title"),
                    getLocalizedString("onboarding_page_1_subtitle")
                )
            )
            items.add(
                OnboardingPagerAdapter.ItemViewModel(
                    R.drawable.img_onboarding_page_2,
                    getLocalizedString("onboarding_page_2_title"),
                    getLocalizedString("onboarding_page_2_subtitle"),
                )
            )
            items.add(
                OnboardingPagerAdapter.ItemViewModel(
                    R.drawable.img_onboarding_page_3,
                    getLocalizedString("onboarding_page_3_title"),
                    getLocalizedString("onboarding_page_3_subtitle")
                )
            )

            // Replace the adapter's pages with the new list
            onboardingPagerAdapter.items.clear()
            // The clear matters because the adapter survives view recreation: a second
            // onViewCreated without it would leave six pages instead of three.
            onboardingPagerAdapter.items.addAll(items)
            // The whole list changed, so the pager is told to rebind every page.
            onboardingPagerAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Uses the instance stored in onViewCreated; if that never ran, reading the lateinit field
        // throws UninitializedPropertyAccessException.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}
