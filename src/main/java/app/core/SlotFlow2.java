/*
 * The composition local of the screen that the host shows; nothing is provided by default.
 */
package app.core;

public final class SlotFlow2 {
    public static final LocalProvider local = new LocalProvider(() -> null);

    private SlotFlow2() {
    }
}
