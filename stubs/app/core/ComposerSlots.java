/*
 * Composer.EMPTY, the marker of an empty remembered slot, under the name some screens read it by.
 */
package app.core;

public final class ComposerSlots {
    public static final EmptyMarker EMPTY = Composer.EMPTY;

    private ComposerSlots() {
    }
}
