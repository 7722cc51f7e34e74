/*
 * Composer.EMPTY, the marker of an empty remembered slot, under another name; see EmptyMarker.
 */
package app.core;

public final class ComposeSlots {
    public static final EmptyMarker EMPTY = Composer.EMPTY;

    private ComposeSlots() {
    }
}
