/*
 * The hash step of generated hashCode methods under the name Matrix4 calls it: adds a long
 * field's hash and multiplies by the factor.
 */
package app.core;

public final class LifecycleBuilder {
    private LifecycleBuilder() {
    }

    public static int at(int hash, int factor, long field) {
        return HashUtils.mixLong(hash, factor, field);
    }
}
