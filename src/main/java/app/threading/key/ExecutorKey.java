/*
 * Serves as a hash key made from a feature id and an executor that is always null here. As a
 * result, two keys with equal featureId compare equal and have equal hashCode values.
 */
package app.threading.key;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final int featureId;
    public final Executor executor = null;

    public ExecutorKey(int featureId) {
        this.featureId = featureId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExecutorKey)) {
            return false;
        }
        ExecutorKey executorKey = (ExecutorKey) obj;
        return this.featureId == executorKey.featureId && Objects.equal(this.executor, executorKey.executor);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.featureId), this.executor});
    }
}
