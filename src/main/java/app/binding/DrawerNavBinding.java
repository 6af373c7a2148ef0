/*
 * Groups a drawer layout, its navigation view, the navigation header's binding and a content
 * loading progress bar into one holder with final fields. It offers no bind method and no getRoot,
 * so a caller builds it from views it already has.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavBinding implements p1.a_2 {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavHeaderBinding navHeader;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public DrawerNavBinding(
            @NonNull DrawerLayout drawerLayout,
            @NonNull NavHeaderBinding navHeader,
            @NonNull NavigationView navigationView,
            @NonNull ContentLoadingProgressBar progressBar
    ) {
        this.drawerLayout = drawerLayout;
        this.navHeader = navHeader;
        this.navigationView = navigationView;
        this.progressBar = progressBar;
    }

}
