/*
 * Receives the loaded preview bitmap, hides the progress indicator on the held view, then shows
 * the bitmap, in that order.
 */
package app.bugreport.preview;

import android.graphics.Bitmap;

import consumer.EventConsumer;

public final class BitmapConsumer implements EventConsumer {
    public final PreviewView2 view;

    public BitmapConsumer(PreviewView2 previewView) {
        this.view = previewView;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PreviewView2 previewView = view;
        previewView.setProgressVisible(false);
        previewView.showBitmap(bitmap);
    }
}
