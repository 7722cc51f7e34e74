/*
 * Stands in for Compose UI's Velocity as FlowControl returns it: two float components packed in
 * one long; DelayValue(0) is no velocity.
 */
package app.core;

public final class DelayValue {
    public final long packed;

    public DelayValue(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DelayValue && ((DelayValue) other).packed == this.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }
}
