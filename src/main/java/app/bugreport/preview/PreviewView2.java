/*
 * What the preview loading pipeline calls on its screen: toggle progress, show the result, or
 * leave.
 */
package app.bugreport.preview;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import app.ui.screen.ViewHost;

public interface PreviewView2 extends ViewHost<Fragment> {
    void goBack();

    void setProgressVisible(boolean visible);

    void showBitmap(Bitmap bitmap);
}
