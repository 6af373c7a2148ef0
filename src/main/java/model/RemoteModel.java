/*
 * Abstract base whose value methods read no instance state. equals accepts itself or any other
 * RemoteModel and returns the conjunction of three ObjectEquality.equal calls on null pairs, and
 * toString passes three field names to an r_2 object.
 */
package model;

import com.google.android.gms.internal.mlkit_common.r_2;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import common.ObjectEquality;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

public abstract class RemoteModel {

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }

    @Override
    public final String toString() {
        r_2 helper = new r_2("RemoteModel", null);
        helper.b("modelName");
        helper.b("baseModel");
        helper.b("modelType");
        return helper.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteModel)) {
            return false;
        }
        RemoteModel other = (RemoteModel) obj;
        Objects.requireNonNull(other);
        return ObjectEquality.equal(null, null) &&
                ObjectEquality.equal(null, null) &&
                ObjectEquality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over three nulls gives ((1*31+0)*31+0)*31+0 = 29791, so every instance
        // has the same hash.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

}
