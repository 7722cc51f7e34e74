/*
 * Stand-in for Compose UI's LocalPointerIconService: the composition local of the pointer icon
 * service (none unless a host provides one).
 */
package app.core;

public final class PointerKeys {
    public static final SlotFlow POINTER_ICON = new SlotFlow(() -> null, 1);

    private PointerKeys() {
    }
}
