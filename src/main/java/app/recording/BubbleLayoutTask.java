/*
 * Places the hint bubble just left of the fab and centres it vertically, using the owner's
 * fabParams, fabSize and screenWidthDp. It is posted on the bubble, so it runs after the bubble
 * has a measured size, and it does nothing if the bubble or fabParams is null.
 */
package app.recording;

import android.widget.FrameLayout;

import ui.callout.CalloutView;

public final class BubbleLayoutTask implements Runnable {
    public final RecordingFab owner;
    public final FrameLayout.LayoutParams params;

    public BubbleLayoutTask(RecordingFab owner, FrameLayout.LayoutParams bubbleParams) {
        this.owner = owner;
        this.params = bubbleParams;
    }

    @Override
    public void run() {
        CalloutView bubble = this.owner.hintBubble;
        if (bubble != null && this.owner.fabParams != null) {
            // The bubble's right edge meets the fab's left edge, so a fab at leftMargin 0 would
            // push the bubble off-screen to a negative margin.
            params.leftMargin = this.owner.fabParams.leftMargin - bubble.getWidth();

            params.rightMargin = this.owner.screenWidthDp - this.owner.fabParams.leftMargin;

            int buttonHeight = this.owner.fabSize;
            int bubbleHeight = bubble.getHeight();

            // fabParams.height equals fabSize when show() creates it, so this reduces to (fabSize
            // - bubbleHeight) / 2 below the fab's top. For example, fabSize 168 and bubble 60 give
            // ((168+168)/2 - 60)/2 = 54.
            params.topMargin = ((buttonHeight + this.owner.fabParams.height) / 2 - bubbleHeight) / 2 + this.owner.fabParams.topMargin;

            this.owner.hintBubble.setLayoutParams(params);
        }
    }
}
