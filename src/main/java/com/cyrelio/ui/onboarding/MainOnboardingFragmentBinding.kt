/*
 * Builds the pager screen's binding from an inflated root view. Each required view is looked up by
 * id, and if one is absent a NullPointerException names the missing resource. A root that is not a
 * ConstraintLayout fails the cast. The views that are found go to the binding in a fixed order.
 */
package com.cyrelio.ui.onboarding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding
import util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.cyrelio.R
import android.widget.TextView

internal object MainOnboardingFragmentBinding : (View) -> TabPagerBinding {
    override fun invoke(p1: View): TabPagerBinding {
        val id_next_button = AppUtils.findViewByIdRecursive<TextView>(p1, R.id.next_button)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.next_button))
        val id_skip_button = AppUtils.findViewByIdRecursive<TextView>(p1, R.id.skip_button)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.skip_button))
        val id_tab_layout = AppUtils.findViewByIdRecursive<TabLayout>(p1, R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.tab_layout))
        val id_view_pager = AppUtils.findViewByIdRecursive<ViewPager2>(p1, R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.view_pager))
        // The root view must be a ConstraintLayout
        p1 as ConstraintLayout
        // Views are passed by position, so this order must match the TabPagerBinding constructor.
        return TabPagerBinding(
            id_next_button,
            id_skip_button,
            id_tab_layout,
            id_view_pager,
        )

    }
}
