/*
 * Value object pairing a distance's display text with an integer value; equality and hashing both
 * use the two fields.
 */
package directions;

import androidx.camera.camera2.internal.w_2;
import app.util5.AppUtils;

/**
 * Represents a distance in a direction route
 */
public final class Distance {
    public final String text;
    public final int value;

    public Distance(String text, int value) {
        // hashCode calls text.hashCode() with no guard, so text must be non-null here.
        AppUtils.checkParameterIsNotNull(text, "text");
        this.text = text;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("Distance(text=");
        sb.append(this.text).append(", value=");
        return w_2.b(sb, this.value, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Distance)) {
            return false;
        }

        Distance distance = (Distance) object;

        if (!AppUtils.objectsEqual(text, distance.text)) {
            return false;
        }

        if (value != distance.value) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard two-field combination. For text "a" (hash 97) and value 5 the result is 97 * 31
        // + 5 = 3012, and int overflow wraps silently.
        return (text.hashCode() * 31) + value;
    }
}
