/*
 * Composer.EMPTY, the marker of an empty remembered slot, under the name some screens read it by.
 */
package app.core;

public final class ComposerDefaults {
    public static final EmptyMarker empty = Composer.EMPTY;

    private ComposerDefaults() {
    }
}
