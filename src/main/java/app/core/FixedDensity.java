/*
 * A density that never changes.
 */
package app.core;

public final class FixedDensity {
    public final float value;

    public FixedDensity(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }
}
