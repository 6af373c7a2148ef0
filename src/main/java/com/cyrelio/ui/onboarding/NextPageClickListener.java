/*
 * Click handler that advances the onboarding pager by one page from the position it was created
 * for.
 */
package com.cyrelio.ui.onboarding;

import android.view.View;

import app.binding.TabPagerBinding;

public final class NextPageClickListener implements View.OnClickListener {
    public final TabPagerBinding binding;
    public final int position;

    public NextPageClickListener(TabPagerBinding tabPagerBinding, int position) {
        this.binding = tabPagerBinding;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TabPagerBinding tabPagerBinding = this.binding;
        // The position is fixed at construction, so a new listener is needed whenever the selected
        // page changes; with position 1, a click smooth-scrolls to page 2.
        int position = this.position;
        tabPagerBinding.viewPager.setCurrentItem(position + 1, true);
    }
}
