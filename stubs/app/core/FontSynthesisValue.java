/*
 * Stand-in for Compose's FontSynthesis value class: the bits of what may be synthesized (1 weight,
 * 2 style; 0 none).
 */
package app.core;

public final class FontSynthesisValue {
    public final int value;

    public FontSynthesisValue(int value) {
        this.value = value;
    }
}
