/*
 * Turns a list's vertical scrollbar off for the length of an animation and back on once it ends.
 */
package app.invocation.dialog;

import android.view.animation.Animation;
import android.widget.ListView;

public class ScrollbarAnimationListenerAlt implements Animation.AnimationListener {

    public final ListView listView;

    public ScrollbarAnimationListenerAlt(ListView listView) {
        this.listView = listView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Undoes the change made at start once the animation finishes.
        this.listView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Repeats leave the scrollbar hidden until the end.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(false);
    }
}
