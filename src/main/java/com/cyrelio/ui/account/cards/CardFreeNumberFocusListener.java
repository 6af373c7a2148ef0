/*
 * Focus listener that records the free-number signup event each time the watched view gains focus;
 * losing focus, or a null tracker, records nothing.
 */
package com.cyrelio.ui.account.cards;

import android.view.View;

import com.cyrelio.common.analytics.AnalyticsTracker;
import com.cyrelio.common.analytics.TrackingEvent;

public final class CardFreeNumberFocusListener implements View.OnFocusChangeListener {
    public final AnalyticsTracker analytics;

    public CardFreeNumberFocusListener(AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && this.analytics != null) {
            this.analytics.track(TrackingEvent.SIGNUP_CARD_FREE_NUMBER_INT);
        }
    }
}
