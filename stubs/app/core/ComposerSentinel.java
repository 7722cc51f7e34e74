/*
 * Composer.EMPTY, the marker of an empty remembered slot, under the name some screens read it by.
 */
package app.core;

public final class ComposerSentinel {
    public static final EmptyMarker EMPTY = Composer.EMPTY;

    private ComposerSentinel() {
    }
}
