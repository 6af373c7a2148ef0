/*
 * Turns a tab event on a TabLayout into a user-step description and hands it to a callback;
 * listener methods a and b both route to reportTabClick, and c does nothing. The description is
 * taken from the first of these that applies: the tab's b text, an icon drawable passed on with a
 * TabIconCallback, the content description of the tab's g view, or the plain "a button". Every
 * synchronous path writes into the manager's shared stepInfo, so the callback receives the same
 * object that later reports overwrite. After every branch the listener passes itself to the
 * layout's m method.
 */
package app.usersteps;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.instabug.library.usersteps.a_2$a;
import steps.StepsUtils;

import java.util.Objects;

public final class TabClickListener implements TabLayout.c_2<TabLayout.Tab> {
    public final UserStepsManager manager;
    public final com.instabug.library.visualusersteps.a_2 stepRecorder;
    public final TabLayout tabLayout;
    /**
     * Each report casts this callback to a_2$a, so any object passed in must be of that type.
     */
    public final UserStepsManager.StepCallback callback;

    public TabClickListener(UserStepsManager userStepsManager, TabLayout tabLayout2, UserStepsManager.StepCallback stepCallback, com.instabug.library.visualusersteps.a_2 recorder) {
        this.manager = userStepsManager;
        this.tabLayout = tabLayout2;
        this.callback = stepCallback;
        this.stepRecorder = recorder;
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void a(TabLayout.Tab tab) {
        reportTabClick(tab, this.tabLayout);
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void reportTabClick(TabLayout.Tab tab, TabLayout tabLayout2) {
        if (tab != null) {
            StepDescription stepDescription;
            if (!TextUtils.isEmpty(tab.b)) {
                // Example: a tab whose b text is Home yields the button "Home".
                String format = String.format("the button \"%s\"", tab.b.toString());
                // Description is overwritten and iconName cleared on the shared stepInfo.
                stepDescription = this.manager.stepInfo;
                stepDescription.description = format;
                stepDescription.iconName = null;
                ((a_2$a) this.callback).a(this.stepRecorder, stepDescription);
            } else if (tab.a != null && !StepsUtils.isPrivateView(tabLayout2)) {
                UserStepsManager userStepsManager = this.manager;
                Drawable drawable = tab.a;
                com.instabug.library.visualusersteps.a_2 recorder = this.stepRecorder;
                UserStepsManager.StepCallback stepCallback3 = this.callback;
                Objects.requireNonNull(userStepsManager);
                // This branch makes no callback itself; the timestamp, drawable and
                // TabIconCallback are passed on instead, and nothing is passed on when the
                // drawable is null.
                long currentTimeMillis = System.currentTimeMillis();
                TabIconCallback listener = new TabIconCallback(userStepsManager, stepCallback3, recorder);
                if (drawable != null) {
                    com.instabug.library.util.threading.d_2.m(new com.instabug.library.util.b_2(currentTimeMillis, drawable, listener));
                }
            } else {
                View view = tab.g;
                // A missing view or an empty content description both lead to the generic "a
                // button".
                if (TextUtils.isEmpty(view == null ? null : view.getContentDescription())) {
                    stepDescription = this.manager.stepInfo;
                    stepDescription.description = "a button";
                    stepDescription.iconName = null;
                    ((a_2$a) this.callback).a(this.stepRecorder, stepDescription);
                } else {
                    Object[] objArr = new Object[1];
                    View view2 = tab.g;
                    objArr[0] = view2 != null ? view2.getContentDescription() : null;
                    // Example: a content description of Search yields the button "Search".
                    String format2 = String.format("the button \"%s\"", objArr);
                    stepDescription = this.manager.stepInfo;
                    stepDescription.description = format2;
                    stepDescription.iconName = null;
                    ((a_2$a) this.callback).a(this.stepRecorder, stepDescription);
                }
            }
        } else {
            // A null tab still reports, sending stepInfo as it currently stands, with no fields
            // changed.
            a_2$a r02 = (a_2$a) this.callback;
            r02.a(this.stepRecorder, this.manager.stepInfo);
        }
        // Runs after every branch, including the null-tab one.
        tabLayout2.m(this);
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void b(TabLayout.Tab tab) {
        // Same handling as a, so either listener event produces a report.
        reportTabClick(tab, this.tabLayout);
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void c() {
    }
}
