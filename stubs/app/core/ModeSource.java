/*
 * Stands in for an animated visibility's transition data: the enter or exit value it holds.
 */
package app.core;

public final class ModeSource {
    public final ModeValue value;

    public ModeSource(ModeValue value) {
        this.value = value;
    }
}
