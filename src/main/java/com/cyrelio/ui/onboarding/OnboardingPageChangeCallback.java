package com.cyrelio.ui.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardClickListener2;

import app.binding.TabPagerBinding;

public final class OnboardingPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabPagerBinding binding;
    public final MainOnboardingFragment fragment;

    public OnboardingPageChangeCallback(MainOnboardingFragment mainOnboardingFragment, TabPagerBinding tabPagerBinding) {
        this.fragment = mainOnboardingFragment;
        this.binding = tabPagerBinding;
    }

    @Override
    public final void onPageSelected(int i) {
        // On the last page the button gets a different listener instead of one that advances. Each
        // page selection replaces the previous listener, so only the latest one fires.
        if (i == ((OnboardingPagerAdapter) this.fragment.pagerAdapter.getValue()).getItemCount() - 1) {
            this.binding.firstText.setOnClickListener(new ReplaceCardClickListener2(this.fragment, 15));
        } else {
            this.binding.firstText.setOnClickListener(new NextPageClickListener(this.binding, i));
        }
    }
}
