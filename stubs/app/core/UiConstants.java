/*
 * Shared constants under the name some callers use: the marker a lazy value holds until it is
 * first computed (Kotlin's UNINITIALIZED_VALUE, compared by identity), and three alignments.
 */
package app.core;

public final class UiConstants {
    public static final Object UNINITIALIZED = Alignment.UNINITIALIZED;
    // The alignments a row or column of the compute screens is built with.
    public static final BiasAlignment CENTER_VERTICALLY = Alignment.CENTER_VERTICALLY;
    public static final BiasAlignment CENTER_HORIZONTALLY = Alignment.CENTER_HORIZONTALLY;
    public static final BiasAlignment START = Alignment.START;

    private UiConstants() {
    }
}
