/*
 * Holds one face contour as an int type and a raw List of points, and renders both through a
 * ToStringHelper named "FaceContour", passing the points as the array toArray returns.
 */
package app.face;

import java.util.List;

import app.util6.AppHelpers;
import tostring.ToStringHelper;

public final class FaceContour {
    public final List points;
    public final int type;

    @Override
    public String toString() {
        ToStringHelper helper = AppHelpers.wrapName("FaceContour");
        helper.addInt("type", this.type);
        helper.addValue("points", this.points.toArray());
        return helper.toString();
    }

    public FaceContour(final int type,  final List points){this.type = type;this.points = points;}
}
