/*
 * Stand-in for Compose UI's Velocity boxed as an object: x and y in pixels a second, packed as
 * floats (x high, y low; see PackedVelocity).
 */
package app.core;

public final class VelocityValue {
    public final long packed;

    public VelocityValue(long packed) {
        this.packed = packed;
    }
}
