/*
 * Immutable pair of a time label and its length in minutes, with value equality and hashing over
 * both fields.
 */
package com.cyrelio.ui.account.fleetManager.noShows;

import strings.StringBuilderUtils;

import util.AppUtils;

public final class NoShowItem {
    public final int minutes;
    public final String time;

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.e("NoShowItem(time=");
        builder.append(this.time);
        builder.append(", minutes=");
        return StringBuilderUtils.appendAndClose(builder, this.minutes, ')');
    }

    public NoShowItem(String time, int minutes) {
        this.time = time;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoShowItem)) {
            return false;
        }
        NoShowItem noShowItem = (NoShowItem) obj;
        if (!AppUtils.objectsEqual(this.time, noShowItem.time)) {
            return false;
        }
        return this.minutes == noShowItem.minutes;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields so items that share a label but differ in minutes usually hash apart;
        // for example, time "a" (hash 97) with 15 minutes gives 97 * 31 + 15 = 3022.
        return (this.time.hashCode() * 31) + this.minutes;
    }
}
