/*
 * Value object pairing a duration's display text with an integer value; equality and hashing both
 * use the two fields, as in Distance.
 */
package directions;

import androidx.camera.camera2.internal.w_2;
import app.util5.AppUtils;

/**
 * Represents a duration in a direction route
 */
public final class Duration2 {
    public final String text;
    public final int value;

    public Duration2(String text, int value) {
        // Required because hashCode calls text.hashCode() with no guard.
        AppUtils.checkParameterIsNotNull(text, "text");
        this.text = text;
        this.value = value;
    }

    @Override
    public final String toString() {
        // The printed label is Duration, not the class name Duration2.
        StringBuilder sb = android.support.v4.media.c_2.e("Duration(text=");
        sb.append(this.text).append(", value=");
        return w_2.b(sb, this.value, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Duration2)) {
            return false;
        }

        Duration2 duration = (Duration2) object;

        if (!AppUtils.objectsEqual(text, duration.text)) {
            return false;
        }

        if (value != duration.value) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Same scheme as Distance: text "ab" (hash 3105) with value 10 gives 3105 * 31 + 10 =
        // 96265.
        return (text.hashCode() * 31) + value;
    }
}
