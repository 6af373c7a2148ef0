/*
 * The nested provider builds a CameraFactory from a Context and an untyped object, possibly
 * failing with InitializationException.
 */
package camera;

import android.content.Context;

import androidx.camera.core.InitializationException;

public interface CameraFactory {

    interface CameraFactoryProvider {
        CameraFactory newFactory(Context context, Object obj) throws InitializationException;
    }
}
