/*
 * Catalogs the face-capture analytics events, from intro screens through capture, confirmation and
 * upload to a detection timeout and per-step liveness challenges. Events with no arguments are
 * singletons exposed as INSTANCE fields behind private constructors, while the upload-completed
 * and challenge events are built per use because they carry a duration or step index. Screen
 * events share faceScreenProperties, whereas upload, timeout and challenge events each build their
 * own property map with MapsKt.mapOf.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsFlowStep;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.Event;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.EventType;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.PropertyKey;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.UiAlerts;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LivenessEventsCurrent {
    /**
     * The nested event classes are static and do not use this outer instance.
     */
    public static final LivenessEventsCurrent INSTANCE = new LivenessEventsCurrent();

    /**
     * Built once and passed to all six screen events, giving each of them EVENT_TYPE SCREEN and
     * STEP FACE. Because the nested constructors read this field, the outer class is initialized
     * first, so the map is set before any of them runs.
     */
    private static final Map<PropertyKey, Enum<?>> faceScreenProperties =
            MapsKt.mapOf(
                    new Pair<>(PropertyKey.EVENT_TYPE, EventType.SCREEN),
                    new Pair<>(PropertyKey.STEP, AnalyticsFlowStep.FACE));

    private LivenessEventsCurrent() {
        // disable constructor
    }

    public static final class FaceSelfieIntro extends AnalyticsEvent {
        public static final FaceSelfieIntro INSTANCE = new FaceSelfieIntro();

        /**
         * The private constructor leaves INSTANCE as the only FaceSelfieIntro, which is the
         * pattern every argument-free event here follows.
         */
        private FaceSelfieIntro() {
            super(Event.FACE_INTRO, faceScreenProperties);
        }
    }

    public static final class FaceVideoIntro extends AnalyticsEvent {
        public static final FaceVideoIntro INSTANCE = new FaceVideoIntro();

        private FaceVideoIntro() {
            super(Event.FACE_VIDEO_INTRO, faceScreenProperties);
        }
    }

    public static final class FaceSelfieCapture extends AnalyticsEvent {
        public static final FaceSelfieCapture INSTANCE = new FaceSelfieCapture();

        private FaceSelfieCapture() {
            super(Event.FACE_SELFIE_CAPTURE, faceScreenProperties);
        }
    }

    /**
     * Shares its Event constant with LivenessChallenge below; the two differ only in their
     * properties, since the challenge adds a VIDEO_CAPTURE_STEP entry.
     */
    public static final class FaceVideoCapture extends AnalyticsEvent {
        public static final FaceVideoCapture INSTANCE = new FaceVideoCapture();

        private FaceVideoCapture() {
            super(Event.FACE_VIDEO_CAPTURE, faceScreenProperties);
        }
    }

    public static final class FaceSelfieConfirmation extends AnalyticsEvent {
        public static final FaceSelfieConfirmation INSTANCE = new FaceSelfieConfirmation();

        private FaceSelfieConfirmation() {
            super(Event.FACE_SELFIE_CONFIRMATION, faceScreenProperties);
        }
    }

    public static final class FaceVideoConfirmation extends AnalyticsEvent {
        public static final FaceVideoConfirmation INSTANCE = new FaceVideoConfirmation();

        private FaceVideoConfirmation() {
            super(Event.FACE_VIDEO_CONFIRMATION, faceScreenProperties);
        }
    }

    public static final class FaceSelfieUploadStarted extends AnalyticsEvent {
        public static final FaceSelfieUploadStarted INSTANCE = new FaceSelfieUploadStarted();

        private FaceSelfieUploadStarted() {
            // Upload events switch EVENT_TYPE to ACTION, so they build their own map instead of
            // using faceScreenProperties.
            super(Event.FACE_SELFIE_UPLOAD_STARTED,
                    MapsKt.mapOf(
                            new Pair<>(PropertyKey.EVENT_TYPE, EventType.ACTION),
                            new Pair<>(PropertyKey.STEP, AnalyticsFlowStep.FACE)));
        }
    }

    public static final class FaceSelfieUploadCompleted extends AnalyticsEvent {
        /**
         * Created per upload because the duration varies; the long is autoboxed into the map under
         * DURATION, so 1500 is stored as the Long 1500.
         */
        public FaceSelfieUploadCompleted(long durationMillis) {
            super(Event.FACE_SELFIE_UPLOAD_COMPLETED,
                    MapsKt.mapOf(
                            new Pair<>(PropertyKey.EVENT_TYPE, EventType.ACTION),
                            new Pair<>(PropertyKey.STEP, AnalyticsFlowStep.FACE),
                            new Pair<>(PropertyKey.DURATION, durationMillis)));
        }
    }

    public static final class FaceVideoUploadStarted extends AnalyticsEvent {
        public static final FaceVideoUploadStarted INSTANCE = new FaceVideoUploadStarted();

        private FaceVideoUploadStarted() {
            super(Event.FACE_VIDEO_UPLOAD_STARTED,
                    MapsKt.mapOf(
                            new Pair<>(PropertyKey.EVENT_TYPE, EventType.ACTION),
                            new Pair<>(PropertyKey.STEP, AnalyticsFlowStep.FACE)));
        }
    }

    public static final class FaceVideoUploadCompleted extends AnalyticsEvent {
        /**
         * Same shape as FaceSelfieUploadCompleted; only the Event constant differs.
         */
        public FaceVideoUploadCompleted(long durationMillis) {
            super(Event.FACE_VIDEO_UPLOAD_COMPLETED,
                    MapsKt.mapOf(
                            new Pair<>(PropertyKey.EVENT_TYPE, EventType.ACTION),
                            new Pair<>(PropertyKey.STEP, AnalyticsFlowStep.FACE),
                            new Pair<>(PropertyKey.DURATION, durationMillis)));
        }
    }

    public static final class FaceDetectionTimeout extends AnalyticsEvent {
        public static final FaceDetectionTimeout INSTANCE = new FaceDetectionTimeout();

        private FaceDetectionTimeout() {
            // Reported as FACE_VIDEO_CAPTURE_ERROR with VIEW type and a WARNING UiAlerts value,
            // and unlike the other events here it has no STEP entry.
            super(Event.FACE_VIDEO_CAPTURE_ERROR,
                    MapsKt.mapOf(
                            new Pair<>(PropertyKey.EVENT_TYPE, EventType.VIEW),
                            new Pair<>(PropertyKey.UI_ALERTS, new UiAlerts(UiAlerts.UiAlertType.WARNING,
                                    null, null, null,
                                    null, null, null, 126, null))));
        }
    }

    public static final class LivenessChallenge extends AnalyticsEvent {
        /**
         * The index is appended to the text step, so 2 yields step2 and -1 yields step-1; no range
         * check is made.
         */
        public LivenessChallenge(int stepIndex) {
            super(Event.FACE_VIDEO_CAPTURE,
                    MapsKt.mapOf(
                            new Pair<>(PropertyKey.EVENT_TYPE, EventType.SCREEN),
                            new Pair<>(PropertyKey.STEP, AnalyticsFlowStep.FACE),
                            new Pair<>(PropertyKey.VIDEO_CAPTURE_STEP, "step" + stepIndex)));
        }
    }
}
