package ui.markers;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.support.AppInitializer;
import app.views.AppUtils;

import checks.NullChecks;

import coil.ImageLoader;
import coil.request.c_2;
import coil.request.g_2;

import java.net.URL;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Draws markers at uv coordinates over a background image.
 */
public final class MarkerOverlayLayout extends FrameLayout {
    public final ImageView imageView;

    public List<MarkerView> markerViews = EmptyList.INSTANCE;

    public MarkerOverlayLayout(Context context) {
        super(context, null);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        this.imageView = imageView;
        // -2 and -1 are wrap content and match parent. With adjusted bounds, the width follows the
        // image's aspect ratio. The image is added first, so markers draw on top of it.
        addView(imageView, -2, -1);
    }

    public final c_2 loadImage(URL url) {
        NullChecks.requireParameter(url, "url");
        ImageView imageView = this.imageView;
        String data = url.toString();
        ImageLoader imageLoader = AppInitializer.getImageLoader(imageView.getContext());
        g_2.a_2 builder = new g_2.a_2(imageView.getContext());
        builder.c = data;
        builder.b(imageView);
        return imageLoader.a(builder.a());
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (MarkerView markerView : this.markerViews) {
            // u and v are fractions of this layout's size, and the marker is centred on the point.
            // For example, width 1000, u 0.25 and marker width 64 give 250 - 32 = 218.
            markerView.setTranslationX((((float) getWidth()) * ((float) markerView.getCoordinate().uValue)) - (markerView.getWidth() / 2));
            markerView.setTranslationY((((float) getHeight()) * ((float) markerView.getCoordinate().vValue)) - (markerView.getHeight() / 2));
        }
    }

    public final List<MarkerView> getMarkerViews() {
        return this.markerViews;
    }

    public final void setMarkerViews(List<MarkerView> list) {
        NullChecks.requireParameter(list, "value");
        // Old markers are detached before the list is replaced, so an empty list clears them all.
        for (MarkerView markerView : this.markerViews) {
            removeView(markerView);
        }
        this.markerViews = list;
        // Each new marker is added at 32 dp by 32 dp.
        AppUtils.addViews(this, list, AppUtils.dpToPx(this, 32), AppUtils.dpToPx(this, 32));
    }
}
