/*
 * Pairs an int landmark type with a PointF position and renders both through a ToStringHelper
 * named "FaceLandmark"; the PointF reference is stored as given.
 */
package app.face;

import android.graphics.PointF;

import app.util6.AppHelpers;
import tostring.ToStringHelper;

public final class FaceLandmark {
    public final PointF position;
    public final int type;

    public FaceLandmark(final  int type, final PointF point){this.type = type; this.position = point;}

    @Override
    public String toString() {
        ToStringHelper helper = AppHelpers.wrapName("FaceLandmark");
        helper.addInt("type", this.type);
        helper.addValue("position", this.position);
        return helper.toString();
    }
}
