/*
 * Common type for the results of ToFaceAlignmentMapper.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public interface FaceAlignment {

}
