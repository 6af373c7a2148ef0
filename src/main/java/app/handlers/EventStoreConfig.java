/*
 * Holds the five tuning values of the event store as an immutable value object, exposed through
 * the getters declared by EventStoreConfigBase. Equality and hashing both use all five values.
 * equals accepts any EventStoreConfigBase and compares through its getters, so a different
 * subclass with the same values compares equal. toString lists the fields in declaration order.
 */
package app.handlers;

public final class EventStoreConfig extends EventStoreConfigBase {

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override // app.handlers.EventStoreConfigBase
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override // app.handlers.EventStoreConfigBase
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override // app.handlers.EventStoreConfigBase
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override // app.handlers.EventStoreConfigBase
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventStoreConfigBase)) {
            return false;
        }
        EventStoreConfigBase eventStoreConfig = (EventStoreConfigBase) obj;
        return this.maxStorageSizeInBytes == eventStoreConfig.getMaxStorageSizeInBytes() && this.loadBatchSize == eventStoreConfig.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == eventStoreConfig.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == eventStoreConfig.getEventCleanUpAge() && this.maxBlobByteSizePerRow == eventStoreConfig.getMaxBlobByteSizePerRow();
    }

    @Override // app.handlers.EventStoreConfigBase
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    public final int hashCode() {
        long maxStorage = this.maxStorageSizeInBytes;
        // Starts from 1000003, then for each field XORs it in and multiplies by 1000003 before the
        // next one. Longs are folded to int by XORing their high and low 32 bits. For example, a
        // maxStorageSizeInBytes of 10485760 has zero high bits, so it enters unchanged before
        // being XORed with 1000003.
        int hash = ((((((int) (maxStorage ^ (maxStorage >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        // The last field is XORed in without a final multiply. Because equals compares the same
        // five values, equal configs always produce equal hashes.
        return ((hash ^ ((int) ((cleanUpAge >>> 32) ^ cleanUpAge))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return androidx.camera.core.e_2.d(sb, this.maxBlobByteSizePerRow, "}");
    }
}
