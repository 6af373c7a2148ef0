/*
 * Immutable title, description and button text for a dashboard card, with the same structure as
 * the location-permission item but a distinct final type, so the two never compare equal even with
 * identical text.
 */
package app.dashboard.adapters;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;
import app.util5.AppUtils;

public final class NoNearbyCarsDashboardItem {
    public NoNearbyCarsDashboardItem(String title, String description,
                                     String buttonText) {
        // Checks all three strings together before any assignment.
        u_2.f(title, "title", description, "description",
                buttonText, "buttonText");
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }

    public final String title;
    public final String description;

    public final String buttonText;

    @Override
    public final String toString() {
        // Lists the three fields in declaration order.
        return u_2.d(android.support.v4.media.c_2.e("NoNearbyCarsDashboardItem(title=").append(title)
                .append(", description=").append(description).append(", buttonText="), buttonText, ')');
    }

    @Override
    public final int hashCode() {
        // The field order title, description, buttonText matches equals, so equal items get equal
        // hashes.
        int result = title.hashCode() * 31;
        int combined = m_2.b(description, result, 31);
        return buttonText.hashCode() + combined;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoNearbyCarsDashboardItem)) {
            return false;
        }
        NoNearbyCarsDashboardItem item = (NoNearbyCarsDashboardItem) other;
        // Comparison stops at the first mismatching field and returns false.
        if (!AppUtils.areEqual(title, item.title)) {
            return false;
        }
        if (!AppUtils.areEqual(description, item.description)) {
            return false;
        }
        if (!AppUtils.areEqual(buttonText, item.buttonText)) {
            return false;
        }
        return true;
    }
}
