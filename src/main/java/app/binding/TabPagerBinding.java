/*
 * Holds a tab layout, a ViewPager2 and two text views for a tabbed screen. The class only stores
 * the four views: it does not link the tabs to the pager, and it has no bind method or root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
