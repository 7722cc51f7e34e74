/*
 * Composer.EMPTY, the marker of an empty remembered slot, under the name some screens read it by.
 */
package app.core;

public final class af0 {
    public static final EmptyMarker a = Composer.EMPTY;

    private af0() {
    }
}
