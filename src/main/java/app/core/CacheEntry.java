/*
 * Holds an immutable record of a key, a creation time in milliseconds and a flag for an unknown
 * outcome, with value-based equals, hashCode and toString.
 */
package app.core;

public final class CacheEntry {
    public final String key;
    public final long createdAtMs;
    public final boolean outcomeUnknown;

    /**
     * A null key throws a NullPointerException through getClass, so key is never null afterwards.
     */
    public CacheEntry(String str, long j, boolean z) {
        str.getClass();
        this.key = str;
        this.createdAtMs = j;
        this.outcomeUnknown = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        // Two entries are equal only when all three fields match, for example the same key and
        // time but a different flag makes them unequal.
        return Equality.areEqual(this.key, cacheEntry.key) && this.createdAtMs == cacheEntry.createdAtMs && this.outcomeUnknown == cacheEntry.outcomeUnknown;
    }

    @Override
    public final int hashCode() {
        // Combines only the three fields that equals compares, so equal entries always get the
        // same hash code.
        return Boolean.hashCode(this.outcomeUnknown) + HashUtils.mixLong(this.key.hashCode() * 31, 31, this.createdAtMs);
    }

    @Override
    public final String toString() {
        // Produces text such as Entry(key=a, createdAtMs=5, outcomeUnknown=false).
        StringBuilder sb = new StringBuilder("Entry(key=");
        sb.append(this.key);
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", outcomeUnknown=");
        sb.append(this.outcomeUnknown);
        sb.append(')');
        return sb.toString();
    }
}
