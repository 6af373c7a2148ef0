/*
 * An image view that shows a given drawable resource and carries a coordinate fixed at
 * construction, which MarkerOverlayLayout reads on each layout pass to place it.
 */
package ui.markers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrelio.sharedmodels.booking.UvCoordinate;

@SuppressLint({"ViewConstructor"})
public final class MarkerView extends AppCompatImageView {
    public final UvCoordinate coordinate;

    public MarkerView(UvCoordinate coordinate, int i, Context context) {
        super(context);
        this.coordinate = coordinate;
        setImageResource(i);
    }

    public final UvCoordinate getCoordinate() {
        return this.coordinate;
    }
}
