/*
 * Common type for face-alignment feedback states shown to the user.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public interface FaceAlignmentFeedback {

}
