/*
 * Stands in for a renamed piece of Kotlin's standard library: the hashCode steps of data classes
 * (see HashUtils), under the names its callers use.
 */
package app.core;

public final class HashMixer {
    private HashMixer() {
    }

    public static int mixIn(int hash, Object field, int factor) {
        return HashUtils.combine(hash, field, factor);
    }

    public static int mixLong(int hash, int factor, long field) {
        return HashUtils.combineLong(hash, factor, field);
    }

    public static int mixObject(int hash, int factor, Object field) {
        return HashUtils.combineList(hash, factor, field);
    }
}
