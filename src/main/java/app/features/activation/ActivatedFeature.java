/*
 * Holds an immutable value pairing a feature title with an activated flag, and compares instances
 * by both fields. The title is checked for null at construction, so hashCode can call
 * title.hashCode() directly. For a title whose hash is h and activated true, the hash is 31·h + 1.
 * The text form starts with "ActivatedFeaturesData(title=".
 */
package app.features.activation;

import android.support.v4.media.c_2;

import androidx.lifecycle.j0_2;

import app.util5.AppUtils;

public final class ActivatedFeature {
    public final boolean activated;
    public final String title;

    public ActivatedFeature(String title, boolean activated) {
        AppUtils.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.activated = activated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivatedFeature)) {
                return false;
            }
            ActivatedFeature activatedFeature = (ActivatedFeature) obj;
            if (!AppUtils.objectsEqual(this.title, activatedFeature.title) || this.activated != activatedFeature.activated) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode() * 31 + (this.activated ? 1 : 0);
    }

    @Override
    public final String toString() {
        return j0_2.e(c_2.e("ActivatedFeaturesData(title=").append(this.title).append(", activated="), this.activated, ')');
    }
}
