/*
 * Names the keys of an analytics event's property map, such as event type, flow step and duration.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain;

import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi;

@InternalIxsafenApi
public enum PropertyKey {
    EVENT_TYPE,
    STEP,
    DOCUMENT_SIDE,
    COUNTRY_CODE,
    DOCUMENT_FORMAT,
    IS_AUTOCAPTURE,
    UI_ALERTS,
    AVC_ALIGNMENT_STATUS,
    AVC_CAPTURE_STATUS,
    /**
     * Paired with a long value in the upload-completed face events.
     */
    DURATION,
    VIDEO_CAPTURE_STEP,
    CAPTURE_FORMAT,
    ERROR_MESSAGE
}
