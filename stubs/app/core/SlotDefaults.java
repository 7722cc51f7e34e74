/*
 * Composer.EMPTY, the marker of an empty remembered slot, under the name some screens read it by.
 */
package app.core;

public final class SlotDefaults {
    public static final EmptyMarker EMPTY = Composer.EMPTY;
    public static final EmptyMarker DEFAULT_ON = Composer.EMPTY;

    private SlotDefaults() {
    }
}
