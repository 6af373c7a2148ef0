/*
 * Re-wires the onboarding button each time ViewPager2 selects a page, so its click either advances
 * to the next page or, on the final page, leaves onboarding through the navigation controller. The
 * page count is read from the fragment's adapter at each selection, not cached.
 */
package com.cyrelio.ui.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabPagerBinding;

import ui.fragment2.FragmentUtils;

public final class OnboardingPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabPagerBinding binding;
    public final MainOnboardingFragment fragment;

    public OnboardingPageChangeCallback(MainOnboardingFragment mainOnboardingFragment, TabPagerBinding tabPagerBinding) {
        this.fragment = mainOnboardingFragment;
        this.binding = tabPagerBinding;
    }

    @Override
    public final void onPageSelected(int i) {
        // The last index is the count minus one: with three items, page 2 takes the closing branch
        // and pages 0 and 1 advance.
        if (i == this.fragment.getOnboardingPagerAdapter().getItemCount() - 1) {
            // The last page's button ends the onboarding and returns to the screen that opened it.
            this.binding.firstText.setOnClickListener(view -> FragmentUtils.getNavController(this.fragment).popBackStack());
        } else {
            // Replacing the listener on every selection keeps the captured position current; page
            // 0 gets a listener that moves to page 1.
            this.binding.firstText.setOnClickListener(new NextPageClickListener(this.binding, i));
        }
    }
}
