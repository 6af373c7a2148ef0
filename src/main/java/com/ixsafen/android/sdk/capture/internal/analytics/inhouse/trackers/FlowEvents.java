/*
 * Defines the three flow lifecycle analytics events, started, completed and exited, each as a
 * singleton AnalyticsEvent subclass. Each passes its Event constant, plus the result of o_2.h on
 * one EVENT_TYPE-to-FLOW pair, to the AnalyticsEvent constructor, so the three differ only in
 * their Event value.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers;

import com.google.android.gms.internal.mlkit_common.o_2;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.Event;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.EventType;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.PropertyKey;

import kotlin.Pair;

public final class FlowEvents {

    public static final class FlowStarted extends AnalyticsEvent {
        /**
         * The private constructor makes this field the only instance, so every caller sends the
         * same shared event object.
         */
        public static final FlowStarted INSTANCE = new FlowStarted();
        private FlowStarted() {
            super(Event.FLOW_STARTED, o_2.h(new Pair<>(PropertyKey.EVENT_TYPE, EventType.FLOW)));
        }
    }

    public static final class FlowCompleted extends AnalyticsEvent {
        public static final FlowCompleted INSTANCE = new FlowCompleted();
        private FlowCompleted() {
            super(Event.FLOW_COMPLETED, o_2.h(new Pair<>(PropertyKey.EVENT_TYPE, EventType.FLOW)));
        }
    }

    public static final class FlowExited extends AnalyticsEvent {
        public static final FlowExited INSTANCE = new FlowExited();
        private FlowExited() {
            super(Event.FLOW_EXITED, o_2.h(new Pair<>(PropertyKey.EVENT_TYPE, EventType.FLOW)));
        }
    }
}
