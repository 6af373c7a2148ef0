/*
 * Listener whose b method passes a TAB_SELECT entry to c_2.m().j; its a and c methods do nothing.
 */
package app.usersteps;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionLogger implements TabLayout.c_2 {
    public final String screenName;

    public TabSelectionLogger(String str) {
        this.screenName = str;
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void b(TabLayout.Tab tab) {
        // The label joins screenName, the tab's simple class name and tab.d plus one; for a plain
        // TabLayout.Tab with screenName Home and d = 0 it reads "Home - Tab #1".
        com.instabug.library.visualusersteps.c_2.m().j("TAB_SELECT", this.screenName + " - " + tab.getClass().getSimpleName() + " #" + (tab.d + 1), TabLayout.Tab.class.getName());
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void a(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void c() {
    }
}
