/*
 * Generic dashboard entry holding arbitrary content, which may be null; toString, equality and
 * hashing all depend only on that content.
 */
package app.dashboard.adapters;

import app.util5.AppUtils;

public final class DashboardAdapterItem {
    public DashboardAdapterItem(Object content) {
        // Unlike the other dashboard items, content is not checked for null here.
        this.content = content;
    }

    public final Object content;

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("DashboardAdapterItem(content=").append(content).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Null content hashes to 0, so items that both hold null share a hash.
        Object content = this.content;
        return content == null ? 0 : content.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardAdapterItem)) {
            return false;
        }
        DashboardAdapterItem item = (DashboardAdapterItem) other;
        if (!AppUtils.areEqual(content, item.content)) {
            return false;
        }
        return true;
    }
}
