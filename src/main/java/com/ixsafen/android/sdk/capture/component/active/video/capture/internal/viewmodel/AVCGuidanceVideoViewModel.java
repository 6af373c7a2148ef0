/*
 * Contract for fetching a guidance video for a location and reporting progress as a stream of view
 * states. The stream reports Loading, then either Success with the video's file path or Error.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import io.reactivex.rxjava3.core.Observable;

public interface AVCGuidanceVideoViewModel {
   void fetchGuidanceVideo(AVCGuidanceVideoLocation location);

   Observable<AVCGuidanceVideoViewModel.GuidanceVideoViewState> getGuidanceVideoViewState();

   void onStop();

   /**
    * Error and Loading carry no data and exist once each, so they can be compared by identity with
    * INSTANCE.
    */
   public interface GuidanceVideoViewState {
      public static final class Success implements AVCGuidanceVideoViewModel.GuidanceVideoViewState {
         /**
          * In AVCGuidanceVideoViewModelImpl this is File.getPath() of the fetched file.
          */
         private final String videoPath;

         public Success(String videoPath) {
            this.videoPath = videoPath;
         }

         public final String getVideoPath() {
            return this.videoPath;
         }
      }

      public static final class Error implements AVCGuidanceVideoViewModel.GuidanceVideoViewState {
         public static final AVCGuidanceVideoViewModel.GuidanceVideoViewState.Error INSTANCE = new AVCGuidanceVideoViewModel.GuidanceVideoViewState.Error();

         private Error() {
         }
      }

      public static final class Loading implements AVCGuidanceVideoViewModel.GuidanceVideoViewState {
         public static final AVCGuidanceVideoViewModel.GuidanceVideoViewState.Loading INSTANCE = new AVCGuidanceVideoViewModel.GuidanceVideoViewState.Loading();

         private Loading() {
         }
      }
   }
}
