/*
 * Stands in for a renamed piece of Kotlin's standard library: the hashCode steps of data
 * classes (see HashUtils), under the names its callers use.
 */
package app.core;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int hash, Object field, int factor) {
        return HashUtils.combine(hash, field, factor);
    }

    public static int combine(int field, int hash, int factor) {
        return HashUtils.combine(field, hash, factor);
    }

    public static int addStringHash(int hash, Object field, int factor) {
        return HashUtils.combine(hash, field, factor);
    }

    public static int addListHash(int hash, int factor, Object field) {
        return HashUtils.combineList(hash, factor, field);
    }
}
