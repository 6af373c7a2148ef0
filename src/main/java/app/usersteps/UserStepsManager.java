/*
 * Holds the working state for describing a user step: lists of views, buttons, groups, tabs and
 * listeners, a label builder, and one StepDescription that listeners fill in and pass to a
 * callback. saveButtonIcon hands a drawable off together with a listener; on success the listener
 * sets the description to "the button ", uses the last path segment of the result uri as iconName
 * and encrypts that file, and on error it falls back to the content description or to "a button".
 * collectViews and collectFromGroups gather child views one level at a time into views, up to 60
 * entries. reset replaces every collection with a new one.
 */
package app.usersteps;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.usersteps.a_2$a;
import com.instabug.library.util.BitmapUtils;
import common.ErrorReporter;
import features.FeatureAvailability;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class UserStepsManager {
    public static UserStepsManager instance;

    public ArrayList buttons = new ArrayList<>();
    public ArrayList views = new ArrayList<>();
    public ArrayList groups = new ArrayList<>();
    public ArrayList tabs = new ArrayList<>();
    public ArrayList listeners = new ArrayList<>();
    /**
     * Shared by every description path, so a callback that keeps this object sees later writes to
     * it.
     */
    public StepDescription stepInfo = new StepDescription();
    public StringBuilder labelBuilder = new StringBuilder();

    public UserStepsManager() {
        reset();
    }

    public final void saveButtonIcon(final View view, final Drawable drawable, final com.instabug.library.visualusersteps.a_2 recorder, final StepCallback callback) {
        BitmapUtils.a_2 callback2 = new BitmapUtils.a_2() {
            @Override
            public final void a(Uri uri) {
                UserStepsManager.this.stepInfo.description = "the button ";
                uri.toString();
                // Example: a uri ending in /steps/icon_12.png gives the icon name icon_12.png.
                UserStepsManager.this.stepInfo.iconName = uri.getLastPathSegment();
                if (uri.getPath() != null) {
                    // The file is encrypted only when the uri has a path; the callback fires
                    // either way.
                    FeatureAvailability.encrypt(uri.getPath());
                }
                ((a_2$a) callback).a(recorder, UserStepsManager.this.stepInfo);
            }

            @Override
            public final void onError(Throwable th) {
                if (th.getMessage() != null) {
                    ((ErrorReporter) null).report(th, android.support.v4.media.c_2.e("Error saving button icon bitmap: "), "IBG-Core");
                }
                // Fallback order on error: the content description, else "a button", each with
                // iconName cleared.
                if (UserStepsManager.this.hasContentDescription(view)) {
                    UserStepsManager.this.stepInfo.description = String.format("the button \"%s\"", view.getContentDescription());
                    UserStepsManager.this.stepInfo.iconName = null;
                    ((a_2$a) callback).a(recorder, UserStepsManager.this.stepInfo);
                    return;
                }

                UserStepsManager.this.stepInfo.description = "a button";
                UserStepsManager.this.stepInfo.iconName = null;
                ((a_2$a) callback).a(recorder, UserStepsManager.this.stepInfo);

            }
        };

        long currentTimeMillis = System.currentTimeMillis();
        // With a null drawable nothing is passed on, so neither listener method can run and the
        // callback gets no report for this step.
        if (drawable != null) {
            com.instabug.library.util.threading.d_2.m(new com.instabug.library.util.b_2(currentTimeMillis, drawable, callback2));
        }
    }

    public final void collectViews(ViewGroup viewGroup, List<WeakReference<ViewGroup>> list)
    {
        // Collection stops at 60 stored views, even partway through a group; for example, with 58
        // already stored, only two more children are added.
        for (int i = 0; i < viewGroup.getChildCount() && this.views.size() < 60; i++) {
            this.views.add(new WeakReference(viewGroup.getChildAt(i)));
            // Child groups are queued as weak references for a later pass; with a null list, views
            // are still collected but nothing is queued.
            if (viewGroup.getChildAt(i) instanceof ViewGroup && list != null) {
                list.add(new WeakReference((ViewGroup) viewGroup.getChildAt(i)));
            }
        }
    }

    public final void collectFromGroups(List<WeakReference<ViewGroup>> list, List<WeakReference<ViewGroup>> bigBpys)
    {
        // Groups whose weak reference has been cleared are skipped, so their children are never
        // collected.
        for (int i = 0; i < list.size() && this.views.size() < 60; i++) {
            ViewGroup group = list.get(i).get();
            if (group != null) {
                collectViews(group, bigBpys);
            }
        }
    }

    public final boolean hasContentDescription(View view) {
        // Both a null and an empty content description count as missing.
        return view.getContentDescription() != null && view.getContentDescription().length() > 0;
    }

    public final void reset() {
        // New objects are created rather than clearing the old ones, so anything still holding a
        // previous list or the previous stepInfo keeps its contents.
        this.views = new ArrayList<>();
        this.buttons = new ArrayList<>();
        this.groups = new ArrayList<>();
        this.tabs = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.labelBuilder = new StringBuilder();
        this.stepInfo = new StepDescription();
    }

    /**
     * Declares no methods; every use in this document casts it to a_2$a before reporting, so
     * implementations must also be of that type.
     */
    public interface StepCallback
    {
    }
}
