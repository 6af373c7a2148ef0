/*
 * Lays an image loaded by Coil under a set of marker views and places each marker so its center
 * sits at its coordinate scaled by the layout's size. The image view is added first, so markers
 * added later draw above it. Replacing the marker list removes the old views before adding the new
 * ones, and every layout pass repositions them.
 */
package ui.markers;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import coil.Coil;
import coil.request.Disposable;
import coil.request.ImageRequest;

import java.net.URL;
import java.util.List;

import kotlin.collections.EmptyList;

import util.AppUtils;

/**
 * Draws markers at uv coordinates over a background image.
 */
public final class MarkerOverlayLayout extends FrameLayout {
    public final ImageView imageView;

    private List<MarkerView> markerViews = EmptyList.INSTANCE;

    public MarkerOverlayLayout(Context context) {
        super(context, null);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        this.imageView = imageView;
        addView(imageView, -2, -1);
    }

    public final Disposable loadImage(URL url) {
        AppUtils.checkParameterIsNotNull(url, "url");
        ImageView imageView = this.imageView;
        String data = url.toString();
        ImageRequest request = new ImageRequest.Builder(imageView.getContext()).data(data).target(imageView).build();
        // The request is queued and loads asynchronously into the image view; the returned
        // Disposable lets the caller cancel it.
        return Coil.imageLoader(imageView.getContext()).enqueue(request);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (MarkerView markerView : this.markerViews) {
            // For a width of 1000, a u of 0.25 and a marker width of 64, translationX is 250 - 32
            // = 218. The half width uses integer division, so an odd width rounds down.
            markerView.setTranslationX((((float) getWidth()) * ((float) markerView.getCoordinate().uValue)) - (markerView.getWidth() / 2));
            markerView.setTranslationY((((float) getHeight()) * ((float) markerView.getCoordinate().vValue)) - (markerView.getHeight() / 2));
        }
    }

    public final List<MarkerView> getMarkerViews() {
        return this.markerViews;
    }

    public final void setMarkerViews(List<MarkerView> list) {
        AppUtils.checkParameterIsNotNull(list, "value");
        for (MarkerView markerView : this.markerViews) {
            removeView(markerView);
        }
        this.markerViews = list;
        AppUtils.addViews(this, list, AppUtils.dpToPx(this, 32), AppUtils.dpToPx(this, 32));
    }
}
