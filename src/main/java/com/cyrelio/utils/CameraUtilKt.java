package com.cyrelio.utils;

import androidx.camera.core.i_2;

import kotlinx.coroutines.f_2;

public final class CameraUtilKt {
   public static final boolean isTorchOn(i_2 camera) {
      Integer torchState = (Integer)camera.b().b().d();

      boolean torchOn;
      // Only state 1 counts as on; a null state counts as off.
      if (torchState != null && torchState == 1) {
         torchOn = true;
      } else {
         torchOn = false;
      }

      return torchOn;
   }

   public static final void toggleTorch(i_2 camera) {
      try {
         // Targets the opposite of the state read just before.
         boolean enable = isTorchOn(camera) ^ true;
         // When camera.b().g() is false, nothing is changed and no error is raised.
         if (camera.b().g()) {
            f_2.f(new CameraUtilKt$isTorchEnabled$1(camera, enable, null));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
