/*
 * Keeps three text views and a tab layout as final fields, in the order the constructor takes
 * them. There is no bind method or root view, so callers pass in views they have already found.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class TabTextsBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TabLayout tabLayout;

    public TabTextsBinding(
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TabLayout tabLayout
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.tabLayout = tabLayout;
    }

}
