package sdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.SdkLogger;

/**
 * a broadcast receiver that monitors changes in Instabug SDK and its invoking state and responds accordingly.
 *
 */
public final class SdkStateReceiver extends BroadcastReceiver {
    /**
     * Notified on every broadcast that carries extras; it is never reassigned here after
     * construction.
     */
    public StateListener listener;

    public SdkStateReceiver(StateListener listener) {
        this.listener = listener;
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        SdkLogger.logDebug("IBG-Core", "SDK invoked broadcast received");
        // Broadcasts without extras are ignored, so the listener is not called.
        if (intent.getExtras() != null) {
            // A missing key reads as false, reporting the SDK as not invoked.
            final boolean sdkInvoked = intent.getExtras().getBoolean("SDK invoking state");
            listener.onStateChanged(sdkInvoked);
        }

    }

    /**
     * Receives the SDK invoking state carried by the broadcast.
     */
    public interface StateListener {
        void onStateChanged(boolean isSdkInvoked);
    }
}
