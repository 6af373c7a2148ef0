/*
 * Hides a list's vertical scrollbar while an animation plays and restores it when the animation
 * ends.
 */
package app.invocation.dialog;

import android.view.animation.Animation;
import android.widget.ListView;

public class ScrollbarAnimationListener implements Animation.AnimationListener {

    public final ListView listView;

    public ScrollbarAnimationListener(ListView listView) {
        this.listView = listView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Repeats change nothing; the scrollbar stays hidden until the end.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        // Turned off at the start so the scrollbar is not drawn while the list animates.
        this.listView.setVerticalScrollBarEnabled(false);
    }
}
