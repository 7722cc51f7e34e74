/*
 * Stands in for the value of an enter or exit transition that an animated visibility holds.
 */
package app.core;

public final class ModeValue {
    public final PackedValue origin;

    public ModeValue(PackedValue origin) {
        this.origin = origin;
    }
}
