/*
 * Shared constants under the name some callers use: the marker a lazy value holds until it is
 * first computed (Kotlin's UNINITIALIZED_VALUE, compared by identity).
 */
package app.core;

public final class UiConstants {
    public static final Object UNINITIALIZED = Alignment.UNINITIALIZED;

    private UiConstants() {
    }
}
